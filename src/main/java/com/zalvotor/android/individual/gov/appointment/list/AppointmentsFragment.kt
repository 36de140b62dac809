/*
 * Shows the user's appointments as a swipe-to-refresh list, driven by MyAppointmentsViewModel and
 * a StateRenderer. Once the view exists, the view model is initialized, the renderer's callbacks
 * are registered, and the view model's watched state is rendered through them. Those callbacks
 * swap in the adapter, the empty state or the error screen. The list reloads on every resume, on
 * pull-to-refresh and from the error screen's action.
 */
package com.zalvotor.android.individual.gov.appointment.list

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.individual.R
import com.zenrenex.common.decoration.InformationWithDetailsItemDecoration
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_appointments_list.*
import org.kodein.di.direct
import org.kodein.di.generic.instance

abstract class AppointmentsFragment: BaseFragment() {
    /**
     * Created lazily through the Kodein-supplied factory and scoped to this fragment, so it
     * survives configuration changes.
     */
    val viewModel: MyAppointmentsViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(MyAppointmentsViewModel::class.java)
    }

    val renderer: StateRenderer<List<Item2>> by instance()

    override fun getLayoutRes(): Int =
        R.layout.fragment_appointments_list

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so returning from another screen refreshes the list.
        viewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // Insets are passed through unchanged
        view.setOnApplyWindowInsetsListener { _, insets -> insets }

        super.onViewCreated(view, savedInstanceState)
        // Runs before the observer is attached below.
        viewModel.initialize()
        contentView.layoutManager = LinearLayoutManager(context)
        contentView.addItemDecoration(SectionItemDecoration(requireContext()))
        contentView.addItemDecoration(InformationWithDetailsItemDecoration(requireContext(), requireContext().resources.getDimensionPixelSize(R.dimen.margin_16)))
        renderer.initialiseViews(view)
        renderer.doOnLoading {
            // Hidden only while loading; success, empty and error all show it again.
            bottomContainer.visibility = View.GONE
        }.doOnSuccess { items ->
            swipeRefresh.isRefreshing = false
            // Each success builds a new adapter in place of the old one, and a tap passes the
            // item's position to the view model.
            contentView.adapter = ItemAdapter2(items) { position ->
                viewModel.onAppointmentSelected(position)
            }
            bottomContainer.visibility = View.VISIBLE

        }.doOnEmpty {
            swipeRefresh.isRefreshing = false
            bottomContainer.visibility = View.VISIBLE
            // Safe calls skip any view the empty layout lacks.
            noContentView.findViewById<ImageView>(R.id.noContentImageView)?.setImageResource(R.drawable.ic_appointment_large)
            noContentView.findViewById<TextView>(R.id.noContentTitleTextView)?.setText(R.string.appointments_empty_state_title)
            noContentView.findViewById<TextView>(R.id.noContentMessageTextView)?.setText(R.string.appointments_empty_state_subtitle)
        }.doOnError { title, message, imageRes ->
            swipeRefresh.isRefreshing = false
            view.setupFullScreenErrorMessage(
                title.text(requireContext()),
                message.text(requireContext()),
                imageRes
            ) {
                viewModel.load()
            }
            bottomContainer.visibility = View.VISIBLE
            // With the button hidden, only the action passed above or pull-to-refresh can reload.
            errorView.findViewById<Button>(R.id.retryButton).visibility = View.GONE
        }

        // Bound to the view lifecycle, so a recreated view does not leave an older observer
        // behind.
        viewModel.watch().observe(viewLifecycleOwner, Observer { it.render(renderer) })

        swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.primary),
            ContextCompat.getColor(requireContext(), R.color.secondary)
        )
        // The spinner stops in the success, empty and error callbacks, not on loading.
        swipeRefresh.setOnRefreshListener {
            viewModel.load()
        }
    }
}
