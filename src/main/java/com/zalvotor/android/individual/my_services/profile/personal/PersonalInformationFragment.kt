/*
 * Shows the personal information items in a RecyclerView, fed by a view model built from a
 * Kodein-provided factory. States emitted on the view model's item LiveData render themselves into
 * a StateRenderer. Its callbacks set a new adapter on success, fill the no-content view from
 * InfoFactory on empty, or show a full-screen error whose retry calls load again. A separate title
 * LiveData installs the toolbar as the action bar and sets its title. Fields are resolved by
 * Kodein delegates from the module that createModule returns.
 */
package com.zalvotor.android.individual.my_services.profile.personal

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.createPersonalInformationModule
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class PersonalInformationFragment : BaseFragment() {

    /**
     * Supplies the empty-state icon, title and subtitle.
     */
    private val infoFactory by instance<PersonalInformationViewModel.InfoFactory>()
    /**
     * Lazy, so the ViewModel is looked up only on first use; scoping it to this fragment keeps one
     * instance across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.dkodein.instance<ViewModelProvider.Factory>()).get(PersonalInformationViewModel::class.java)
    }
    val renderer by instance<StateRenderer<List<Item2>>>()

    override fun getLayoutRes(): Int =
        R.layout.fragment_personal_information

    /**
     * Returns the insets untouched, so it stands in for the view's own inset handling and consumes
     * nothing.
     */
    private object InsetsListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
            return insets
        }
    }

    override fun createModule(): Kodein.Module {
        return createPersonalInformationModule(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener(InsetsListener)
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)

        // The renderer is bound to the view and given its callbacks before the observers below can
        // push the first state into it.
        renderer.initialiseViews(view)
        renderer
            .doOnSuccess {
                // Each success builds a fresh adapter from the emitted list instead of updating
                // the previous one.
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = ItemAdapter2(it)
            }
            .doOnEmpty {
                // Icon and texts are children of noContentView; the ?. calls skip any child the
                // layout does not contain.
                requireView()
                    .findViewById<View>(R.id.noContentView)
                    .findViewById<ImageView>(R.id.noContentImageView)
                    ?.setImageResource(infoFactory.emptyStateIcon)

                requireView()
                    .findViewById<View>(R.id.noContentView)
                    .findViewById<TextView>(R.id.noContentTitleTextView)
                    ?.apply {
                        text = infoFactory.emptyStateTitle.text(requireContext())
                    }

                requireView()
                    .findViewById<View>(R.id.noContentView)
                    .findViewById<TextView>(R.id.noContentMessageTextView)
                    ?.apply {
                        text = infoFactory.emptyStateSubtitle.text(requireContext())
                    }
            }
            .doOnError { title, message, action ->
                setupFullScreenErrorMessageWithRetry(
                    view,
                    title.text(requireContext()),
                    message.text(requireContext()),
                    action
                ) {
                    // Retry only asks the view model to load again; nothing is rendered here
                    // directly.
                    viewModel.load()
                }
            }

        recyclerView.addItemDecoration(SectionItemDecoration(recyclerView.context))
        // Using viewLifecycleOwner stops the observers when the view is destroyed, so a recreated
        // view does not collect duplicate observers.
        viewModel.itemLiveData.observe(viewLifecycleOwner, Observer { it.render(renderer) })
        viewModel.titleLiveData.observe(viewLifecycleOwner, Observer(::applyTitle))
    }

    /**
     * Each title emission sets this fragment's toolbar as the action bar again before applying the
     * string resource and enabling the up arrow.
     */
    private fun applyTitle(@StringRes title: Int) {
        getNonNullActivity().setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        getNonNullActivity().supportActionBar?.title = getString(title)
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
