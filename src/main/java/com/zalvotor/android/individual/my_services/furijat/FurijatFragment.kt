/*
 * Shows the furijat screen: a toolbar with an up arrow, three buttons that each open the next
 * furijat action with a different FurijatActionType, and an options menu. Configuration decides
 * whether that menu shows a my-donations entry. A button click wraps its type in
 * FurijatActionsActivityArgs and passes the resulting bundle to the next_furijat_action navigation
 * action. The ConfigurationRepository comes from Kodein and is read only when the menu is built.
 */
package com.zalvotor.android.individual.my_services.furijat

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.FurijatActionType
import com.zalvotor.android.data.repository.ConfigurationRepository
import com.zalvotor.android.individual.R
import com.zenrenex.common.extensions.EMPTY_KODEIN
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.view.BaseFragment
import kotlinx.android.synthetic.main.fragment_furijat.*
import org.kodein.di.generic.instance

class FurijatFragment : BaseFragment() {
    override fun getLayoutRes() = R.layout.fragment_furijat
    override fun createModule() = EMPTY_KODEIN
    /**
     * The Kodein instance() delegate resolves this on first access, which here is inside
     * onCreateOptionsMenu.
     */
    private val configurationRepository: ConfigurationRepository by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment never receives onCreateOptionsMenu, so the furijat menu
        // would not be inflated.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_furijat, menu)
        // The item is always inflated and only hidden, so when isMyDonationsEnabled is false it
        // cannot be picked from the menu.
        menu.findItem(R.id.my_donations).isVisible = configurationRepository.isMyDonationsEnabled
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only the my-donations click is reported as handled by returning true below; every
            // other item, including the up arrow, goes to the base class.
            R.id.my_donations -> Navigation.findNavController(requireView()).navigate(R.id.my_donations_fragment)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // With a listener set, the view's own inset handling is replaced, and the listener hands
        // the insets back unchanged without applying any padding from them.
        view.setOnApplyWindowInsetsListener { _, insets -> insets }

        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupToolbar() {
        // toolbar is a synthetic view reference, so it exists only once the view is created, which
        // is why setupToolbar runs from onViewCreated.
        nonNullActivity.setSupportActionBar(toolbar)
        nonNullActivity.supportActionBar?.title = getString(R.string.furijat)
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupClickListeners() {
        helpPrisonerButton.setOnClickListener {
            navigateToFurijatAction(FurijatActionType.HELP_PRISONER)
        }

        validateBillNumberButton.setOnClickListener {
            navigateToFurijatAction(FurijatActionType.VALIDATE_BILL_NUMBER)
        }

        mostDeservingCasesButton.setOnClickListener {
            navigateToFurijatAction(FurijatActionType.MOST_DESERVING_CASES)
        }
    }

    private fun navigateToFurijatAction(furijatActionType: FurijatActionType) {
        // toBundle writes the key that FurijatActionsActivityArgs.fromBundle reads, so the
        // destination can rebuild the chosen type.
        Navigation.findNavController(requireView()).navigate(R.id.next_furijat_action, FurijatActionsActivityArgs(furijatActionType).toBundle())
    }
}
