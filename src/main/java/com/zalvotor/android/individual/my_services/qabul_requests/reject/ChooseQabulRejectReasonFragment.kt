/*
 * Loads the reasons a request can be rejected for, shows them as radio buttons and sends the
 * chosen one to the view model as the rejection reason. The view model drives the screen through
 * three LiveData streams. The reason list is drawn by `renderer`, and a failed load offers a
 * retry. The button's enabled state follows `isEnabledLiveData`. The rejection result goes through
 * `requestRejectedRenderer`, which on success opens the success screen and on failure shows an
 * error with an empty action.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.reject

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.EmptyTransaction
import com.zalvotor.android.data.model.EmptyTransactionType
import com.zalvotor.android.data.model.QabulRejectReason
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.createChooseQabulRejectReasonModule
import com.zalvotor.android.individual.my_services.qabul_requests.success.QabulRequestSuccessFragmentArgs
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ChooseQabulRejectReasonFragment : BaseFragment() {
    /**
     * Built on first access through the factory that Kodein resolves, and scoped to this fragment
     * so it keeps its state across view recreation.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(ChooseQabulRejectReasonViewModel::class.java)
    }
    /**
     * Both renderers are resolved by Kodein from the module returned by `createModule`.
     */
    val renderer: StateRenderer<List<QabulRejectReason>> by instance()
    private val requestRejectedRenderer: StateRenderer<String> by instance()

    override fun createModule(): Kodein.Module = createChooseQabulRejectReasonModule(this)

    override fun getLayoutRes() = R.layout.fragment_choose_qabul_reject_reason

    override fun onDestroyView() {
        viewModel.liveData.removeObservers(this)
        viewModel.isEnabledLiveData.removeObservers(this)
        viewModel.goNextLiveData.removeObservers(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // With this listener set, the view's own inset handling is skipped, and the insets are
        // passed on untouched.
        view.setOnApplyWindowInsetsListener(WindowInsetsListener.instance)
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        renderer.initialiseViews(view)
        renderer.doOnSuccess { reasons ->
            requireView().findViewById<RadioGroup>(R.id.qabulReasonsRadioGroup).apply {
                // Clearing first keeps a repeated success, such as one after a retry, from adding
                // duplicate buttons, and keeps `getChildAt(index)` in line with `index`.
                removeAllViews()
                reasons.forEachIndexed { index, reason ->
                    layoutInflater.inflate(R.layout.radio_button, this@apply)
                    val radioButton = getChildAt(index) as RadioButton
                    // The button id is the reason's list position, so the third reason reports id
                    // 2 through `checkedRadioButtonId`.
                    radioButton.id = index
                    radioButton.text = reason.qabulRejectReason
                }
            }
        }.doOnError { title, message, icon ->
            setupFullScreenErrorMessageWithRetry(
                view,
                title.text(requireContext()),
                message.text(requireContext()),
                icon
            ) {
                // A retry reloads the reasons, and the result comes back through `liveData` to
                // this same renderer.
                viewModel.getRejectQabulRequestReasons()
            }
        }

        requestRejectedRenderer.initialiseViews(view)
        requestRejectedRenderer
            .doOnSuccess { message ->
                Navigation.findNavController(view).navigate(
                    R.id.next_success,
                    QabulRequestSuccessFragmentArgs(EmptyTransaction(EmptyTransactionType.QABUL), message, true).toBundle()
                )
            }
            .doOnError { title, message, icon ->
                setupFullScreenErrorMessage(
                    view,
                    title.text(requireContext()),
                    message.text(requireContext()),
                    icon
                ) { }
            }

        // The button's enabled state is set only from the view model, never here.
        viewModel.isEnabledLiveData.observe(viewLifecycleOwner, Observer { enabled ->
            requireView().findViewById<Button>(R.id.rejectRequestButton).apply {
                isEnabled = enabled
            }
        })

        viewModel.liveData.observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })
        viewModel.goNextLiveData.observe(viewLifecycleOwner, Observer {
            it.render(requestRejectedRenderer)
        })
        // `rejectRequest` acts on the reason id last stored through `setReasonId`, and its outcome
        // arrives through `goNextLiveData`.
        requireView().findViewById<Button>(R.id.rejectRequestButton).setOnClickListener {
            viewModel.rejectRequest()
        }
        // The callback's arguments are ignored, and the checked id is read back from the group,
        // which gives the list index set above.
        requireView().findViewById<RadioGroup>(R.id.qabulReasonsRadioGroup)
            .setOnCheckedChangeListener { _, _ ->
                viewModel.setReasonId(
                    requireView().findViewById<RadioGroup>(R.id.qabulReasonsRadioGroup)
                        .checkedRadioButtonId
                )
            }
    }

    /**
     * Uses `requireView`, so this may only be called once the view exists, as it is in
     * `onViewCreated`.
     */
    fun setupToolbar() {
        val activity = getNonNullActivity()
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            activity.setSupportActionBar(this)
        }
        // The empty title leaves only the close icon visible, and tapping it behaves like the
        // system back button.
        activity.supportActionBar?.title = ""
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
        toolbar.setNavigationOnClickListener { activity.onBackPressed() }
    }

    /**
     * A single shared instance passes insets on unchanged.
     */
    private class WindowInsetsListener : View.OnApplyWindowInsetsListener {
        companion object {
            val instance = WindowInsetsListener()
        }

        override fun onApplyWindowInsets(v: View?, insets: WindowInsets?): WindowInsets? {
            return insets
        }
    }
}
