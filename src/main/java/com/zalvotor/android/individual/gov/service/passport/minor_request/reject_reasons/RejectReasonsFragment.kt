/*
 * Lists the rejection reasons of a minor passport request, or shows an empty-state message when
 * there are none. createModule binds a provider that builds the view model from the navigation
 * argument's minorPassport plus one injected instance. The injected ViewModelProvider.Factory then
 * supplies that view model on first access. onViewCreated sets up insets, the list and the
 * toolbar, then observes rejectionReasonLiveData.
 */
package com.zalvotor.android.individual.gov.service.passport.minor_request.reject_reasons

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.navArgs
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import kotlinx.android.synthetic.main.fragment_reject_reasons.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class RejectReasonsFragment : BaseFragment() {

    /**
     * The lookup is deferred until first access inside onViewCreated. ViewModelProviders.of keeps
     * one instance per fragment across configuration changes.
     */
    private val viewModelLazy: Lazy<RejectReasonsViewModel> =
        lazy {
            ViewModelProviders.of(
                this,
                direct.instance<ViewModelProvider.Factory>()
            ).get(RejectReasonsViewModel::class.java)
        }

    private val viewModel: RejectReasonsViewModel get() = viewModelLazy.value

    override fun getLayoutRes(): Int = R.layout.fragment_reject_reasons

    override fun createModule() = Kodein.Module("RejectReasonsFragmentModule") {
        // The delegate reads the fragment's arguments only when the provider first needs
        // args.minorPassport.
        val args by navArgs<RejectReasonsFragmentArgs>(arguments)
        // The view model binding is tagged with its class's simple name
        bind<RejectReasonsViewModel>(RejectReasonsViewModel::class.java.simpleName) with provider {
            RejectReasonsViewModel(args.minorPassport, this.instance())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This asks for a fresh inset dispatch. The passthrough listener then hands the insets on
        // unconsumed, so child views still receive them.
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener(InsetsPassthroughListener)
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(context)

        setupToolbar()

        // Observing with viewLifecycleOwner ties updates to the view's lifetime. An empty list
        // swaps contentView for noContentView and fills in its title and message.
        viewModel.rejectionReasonLiveData.observe(viewLifecycleOwner, Observer { items ->
            if (items.isEmpty()) {
                contentView.visibility = View.GONE
                noContentView.visibility = View.VISIBLE

                noContentView.apply {
                    findViewById<TextView>(R.id.noContentTitleTextView).text = getString(R.string.rejection_reasons)
                    findViewById<TextView>(R.id.noContentMessageTextView).text = getString(R.string.empty_rejection_reasons_passport_minor_request_subtitle)
                }
            } else {
                // Each non-empty emission installs a new adapter built from the latest items.
                recyclerView.adapter = ItemAdapter2(items)
            }
        })
    }

    fun setupToolbar() {
        // The toolbar must become the support action bar first; otherwise supportActionBar is null
        // and the title and up settings are skipped.
        nonNullActivity.setSupportActionBar(toolbar)
        nonNullActivity.supportActionBar?.setTitle(getString(R.string.rejection_reasons))
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        toolbar.apply {
            setNavigationIcon(R.drawable.ic_close_white)
            // The close icon behaves the same as the system back action.
            setNavigationOnClickListener {
                nonNullActivity.onBackPressed()
            }
        }
    }

    override fun onDestroyView() {
        viewModel.rejectionReasonLiveData.removeObservers(this)
        super.onDestroyView()
    }
}
