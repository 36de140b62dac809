/*
 * Kodein calls this factory to build a GetMobileNumber, resolving its AccountRemote from the
 * container on each call.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.login.otp.usecase.GetMobileNumber
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/** Builds a [GetMobileNumber] from the bound [AccountRemote]. **/
object GetMobileNumberBinding : (
        NoArgBindingKodein<*>
) -> GetMobileNumber {

    override fun invoke(it: NoArgBindingKodein<*>): GetMobileNumber {
        // No tag is given, so the untagged binding is used.
        val remote: AccountRemote = it.dkodein.Instance(TT(AccountRemoteForGetMobileNumberRef()), tag = null)
        return GetMobileNumber(remote)
    }

}
