/*
 * Creates the service authorization-created view model when invoked with a Kodein binding context.
 * It reads the transaction from the fragment's navigation args, then resolves a logger under a
 * null tag through ServiceAuthorizationCreatedLoggerType, and passes both to the constructor.
 * Since the class is itself a function type, an instance can stand wherever such a creation
 * function is expected.
 */
package com.zalvotor.android.individual.gov.service.success

import androidx.navigation.NavArgsLazy
import com.zalvotor.android.individual.my_services.authorization.for_service.success.ServiceAuthorizationCreatedFragmentArgs
import com.zalvotor.android.individual.my_services.authorization.for_service.success.ServiceAuthorizationCreatedViewModel
import com.zenrenex.common.analytics.AnalyticsLogger
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein
import kotlin.reflect.KProperty

class ServiceAuthorizationCreatedBinding(
  val args: NavArgsLazy<ServiceAuthorizationCreatedFragmentArgs>,
  val property: KProperty<*>
) : (NoArgBindingKodein<*>) -> ServiceAuthorizationCreatedViewModel {
  override
      operator fun invoke(kodein: NoArgBindingKodein<*>): ServiceAuthorizationCreatedViewModel {
    val transaction = args().transaction
    val logger: AnalyticsLogger =
        kodein.dkodein.Instance(TT(ServiceAuthorizationCreatedLoggerType()), null)
    return ServiceAuthorizationCreatedViewModel(transaction, logger)
  }

  /**
   * thisRef is null because no owning object exists, and the Lazy extension returns its value
   * without using either argument.
   */
  private fun args(): ServiceAuthorizationCreatedFragmentArgs =
      args.getValue(thisRef = null, property = property)
}
