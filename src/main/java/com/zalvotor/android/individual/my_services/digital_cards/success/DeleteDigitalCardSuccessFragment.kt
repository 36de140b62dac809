/*
 * Shows the success screen after a digital card is deleted, reusing the ServiceSuccessFragment
 * layout and feeding it a view model built from a factory bound in Kodein. The fragment hands that
 * view model to the base class through getViewModel, and once the base view exists it routes the
 * toolbar's navigation icon to the activity's back handling.
 */
package com.zalvotor.android.individual.my_services.digital_cards.success

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

/**
 * This class is responsible for displaying the delete digital ID or driving license success page
 */
class DeleteDigitalCardSuccessFragment : ServiceSuccessFragment() {

    // View model created through the ViewModelProvider.Factory bound in Kodein
    private val deleteDigitalCardSuccessViewModel: DeleteDigitalCardSuccessViewModel by lazy {
        // The cast to KodeinAware throws a ClassCastException if the fragment is not Kodein-aware,
        // and the factory is looked up with a null tag. ViewModelProviders scopes the instance to
        // this fragment, so it survives configuration changes.
        ViewModelProviders.of(
            this,
            (this as KodeinAware).direct.dkodein
                .Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null)
        ).get(DeleteDigitalCardSuccessViewModel::class.java)
    }

    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> =
        deleteDigitalCardSuccessViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The super call must run first so the base layout, including R.id.toolbar, is already in
        // the view passed here.
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            getNonNullActivity().onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
