package com.zalvotor.android.individual.gov.service.passport.print

import androidx.navigation.NavArgument
import androidx.navigation.NavGraph
import androidx.navigation.NavType
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Prints the passport delivery form of the person in [PrintDeliveryFormActivityArgs] (the user, or
 * a dependent or minor): the service is validated, then the form is downloaded as a PDF and opened
 * in a viewer.
 */
class PrintDeliveryFormActivity : StepActivity() {

    private val args by lazy { PrintDeliveryFormActivityArgs.fromBundle(intent.extras!!) }

    override fun getGraphResource(): Int = R.navigation.print_delivery_form_graph

    /**
     * The validation step reaches the form without arguments, so the form's "isMinor" takes this
     * person's value as its default.
     */
    override fun setStartDestination(graph: NavGraph) {
        graph.findNode(R.id.fragment_print_delivery_form)?.addArgument(
            "isMinor",
            NavArgument.Builder().setType(NavType.BoolType).setDefaultValue(args.isMinor).build()
        )
    }

    override fun provideModule(): Kodein.Module = Kodein.Module("PrintDeliveryFormActivityModule") {
        bind<String>("serviceName") with singleton { "print_passport_form" }
        bind<List<IndividualService>>() with provider { listOf(IndividualService.PRINT_PASSPORT_FORM) }
        bind<EvdaraIndividualNavigator>() with provider { EvdaraIndividualNavigator.PrintDeliveryFormNavigator }
        // No person means the user's own passport; the form then finds no PersonDetails.
        args.person?.let { person -> bind<PersonDetails>() with provider { person } }
        bind<BeneficiaryType>() with provider { args.passportBeneficiaryType }
        bind<ServiceBeneficiary>() with provider {
            ServiceBeneficiary(
                beneficiaryId = args.person?.id?.value.orEmpty(),
                beneficiaryType = args.passportBeneficiaryType
            )
        }
    }

    /**
     * A single step: the form is downloaded and opened.
     */
    override fun providesSteps(): List<Int> = listOf(
        R.string.print_form
    )
}
