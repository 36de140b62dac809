package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.appointment.list.MyAppointmentsFragment
import com.zalvotor.android.individual.gov.appointment.list.MyAppointmentsViewModel
import com.zalvotor.android.individual.gov.appointment.list.ServiceViewObject
import com.zalvotor.android.individual.my_services.profile.passport.MyPassportFragment
import com.zalvotor.android.individual.my_services.profile.passport.MyPassportViewModel
import com.zalvotor.android.individual.vehicles.list.MyVehiclesFragment
import com.zalvotor.android.individual.vehicles.list.MyVehiclesViewModel
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.refreshTokenProvider
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

fun MyAppointmentsFragment.createMyAppointmentsModule() = Kodein.Module("MyAppointmentsModule") {

    // The tag is the only thing that keeps this binding apart from the civil affairs one of the
    // same type. A lookup must pass the matching tag.
    bind<GetAppointmentsUseCase>(tag = "PassportAppointments") with refreshTokenProvider {
        GetPassportAppointmentsUseCase(instance())
    }
    bind<GetAppointmentsUseCase>(tag = "CivilAffairsAppointments") with refreshTokenProvider {
        GetCivilAffairsAppointmentsUseCase(instance())
    }
    bind<AppointmentsRepository>() with refreshTokenProvider { AppointmentsRepositoryImpl(instance()) }

    // Generic bind keeps the full type argument, so this binding and the List<ServiceViewObject>
    // renderer below are separate bindings. provider builds a new renderer on each retrieval, and
    // the activity is read at that moment, not when the module is created.
    bind<StateRenderer<List<Item2>>>() with provider {
        StateRenderer<List<Item2>>(
            activity = this@createMyAppointmentsModule.getNonNullActivity(),
            logoutManager = instance(),
            position = 1,
            resource = R.drawable.individual_anim_loading_primary
        )
    }

    bind<StateRenderer<List<ServiceViewObject>>>() with provider {
        StateRenderer<List<ServiceViewObject>>(
            activity = this@createMyAppointmentsModule.getNonNullActivity(),
            logoutManager = instance(),
            position = 1,
            resource = R.drawable.individual_anim_loading_primary
        )
    }

    bind<MyAppointmentsController>() with refreshTokenProvider {
        MyAppointmentsController(
            this
        )
    }

    // View models are bound under their simple class name
    bind<MyAppointmentsViewModel>(tag = MyAppointmentsViewModel::class.java.simpleName) with provider {
        // Inside a provider block, this is the Kodein binding context, not the fragment. The
        // fragment itself is reached as this@createMyAppointmentsModule.
        MyAppointmentsViewModel(this)
    }
}

fun MyPassportFragment.createMyPassportModule() = Kodein.Module("MyPassportModule") {
    bind<PassportLoginApi>() with refreshTokenProvider { PassportLoginApi(instance()) }

    bind<MyPassportController>() with refreshTokenProvider { MyPassportController(this) }

    bind<StateRenderer<List<Item2>>>() with provider {
        StateRenderer<List<Item2>>(
            activity = this@createMyPassportModule.getNonNullActivity(),
            logoutManager = instance(),
            position = 1,
            resource = R.drawable.individual_anim_loading_primary
        )
    }

    bind<MyPassportViewModel>(tag = MyPassportViewModel::class.java.simpleName) with provider {
        MyPassportViewModel(this)
    }
}

fun MyVehiclesFragment.createMyVehiclesModule() = Kodein.Module("ProfileModule") {
    bind<FileDownloaderApi>() with provider {
        FileDownloaderApi(instance())
    }

    bind<VehiclesRepository>() with refreshTokenProvider { VehiclesRepositoryImpl(instance()) }

    bind<MyVehiclesController>() with refreshTokenProvider { MyVehiclesController(this) }

    bind<MyVehiclesViewModel>(tag = MyVehiclesViewModel::class.java.simpleName) with provider {
        MyVehiclesViewModel(this)
    }

    // The renderer here is typed to the vehicles object rather than a list, so it does not clash
    // with the List<Item2> renderers bound for the other screens.
    bind<StateRenderer<MyVehiclesViewModel.VehiclesObject>>() with provider {
        StateRenderer<MyVehiclesViewModel.VehiclesObject>(
            activity = this@createMyVehiclesModule.getNonNullActivity(),
            logoutManager = instance(),
            position = 1,
            resource = R.drawable.individual_anim_loading_primary
        )
    }
}
