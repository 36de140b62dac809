/*
 * Kodein calls this factory to build a ResendOtp, resolving its AccountRemote from the container
 * on each call.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.login.otp.usecase.ResendOtp
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/** Builds a [ResendOtp] from the bound [AccountRemote]. **/
object ResendOtpBinding : (
        NoArgBindingKodein<*>
) -> ResendOtp {

    override fun invoke(it: NoArgBindingKodein<*>): ResendOtp {
        val remote: AccountRemote = it.dkodein.Instance(TT(AccountRemoteForResendOtpRef()), tag = null)
        // The resolved remote is the only constructor argument.
        return ResendOtp(remote)
    }

}
