/*
 * Shows the details of a labour importation request as a list. When the view is created, the
 * fragment sets up the toolbar and RecyclerView. It then wires the renderer so that a success
 * state installs an ItemAdapter2 over the rendered items. Next it starts the view model, then
 * observes its state and renders each emission through the renderer. The view model and renderer
 * are resolved from the dependency module that this fragment supplies.
 */
package com.zalvotor.android.individual.my_services.profile.labour_importation.details

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.createLabourImportationRequestDetailsModule
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_labour_importation_request_details.*
import org.kodein.di.generic.instance

class LabourImportationRequestDetailsFragment : BaseFragment() {

    override fun getLayoutRes(): Int = R.layout.fragment_labour_importation_request_details

    val viewModel by instance<LabourImportationRequestDetailsViewModel>()
    val renderer by instance<StateRenderer<List<Item2>>>()

    override fun createModule() =
        createLabourImportationRequestDetailsModule(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Insets are requested before the listener is set. The pass-through listener returns them
        // unchanged, so nothing is consumed here.
        view.requestApplyInsets()

        view.setOnApplyWindowInsetsListener(InsetsPassthrough)

        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        with(recyclerView) {
            layoutManager = LinearLayoutManager(this@LabourImportationRequestDetailsFragment.context)
            addItemDecoration(SectionItemDecoration(context))
        }

        renderer.initialiseViews(view)
        // A new adapter is set on each success, so the list shows only the latest content.
        renderer.doOnSuccess { content -> recyclerView.adapter = ItemAdapter2(content) }

        // The view model is initialised before it is observed. The observer is bound to
        // viewLifecycleOwner, so it stops when the view is destroyed.
        viewModel.initialize()

        viewModel.watch().observe(viewLifecycleOwner, Observer { state ->
            state.render(renderer)
        })
    }

    fun setupToolbar() {
        // This reads the inflated toolbar view, so it must run after the layout exists, as it does
        // from onViewCreated.
        nonNullActivity.setSupportActionBar(toolbar)

        nonNullActivity.supportActionBar?.title = getString(R.string.labour_importation_detail)
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private object InsetsPassthrough : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
            return insets
        }
    }
}
