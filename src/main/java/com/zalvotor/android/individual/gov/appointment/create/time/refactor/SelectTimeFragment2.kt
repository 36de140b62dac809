/*
 * Shows a week-paged time picker for booking or rescheduling an appointment, connecting a
 * ViewPager2 of weeks, month arrows, a month label and a confirm button to a TimePickerViewModel2.
 * The Kodein module picks the view model: the plain SelectTimeViewModel2 for a new booking, or an
 * UpdateTimeViewModel2 wrapping it when the navigator reports an update. Page changes run both
 * ways: pager selections call onPageChanged, and the view model's pageLiveData and
 * updatePagePositionLiveData move the pager. In update mode the fragment also gives the view model
 * to the navigator and renders transactionLiveData through a StateRenderer, opening the success
 * screen when the update succeeds.
 */
package com.zalvotor.android.individual.gov.appointment.create.time.refactor

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.model.AppointmentTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.appointment.create.time.DatesProvider
import com.zalvotor.android.individual.gov.appointment.success.AppointmentSuccessFragment
import com.zalvotor.android.individual.gov.appointment.success.AppointmentSuccessFragmentArgs
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.setupToolbar
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.showDialogView
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.view.step.CurrentStepViewModel
import com.zenrenex.data.date.DateFormatter
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import org.kodein.di.generic.provider

class SelectTimeFragment2 : BackDropFragment() {
    private val currentStepContainer: CurrentStepContainer by instance()
    private val datesProvider: DatesProvider by instance()
    private val dateFormatter: DateFormatter by instance()
    private val navigator: SelectTimeNavigator by instance()
    /**
     * Resolves to null when the container has no Appointment binding, and that value is passed on
     * as oldAppointment to the success screen.
     */
    private val appointment: Appointment? by instanceOrNull()
    private val updateAppointmentRenderer: StateRenderer<AppointmentTransaction> by instance()

    /**
     * Built on first access. ViewModelProviders keeps one instance scoped to this fragment, so
     * later reads return the same object across configuration changes.
     */
    private val viewModel: TimePickerViewModel2 by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(TimePickerViewModel2::class.java)
    }

    /**
     * Every binding here is a provider, so each lookup builds a fresh object rather than sharing a
     * singleton.
     */
    override fun createModule(): Kodein.Module = Kodein.Module("SelectTimeModule2") {
        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(instance<CurrentStepViewModel>(), this@SelectTimeFragment2)
        }

        bind<StateRenderer<AppointmentTransaction>>() with provider {
            StateRenderer<AppointmentTransaction>(
                nonNullActivity,
                instance<LogoutManager>(),
                1,
                false,
                2131297023,
                loadingMessage = R.string.updating_appointment,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // The update model wraps the base model, passed as its first argument, and six more
        // injected dependencies. The isUpdate check runs each time the provider is resolved.
        bind<TimePickerViewModel2>(TimePickerViewModel2::class.java.simpleName) with provider {
            val navigator = instance<SelectTimeNavigator>()
            val viewModel: TimePickerViewModel2 =
                SelectTimeViewModel2(instance(), instance(), instance(), instance())

            if (navigator.isUpdate()) {
                UpdateTimeViewModel2(
                    viewModel,
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance()
                )
            } else {
                viewModel
            }
        }
    }

    override fun getContentLayout(): Int =
        R.layout.layout_appointment_select_time_2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The casts rely on isUpdate being true only for an UpdateAppointmentNavigator, and on the
        // view model binding making the same check. If the two ever disagree, this throws
        // ClassCastException.
        if (navigator.isUpdate()) {
            // Hands the UpdateTimeViewModel2 to the UpdateAppointmentNavigator through a setter.
            val updateAppointmentNavigator = navigator as SelectTimeNavigator.UpdateAppointmentNavigator
            updateAppointmentNavigator.updateTimeViewModel = viewModel as UpdateTimeViewModel2
        }

        currentStepContainer.initialize(view) { title -> setupToolbar(title, toolbar) }

        // The size of this list fixes the last page index, which the arrow visibility logic below
        // compares against.
        val weeks = datesProvider.getPeriod()

        view.findViewById<ViewPager2>(R.id.weekViewPager).apply {
            adapter = WeekViewPagerAdapter(this@SelectTimeFragment2, weeks, dateFormatter)
        }

        // onPageSelected also fires for setCurrentItem calls made from pageLiveData and
        // updatePagePositionLiveData. Arrow visibility and onPageChanged therefore follow
        // programmatic moves as well as swipes. It fires again for the page already shown when the
        // pager is laid out anew (as after a day tap); only a different page is a change of week.
        view.findViewById<ViewPager2>(R.id.weekViewPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Starts at -1 so the first selection always counts as a change. For example, the
            // first layout at page 0 calls onPageChanged(0), a relayout at 0 is ignored, and a
            // swipe to 1 calls onPageChanged(1).
            private var shownPosition = -1

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position != shownPosition) viewModel.onPageChanged(position)
                shownPosition = position

                // Position 0 is tested before the last index, so it always hides the previous
                // arrow.
                when (position) {
                    0 -> {
                        requireView().findViewById<ImageView>(R.id.previousMonthImageView).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.nextMonthImageView).visibility = View.VISIBLE
                    }
                    weeks.size - 1 -> {
                        requireView().findViewById<ImageView>(R.id.previousMonthImageView).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.nextMonthImageView).visibility = View.GONE
                    }
                    else -> {
                        requireView().findViewById<ImageView>(R.id.previousMonthImageView).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.nextMonthImageView).visibility = View.VISIBLE
                    }
                }
            }
        })

        // The arrows do not move the pager themselves. The view model decides the target, and
        // pageLiveData performs the move.
        view.findViewById<ImageView>(R.id.previousMonthImageView).setOnClickListener {
            viewModel.previousMonth()
        }
        view.findViewById<ImageView>(R.id.nextMonthImageView).setOnClickListener {
            viewModel.nextMonth()
        }

        viewModel.monthLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.monthTextView).text = it.ofMonth()
        }

        viewModel.pageLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<ViewPager2>(R.id.weekViewPager).setCurrentItem(it, true)
        }

        // The first value of the pair enables the button. The second is stored in the button's tag
        // and read on click to decide whether the chosen slot can still be booked.
        viewModel.canNavigate.observe(viewLifecycleOwner) {
            requireView().findViewById<Button>(R.id.reviewInformationButton).isEnabled = it.first
            requireView().findViewById<Button>(R.id.reviewInformationButton).tag = it.second
        }

        view.findViewById<Button>(R.id.reviewInformationButton).setText(navigator.getButtonText())
        view.findViewById<Button>(R.id.reviewInformationButton).setOnClickListener {
            // A null tag, before canNavigate has emitted, or a false tag both lead to the
            // unavailable-slot dialog. The nullable cast keeps a null tag from throwing.
            if (requireView().findViewById<Button>(R.id.reviewInformationButton).tag as Boolean? == true) {
                // The step indicator advances before the navigator moves on.
                currentStepContainer.showNext()
                navigator.next()
            } else {
                showDialogView(
                    Resource.TextId(R.string.appointment_unavailable),
                    Resource.TextId(R.string.expired_appointment_timeslot)
                )
            }
        }

        view.findViewById<TextView>(R.id.titleTextView).text = if (navigator.isUpdate()) {
            getString(R.string.update_appointment)
        } else {
            getString(R.string.new_appointment)
        }

        // Runs after the shared observers are set up. For a new booking the safe cast fails and
        // nothing is registered.
        setupUpdateObservers(view)
    }

    private fun setupUpdateObservers(view: View) {
        (viewModel as? UpdateTimeViewModel2)?.run {
            // The renderer's views must be bound before any transaction is rendered, so this
            // precedes the transactionLiveData observer.
            updateAppointmentRenderer.initialiseViews(view)
            updateAppointmentRenderer.doOnSuccess {
                currentStepContainer.showNext()
                // The direction is passed as the UPDATE ordinal, together with the stored
                // appointment, which may be null.
                Navigation.findNavController(view).navigate(
                    R.id.next_success,
                    AppointmentSuccessFragmentArgs(
                        transaction = it,
                        oldAppointment = appointment,
                        direction = AppointmentSuccessFragment.Direction.UPDATE.ordinal
                    ).toBundle()
                )
            }.doOnError { title, message, errorCode ->
                errorView.visibility = View.GONE
                // The renderer's own error view is hidden and the error is shown as a floating
                // message instead. The activity? call skips it if the fragment is detached.
                activity?.showFloatingError(
                    title.text(requireContext()),
                    message.text(requireContext()),
                    errorCode
                )
            }
            transactionLiveData.observe(viewLifecycleOwner) {
                it.render(updateAppointmentRenderer)
            }
            // These moves are animated and also trigger onPageSelected, so onPageChanged and the
            // arrows follow them as well.
            updatePagePositionLiveData.observe(viewLifecycleOwner) {
                requireView().findViewById<ViewPager2>(R.id.weekViewPager).setCurrentItem(it, true)
            }
        }
    }
}
