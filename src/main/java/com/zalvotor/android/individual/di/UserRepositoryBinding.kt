/*
 * Builds a UserRepository from an IndividualRemote and four LocalDataSource instances, all
 * resolved untagged from Kodein. There is one data source each for UserBasic, UserDetailed,
 * Dashboard and a list of AuthorizerItem. Each lookup gets its own TypeReference token, so the
 * generic argument stays part of the key.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.data.model.Dashboard
import com.zalvotor.android.data.model.UserBasic
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.repository.UserRepository
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object UserRepositoryBinding : (NoArgSimpleBindingKodein<*>) -> UserRepository {

	override fun invoke(bindingContext: NoArgSimpleBindingKodein<*>): UserRepository {
		val remote: IndividualRemote = bindingContext.dkodein.Instance(TT(UserRepositoryIndividualRemoteType()), null)
		// These LocalDataSource lookups differ only in their type argument. Without tokens that
		// keep that argument, erasure would make them indistinguishable.
		val userBasicDataSource: LocalDataSource<UserBasic> = bindingContext.dkodein.Instance(TT(UserRepositoryUserBasicLocalDataSourceType()), null)
		val userDetailedDataSource: LocalDataSource<UserDetailed> = bindingContext.dkodein.Instance(TT(UserRepositoryUserDetailedLocalDataSourceType()), null)
		val dashboardDataSource: LocalDataSource<Dashboard> = bindingContext.dkodein.Instance(TT(UserRepositoryDashboardLocalDataSourceType()), null)
		// The list's element type is part of the key, so a LocalDataSource holding any other list
		// type does not match.
		val authorizerItemsDataSource: LocalDataSource<List<AuthorizerItem>> = bindingContext.dkodein.Instance(TT(UserRepositoryAuthorizerItemsLocalDataSourceType()), null)

		return UserRepository(
			remote,
			userBasicDataSource,
			userDetailedDataSource,
			dashboardDataSource,
			authorizerItemsDataSource
		)
	}
}
