package com.zalvotor.android.individual.my_services.furijat

import androidx.navigation.NavGraph
import com.zalvotor.android.data.model.FurijatActionType
import com.zalvotor.android.individual.R
import com.zenrenex.common.view.NavigationActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

/**
 * Hosts the Furijat action chosen in [FurijatActionsActivityArgs]: searching prisoner cases to
 * help, checking a bill number, or listing the most deserving cases. The action picks the first
 * screen, and the cases list reads it to choose its title and source.
 */
class FurijatActionsActivity : NavigationActivity() {

    private val args by lazy { FurijatActionsActivityArgs.fromBundle(intent.extras!!) }

    override fun getGraphResource(): Int = R.navigation.furijat_actions_graph

    override fun setStartDestination(graph: NavGraph) {
        graph.setStartDestination(
            when (args.furijatActionType) {
                FurijatActionType.HELP_PRISONER -> R.id.fragment_help_prisoner
                FurijatActionType.VALIDATE_BILL_NUMBER -> R.id.fragment_validate_bill_number
                FurijatActionType.MOST_DESERVING_CASES -> R.id.fragment_furijat_cases
            }
        )
    }

    override fun createModule(): Kodein.Module = Kodein.Module("FurijatActionsModule") {
        bind<FurijatActionType>() with provider { args.furijatActionType }
    }
}
