/*
 * Kodein calls this factory to build a LoginOtpRepository, resolving its AccountRemote from the
 * container on each call.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.data.AccountRemote
import com.zenrenex.data.repository.LoginOtpRepository
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/** Builds a [LoginOtpRepository] from the bound [AccountRemote]. **/
object LoginOtpRepositoryBinding : (
        NoArgBindingKodein<*>
) -> LoginOtpRepository {

    override fun invoke(it: NoArgBindingKodein<*>): LoginOtpRepository {
        // No tag is given, so the untagged AccountRemote binding is used.
        val remote: AccountRemote = it.dkodein.Instance(TT(AccountRemoteForLoginOtpRepositoryRef()), tag = null)
        return LoginOtpRepository(remote)
    }

}
