/*
 * Creates the service authorization-processed view model from navigation arguments and five Kodein
 * lookups. Invoking it reads the transaction, success title and success message from the fragment
 * args. It then resolves the logger, the repository and three values named source, all under a
 * null tag, and passes the eight values to the constructor.
 */
package com.zalvotor.android.individual.gov.service.success

import androidx.navigation.NavArgsLazy
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.my_services.authorization.for_service.success.ServiceAuthorizationProcessedFragmentArgs
import com.zalvotor.android.individual.my_services.authorization.for_service.success.ServiceAuthorizationProcessedViewModel
import com.zenrenex.common.analytics.AnalyticsLogger
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein
import kotlin.reflect.KProperty

class ServiceAuthorizationProcessedBinding(
  val args: NavArgsLazy<ServiceAuthorizationProcessedFragmentArgs>,
  val property: KProperty<*>
) : (NoArgBindingKodein<*>) -> ServiceAuthorizationProcessedViewModel {
  override
      operator fun invoke(kodein: NoArgBindingKodein<*>): ServiceAuthorizationProcessedViewModel {
    val transaction = args().transaction
    val successTitle = args().successTitle
    val successMessage = args().successMessage
    val logger: AnalyticsLogger =
        kodein.dkodein.Instance(TT(AnalyticsLoggerReference), null)
    val source = kodein.dkodein.Instance(TT(UserDetailedSourceReference), null)
    val source1 = kodein.dkodein.Instance(TT(AuthorizerItemsSourceReference), null)
    val repository: AuthorizationRepository =
        kodein.dkodein.Instance(TT(AuthorizationRepositoryReference), null)
    val source2 = kodein.dkodein.Instance(TT(TimelineEntriesSourceReference), null)
    // The arguments are positional. source, source1 and source2 differ only by the reference each
    // was resolved with, so when editing this call keep each in the slot it occupies now.
    return ServiceAuthorizationProcessedViewModel(
        transaction, successTitle, successMessage, logger, source, source1, repository, source2)
  }

  private fun args(): ServiceAuthorizationProcessedFragmentArgs =
      args.getValue(thisRef = null, property = property)
}
