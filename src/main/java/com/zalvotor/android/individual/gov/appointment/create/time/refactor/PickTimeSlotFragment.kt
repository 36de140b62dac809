/*
 * Shows one week page of the appointment time picker: seven tappable day cells above a list of
 * time slots for the chosen day. Arguments read in onCreate (start date, week, page position) feed
 * a per-page view model built from this fragment's Kodein module. The StateRenderer turns that
 * view model's schedule state into the RecyclerView, an empty state or a full-screen error. The
 * fragment also relays to the parent fragment's TimePickerViewModel2: it publishes its week when
 * the parent reports this page as current, and it forwards the chosen slot. When the parent view
 * model is an UpdateTimeViewModel2, it also passes a preset day and a previously booked hour to
 * this page.
 */
package com.zalvotor.android.individual.gov.appointment.create.time.refactor

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.AppointmentSchedule
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.appointment.create.time.Week
import com.zalvotor.android.individual.gov.appointment.create.time.usecase.GetSchedules
import com.zenrenex.common.decoration.DividerItemDecoration
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.AccountRemote
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Holds the fragment's page position, which is compared with the page numbers the parent view
 * model emits.
 */
private const val DAY_KEY = "index"
private const val START_DATE_KEY = "startDate"
private const val WEEK_KEY = "week"

class PickTimeSlotFragment : BaseFragment() {

    /**
     * The module's PickTimeSlotViewModel provider reads the lateinit startDate and week, so this
     * lazy value must not be first read before onCreate assigns them. It is first read in
     * onViewCreated.
     */
    private val viewModel: PickTimeSlotViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(PickTimeSlotViewModel::class.java)
    }
    /**
     * The module binds TimePickerViewModel2 only when a parent fragment exists, and resolves it
     * from that parent's ViewModelProviders scope.
     */
    private val parentViewModel: TimePickerViewModel2 by instance()
    private val renderer: StateRenderer<List<Item2>> by instance()
    private lateinit var startDate: String
    private lateinit var week: Week
    /**
     * Stays -1 until onCreate reads it, so page events compared before then never match.
     */
    private var fragmentPosition = -1

    companion object {
        /**
         * The index argument is stored under DAY_KEY and becomes fragmentPosition.
         */
        fun newInstance(startDate: String, week: Week, index: Int): Fragment {
            val bundle = Bundle()
            bundle.putString(START_DATE_KEY, startDate)
            bundle.putParcelable(WEEK_KEY, week)
            bundle.putInt(DAY_KEY, index)
            return PickTimeSlotFragment().also {
                it.arguments = bundle
            }
        }
    }

    override fun createModule(): Kodein.Module {
        return Kodein.Module("PickTimeSlotModule") {
            // Wraps the GetSchedules use case in a RefreshTokenUseCase, together with the account
            // remote, token expiry timer and token store.
            bind<AsyncUseCase<String, List<AppointmentSchedule>>>() with provider {
                RefreshTokenUseCase(
                    GetSchedules(instance(), instance(), instance(), instance(), instance()),
                    instance<AccountRemote>(),
                    instance<TokenExpiryTimer>(),
                    instance<TokenStore>()
                )
            }
            // Each resolution builds a new view model from the startDate and week held at that
            // moment.
            bind<PickTimeSlotViewModel>(tag = PickTimeSlotViewModel::class.java.simpleName) with provider {
                PickTimeSlotViewModel(instance(), instance(), startDate, week, instance())
            }
            // Passes the loading and empty-animation view ids and the loading drawable. The
            // renderer looks these views up in initialiseViews.
            bind<StateRenderer<List<Item2>>>() with provider {
                StateRenderer<List<Item2>>(
                    nonNullActivity,
                    instance<LogoutManager>(),
                    1,
                    false,
                    R.id.innerLoadingView, R.id.nullAnimationView, 0, false,
                    R.drawable.individual_anim_loading_primary
                )
            }
            // parentFragment is checked when the module is built, so a fragment with no parent
            // gets no TimePickerViewModel2 binding.
            parentFragment?.let {
                bind<TimePickerViewModel2>() with provider {
                    ViewModelProviders.of(it).get(TimePickerViewModel2::class.java)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing start date or week throws. A missing arguments bundle also throws, with
            // the start-date message.
            startDate = it.getString(START_DATE_KEY) ?: throw IllegalStateException("No start date provided")
            week = it.getParcelable(WEEK_KEY) ?: throw IllegalStateException("No week provided")
            // Bundle.getInt returns 0 when the key is absent, so without this argument the page
            // acts as position 0.
            fragmentPosition = it.getInt(DAY_KEY)
        } ?: throw IllegalStateException("No start date provided")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderer.initialiseViews(view)
        setupWeekViews()
        // Sets up the slot list before any success state arrives. The adapter is attached later,
        // in doOnSuccess.
        requireView().findViewById<RecyclerView>(R.id.slotsRecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(DividerItemDecoration(requireContext()))
        }
        viewModel.schedulesLiveData.observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })
        // Reacts only when the parent reports this page. It then publishes this week as current
        // and clears the view model's week selection.
        parentViewModel.childPageLiveData.observe(viewLifecycleOwner, Observer {
            if (it == fragmentPosition) {
                parentViewModel.setCurrentWeek(week)
                viewModel.resetWeekSelection()
            }
        })
        // Creates the adapter on the first success and refreshes it with updateAll after that.
        // Taps on a slot go to viewModel.onTimeSlotSelected.
        renderer.doOnSuccess {
            with(requireView().findViewById<RecyclerView>(R.id.slotsRecyclerView)) {
                if (adapter == null) {
                    adapter = ItemAdapter2(it) { viewModel.onTimeSlotSelected(it) }
                } else {
                    (adapter as ItemAdapter2).updateAll(it)
                }
            }
        }.doOnEmpty {
            // Fills the shared no-content views with the appointment icon and the empty-state
            // texts for time slots.
            with(requireView().findViewById<FrameLayout>(R.id.schedulesContainer)) {
                findViewById<ImageView>(R.id.noContentImageView).setImageResource(R.drawable.ic_appointment_large)
                findViewById<TextView>(R.id.noContentTitleTextView).text = getString(R.string.appointment_timeslots_empty_state_title)
                findViewById<TextView>(R.id.noContentMessageTextView).text = getString(R.string.appointment_timeslots_empty_state_subtitle)
            }
        }.doOnError { title, message, imageRes ->
            setupFullScreenErrorMessage(view, title.text(requireContext()), message.text(requireContext()), imageRes, (viewModel::load))
        }
        // Passes the selected schedule and time slot pair up to the parent view model.
        viewModel.timeSlotLiveData.observe(viewLifecycleOwner, Observer {
            parentViewModel.setScheduleAndTimeSlot(it.first, it.second)
        })
        observeChildUpdates()
    }

    /**
     * Three parallel lists hold the day-name views, date views and clickable containers, indexed 0
     * to 6. They must match the first seven entries of week.
     */
    private fun setupWeekViews() {
        val rootView = requireView()
        val daysTextViews: List<TextView> = listOf(
            rootView.findViewById(R.id.day1TextView),
            rootView.findViewById(R.id.day2TextView),
            rootView.findViewById(R.id.day3TextView),
            rootView.findViewById(R.id.day4TextView),
            rootView.findViewById(R.id.day5TextView),
            rootView.findViewById(R.id.day6TextView),
            rootView.findViewById(R.id.day7TextView)
        )
        val datesTextViews: List<TextView> = listOf(
            rootView.findViewById(R.id.date1TextView),
            rootView.findViewById(R.id.date2TextView),
            rootView.findViewById(R.id.date3TextView),
            rootView.findViewById(R.id.date4TextView),
            rootView.findViewById(R.id.date5TextView),
            rootView.findViewById(R.id.date6TextView),
            rootView.findViewById(R.id.date7TextView)
        )
        val ll: List<LinearLayout> = listOf(
            rootView.findViewById(R.id.first),
            rootView.findViewById(R.id.second),
            rootView.findViewById(R.id.third),
            rootView.findViewById(R.id.fourth),
            rootView.findViewById(R.id.fifth),
            rootView.findViewById(R.id.sixth),
            rootView.findViewById(R.id.seventh)
        )
        (0..6).forEachIndexed { index, i ->
            ll[index].setOnClickListener {
                // The range's index equals i. A tap marks only the tapped day as selected and
                // redraws every cell, then tells the view model which day was chosen.
                week.forEachIndexed { index, day ->
                    day.isSelected = i == index
                    updateDayViews(daysTextViews, index, datesTextViews)
                }
                viewModel.onDaySelected(i)
            }
        }
        // The emitted value is not read. All seven cells are redrawn from this fragment's own
        // week.
        viewModel.weekLiveData.observe(viewLifecycleOwner, Observer {
            (0..6).forEach { index ->
                updateDayViews(daysTextViews, index, datesTextViews)
            }
        })
    }

    /**
     * Only runs for an UpdateTimeViewModel2 parent. In each pair, second is the target page and
     * first is the value to apply.
     */
    private fun observeChildUpdates() {
        (parentViewModel as? UpdateTimeViewModel2)?.apply {
            // For a pair (3, page) where page equals fragmentPosition, this page's view model sets
            // day index 3.
            updateChildDayPositionLiveData?.observe(viewLifecycleOwner, Observer {
                if (it.second == fragmentPosition) {
                    viewModel.setCurrentDayIndex(it.first)
                }
            })
            // Forwards the previously booked hour only when the pair targets this page.
            updateChildHourLiveData?.observe(viewLifecycleOwner, Observer {
                if (it.second == fragmentPosition) {
                    viewModel.setPreviouslyBookedHour(it.first)
                }
            })
        }
    }

    /**
     * Copies the name, enabled flag and selected flag of week[index] onto both text views. The
     * date view shows indexInMonth, so 14 is shown as "14".
     */
    private fun updateDayViews(
        daysTextViews: List<TextView>,
        index: Int,
        datesTextViews: List<TextView>
    ) {
        daysTextViews[index].text = week[index].name
        daysTextViews[index].isEnabled = week[index].isEnabled
        daysTextViews[index].isSelected = week[index].isSelected
        datesTextViews[index].text = week[index].indexInMonth.toString()
        datesTextViews[index].isEnabled = week[index].isEnabled
        datesTextViews[index].isSelected = week[index].isSelected
    }

    /**
     * The layout must contain every view id looked up above.
     */
    override fun getLayoutRes(): Int = R.layout.fragment_pick_time_slot
}
