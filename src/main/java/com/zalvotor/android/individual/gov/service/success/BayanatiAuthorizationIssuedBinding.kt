/*
 * Creates the Bayanati authorization-issued view model from navigation arguments and Kodein.
 * Invoking it reads the transaction from the fragment args first, then resolves an analytics
 * logger and a date formatter through their type references with a null tag, and passes the three
 * to the constructor.
 */
package com.zalvotor.android.individual.gov.service.success

import androidx.navigation.NavArgsLazy
import com.zalvotor.android.individual.my_services.authorization.bayanati.success.BayanatiAuthorizationIssuedFragmentArgs
import com.zalvotor.android.individual.my_services.authorization.bayanati.success.BayanatiAuthorizationIssuedViewModel
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein
import kotlin.reflect.KProperty

class BayanatiAuthorizationIssuedBinding(
  val args: NavArgsLazy<BayanatiAuthorizationIssuedFragmentArgs>,
  val property: KProperty<*>
) : (NoArgBindingKodein<*>) -> BayanatiAuthorizationIssuedViewModel {
  override
      operator fun invoke(kodein: NoArgBindingKodein<*>): BayanatiAuthorizationIssuedViewModel {
    val transaction = args().transaction
    val logger: AnalyticsLogger =
        kodein.dkodein.Instance(TT(BayanatiAuthorizationIssuedLoggerType()), null)
    val formatter: DateFormatter =
        kodein.dkodein.Instance(TT(BayanatiAuthorizationIssuedDateFormatterType()), null)
    return BayanatiAuthorizationIssuedViewModel(transaction, logger, formatter)
  }

  /**
   * Lazy.getValue simply returns the lazy's value, so property only fits the delegate signature,
   * and thisRef is null because there is no owning object.
   */
  private fun args(): BayanatiAuthorizationIssuedFragmentArgs =
      args.getValue(thisRef = null, property = property)
}
