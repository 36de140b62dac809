/*
 * Shows a passport list whose content comes from a view model's ViewState stream and is drawn by
 * an injected StateRenderer. onViewCreated first sets the renderer's success, empty and error
 * callbacks, then observes the view model, so each emitted state is rendered through them. On
 * success the items become the RecyclerView's adapter. On empty, the no-content view gets passport
 * text and an image. On error, a full-screen message offers a retry.
 */
package com.zalvotor.android.individual.my_services.profile.passport

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.createMyPassportModule
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.view.renderer.ViewState
import kotlinx.android.synthetic.main.fragment_my_passport.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class MyPassportFragment : BaseFragment() {

    /**
     * Built on first access through the injected factory and scoped to this fragment, so the same
     * instance outlives configuration changes.
     */
    val viewModel: MyPassportViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(MyPassportViewModel::class.java)
    }
    val renderer: StateRenderer<List<Item2>> by instance()

    override fun getLayoutRes(): Int = R.layout.fragment_my_passport

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // Setting this listener replaces the view's own inset handling, and the insets are
        // returned untouched.
        view.setOnApplyWindowInsetsListener(InsetsPassThroughListener.listener)
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The renderer is bound to this view before its callbacks are set and before any state can
        // arrive.
        renderer.initialiseViews(view)

        renderer
            .doOnSuccess { items ->
                recyclerView.adapter = ItemAdapter2(items)
            }
            .doOnEmpty {
                // The ?. calls skip any of these ids that the no-content layout does not contain.
                noContentView.findViewById<ImageView>(R.id.noContentImageView)?.setImageResource(R.drawable.ic_passport_large)
                noContentView.findViewById<TextView>(R.id.noContentTitleTextView)?.setText(R.string.passport_empty_state_title)
                noContentView.findViewById<TextView>(R.id.noContentMessageTextView)?.setText(R.string.passport_empty_state_subtitle)
            }
            .doOnError { title, message, code ->
                view.setupFullScreenErrorMessageWithRetry(
                    title.text(requireContext()),
                    message.text(requireContext()),
                    code
                ) {
                    // The reloaded state reaches the screen through the observer registered below.
                    viewModel.load()
                }
            }

        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.watch().observe(viewLifecycleOwner, Observer<ViewState<List<Item2>>>{
            it.render(renderer)
        })
    }

    override fun createModule(): Kodein.Module = createMyPassportModule(this)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setupToolbar() {
        // The toolbar must be set as the action bar before supportActionBar returns it for the
        // title and up button.
        getNonNullActivity(this).setSupportActionBar(toolbar)
        getNonNullActivity(this).supportActionBar?.title=getString(R.string.my_passport)
        getNonNullActivity(this).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
