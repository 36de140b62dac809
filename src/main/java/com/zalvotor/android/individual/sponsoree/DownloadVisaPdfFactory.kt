/*
 * Builds a DownloadVisaPdf for a Kodein binding by resolving an IndividualRemote and an
 * AuthorizationRepository from the container and passing them to its constructor.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.gov.service.visa.download.DownloadVisaPdf

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object DownloadVisaPdfFactory : (NoArgBindingKodein<*>) -> DownloadVisaPdf {
	override fun invoke(b: NoArgBindingKodein<*>): DownloadVisaPdf {
		// A null tag selects the untagged binding, and Kodein throws if no binding exists for this
		// type.
		val remote: IndividualRemote = b.dkodein.Instance(TT(DownloadVisaPdfFactoryIndividualRemoteType()), null)
		val repository: AuthorizationRepository = b.dkodein.Instance(TT(DownloadVisaPdfFactoryAuthorizationRepositoryType()), null)
		return DownloadVisaPdf(remote, repository)
	}
}
