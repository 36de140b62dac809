package com.zalvotor.android.individual.my_services.newborn_registration

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

/**
 * Activity for newborn registration service.
 *
 * This activity manages the newborn registration process through a step-based flow.
 * It provides a two-step wizard for selecting a newborn and reviewing the details.
 */
class RegisterNewbornActivity : StepActivity() {

    /**
     * Provides the Dependency Injection module for this activity.
     *
     * @return Kodein.Module Contains all dependencies needed for newborn registration.
     */
    override fun provideModule(): Kodein.Module = Kodein.Module("RegisterNewbornModule") {
        // Bound under the shared navigator type, so injected code receives
        // RegisterNewbornNavigator for this flow.
        bind<EvdaraIndividualNavigator>() with provider {
            EvdaraIndividualNavigator.RegisterNewbornNavigator
        }
        // Keyed on the full generic type, so only requests for List<IndividualService> resolve
        // here; the list holds just NEW_BORN_REGISTRATION.
        bind<List<IndividualService>>() with provider {
            listOf(IndividualService.NEW_BORN_REGISTRATION)
        }
        // Bound with provider, so every retrieval builds a new ServiceBeneficiary; one consumer's
        // changes to it are never seen by another.
        bind<ServiceBeneficiary>() with provider {
            ServiceBeneficiary(
                beneficiaryType = BeneficiaryType.PERSONAL
            )
        }
    }

    /**
     * Provides the step titles for the registration process.
     *
     * @return List<Int> List containing string resource IDs for step titles:
     * - Select Newborn
     * - Review Details
     */
    override fun providesSteps(): List<Int> = listOf(
        R.string.select_newborn,
        R.string.review_details
    )

    /**
     * Provides the navigation graph resource for the registration flow.
     *
     * @return Int Resource ID of the navigation graph defining the registration steps
     */
    override fun getGraphResource(): Int = R.navigation.register_newborn_graph
}
