/*
 * Shows one sector's appointment list, passport or civil affairs, with the sector taken from the
 * navigation arguments. createModule binds an appointment-loading use case, two state renderers
 * and a view model, each picked or built for that sector. onViewCreated wires the toolbar and the
 * book-new button: the button gets a click handler only after the booking renderer reports a
 * service list that holds the sector's service. Picking an appointment navigates to its details.
 * Pressing back starts a logout and closes everything back to SplashActivity.
 */
package com.zalvotor.android.individual.login.public_service.appointment

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.AppointmentSummary
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.repository.ConfigurationRepository
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.SplashActivity
import com.zalvotor.android.individual.gov.appointment.list.AppointmentsFragment
import com.zalvotor.android.individual.gov.appointment.list.MyAppointmentsViewModel
import com.zalvotor.android.individual.gov.appointment.list.ServiceViewObject
import com.zalvotor.android.individual.gov.appointment.list.usecase.GetAllAppointments
import com.zalvotor.android.individual.gov.appointment.list.usecase.GetCivilAffairsAppointments
import com.zalvotor.android.individual.gov.appointment.list.usecase.GetPassportAppointments
import com.zalvotor.android.individual.gov.service.CreateAnonymousAlAhwalAppointmentCommand
import com.zalvotor.android.individual.gov.service.CreateAnonymousJawazatAppointmentCommand
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.closeAllAndReturnTo
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.view.step.OnBackPressedListener
import com.zenrenex.data.date.DateFormatter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import org.kodein.di.generic.provider
import org.kodein.di.Kodein

class PublicServiceAppointmentsFragment : AppointmentsFragment(), OnBackPressedListener {
    /**
     * Read from the fragment's arguments, so every provider below that checks the sector needs the
     * arguments to be set first.
     */
    val args by navArgs<PublicServiceAppointmentsFragmentArgs>()
    /**
     * Resolved through Kodein by its full generic type, which matches the binding for
     * List<ServiceViewObject> rather than the one for List<Item2>.
     */
    val bookNewRenderer by instance<StateRenderer<List<ServiceViewObject>>>()
    /**
     * Kodein matches this on the exact type AsyncUseCase<Unit, Unit>, which createModule does not
     * bind.
     */
    val logout by instance<AsyncUseCase<Unit, Unit>>()

    override fun createModule(): Kodein.Module {
        return Kodein.Module("PublicServiceAppointments") {
            bind<AsyncUseCase<GetAllAppointments.Input, List<AppointmentSummary>>>() with provider {
                // Any sector other than PASSPORT falls to the civil affairs use case; both use
                // cases are built on the same IndividualRemote.
                if (args.sector == Sector.PASSPORT) GetPassportAppointments(instance<IndividualRemote>()) else GetCivilAffairsAppointments(
                    instance<IndividualRemote>()
                )
            }

            // Both renderer bindings are built the same way and differ only in type argument;
            // getNonNullActivity runs when the provider runs, so the fragment must be attached
            // then.
            bind<StateRenderer<List<Item2>>>() with provider {
                StateRenderer(
                    getNonNullActivity(),
                    instance<LogoutManager>(),
                    1,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }
            bind<StateRenderer<List<ServiceViewObject>>>() with provider {
                StateRenderer(
                    getNonNullActivity(),
                    instance<LogoutManager>(),
                    1,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }

            // instanceOrNull gives null where the user-detail use case or ConfigurationRepository
            // is unbound, so the view model can receive null for either.
            bind<MyAppointmentsViewModel>(tag = MyAppointmentsViewModel::class.java.simpleName) with provider {
                MyAppointmentsViewModel(
                    instanceOrNull<AsyncUseCase<Boolean, UserDetailed>>(),
                    instance<AsyncUseCase<GetAllAppointments.Input, List<AppointmentSummary>>>(),
                    instance<ErrorHandler>(),
                    instance<DateFormatter>(),
                    true,
                    instanceOrNull<ConfigurationRepository>()
                )
            }
        }
    }

    /**
     * activity?.apply makes this do nothing if the fragment is no longer attached.
     */
    val cannotProceedAction: () -> Unit = {
        activity?.apply {
            showFloatingError(
                getString(R.string.cannot_proceed),
                getString(R.string.cannot_book_more_appointments_error),
                409
            )
        }
    }

    override fun onBackPressed(): Boolean {
        // GlobalScope keeps the logout running after this fragment is gone, and navigation below
        // does not wait for it to finish.
        GlobalScope.launch {
            logout.execute(Unit)
        }
        context?.closeAllAndReturnTo(SplashActivity::class.java, activity, Bundle())
        // True lets the activity take its own step back too; it is closing by then.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The button is shown at once, but this fragment gives it a click handler only inside the
        // success callback below.
        requireView().findViewById<Button>(R.id.bookNewAppointmentButton).visibility = View.VISIBLE
        // The handler is registered before bookNewAppointmentLiveData is observed, so it is in
        // place for the first result rendered. For PASSPORT it looks for APPOINTMENTS_PASSPORT; if
        // no entry matches, no handler is set.
        bookNewRenderer.doOnSuccess { servicesViewObject ->
            servicesViewObject.firstOrNull { it.service == serviceForSector(args.sector) }?.let { serviceViewObject ->
                requireView().findViewById<Button>(R.id.bookNewAppointmentButton).setOnClickListener { view ->
                    if (args.sector == Sector.PASSPORT)
                        // The command receives canProceed together with cannotProceedAction, so a
                        // service that cannot go ahead shows the cannot-proceed error instead of
                        // opening a booking.
                        CreateAnonymousJawazatAppointmentCommand(
                            Resource.TextId(R.string.passport_appointment),
                            serviceViewObject.canProceed,
                            cannotProceedAction
                        ).invoke(
                            view
                        )
                    else CreateAnonymousAlAhwalAppointmentCommand(
                        Resource.TextId(R.string.civil_affairs_appointment),
                        serviceViewObject.canProceed,
                        cannotProceedAction
                    ).invoke(view)

                }
            }
        }

        // Each selected appointment becomes a navigation to the details destination, passed along
        // with two fixed arguments.
        viewModel.appointmentSelectedLiveData.observe(viewLifecycleOwner) {
            view.findNavController().navigate(
                PublicServiceAppointmentsFragmentDirections.nextViewAppointment(
                    it, 152, true
                )
            )
        }
        // Each emission is rendered through bookNewRenderer, which is what calls the success
        // handler set above.
        viewModel.bookNewAppointmentLiveData.observe(viewLifecycleOwner) {
            it.render(bookNewRenderer)
        }
    }

    /**
     * Needs the view to exist, which is why it runs after super.onViewCreated; the title follows
     * the same PASSPORT-or-else choice as the use case.
     */
    fun setupToolbar() {
        getNonNullActivity().setSupportActionBar(requireView().findViewById(R.id.toolbar))
        getNonNullActivity().supportActionBar?.title =
            if (args.sector == Sector.PASSPORT) getString(R.string.passport_appointment) else getString(R.string.civil_affairs_appointment)
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Every non-PASSPORT sector maps to APPOINTMENTS_CIVIL_AFFAIRS, which keeps this lookup in
     * line with the title and use-case choices.
     */
    fun serviceForSector(sector: Sector): IndividualService =
        if (sector == Sector.PASSPORT) IndividualService.APPOINTMENTS_PASSPORT
        else IndividualService.APPOINTMENTS_CIVIL_AFFAIRS
}
