/*
 * Creates the sector-visit authorization-created view model from navigation arguments and Kodein.
 * Invoking it reads the transaction from the fragment args, then resolves a logger under a null
 * tag through its type reference, and hands both to the constructor. Because the args are read
 * first, a failure there happens before any lookup.
 */
package com.zalvotor.android.individual.gov.service.success

import androidx.navigation.NavArgsLazy
import com.zalvotor.android.individual.my_services.authorization.for_sector_visit.success.SectorVisitAuthorizationCreatedFragmentArgs
import com.zalvotor.android.individual.my_services.authorization.for_sector_visit.success.SectorVisitAuthorizationCreatedViewModel
import com.zenrenex.common.analytics.AnalyticsLogger
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein
import kotlin.reflect.KProperty

class SectorVisitAuthorizationCreatedBinding(
  val args: NavArgsLazy<SectorVisitAuthorizationCreatedFragmentArgs>,
  val property: KProperty<*>
) : (NoArgBindingKodein<*>) -> SectorVisitAuthorizationCreatedViewModel {
  override
      operator fun invoke(kodein: NoArgBindingKodein<*>): SectorVisitAuthorizationCreatedViewModel {
    val transaction = args().transaction
    val logger: AnalyticsLogger =
        kodein.dkodein.Instance(TT(SectorVisitAuthorizationCreatedLoggerType()), null)
    return SectorVisitAuthorizationCreatedViewModel(transaction, logger)
  }

  /**
   * getValue on a Lazy returns its value; the property argument only fits the delegate signature.
   */
  private fun args(): SectorVisitAuthorizationCreatedFragmentArgs =
      args.getValue(thisRef = null, property = property)
}
