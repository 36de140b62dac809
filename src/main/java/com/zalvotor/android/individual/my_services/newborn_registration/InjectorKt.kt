/*
 * Builds Kodein dependency modules for the two newborn registration screens: a details screen and
 * a selection list. Each builder is an extension on its fragment, so its bindings can read the
 * fragment's arguments, its host activity and the fragment itself. Every binding is a provider, so
 * each lookup makes a new object. View models get their collaborators from `instance()` calls that
 * are resolved by type, or by tag for plain values, against these bindings or ones supplied
 * elsewhere.
 */
package com.zalvotor.android.individual.my_services.newborn_registration

import com.zalvotor.android.data.model.NewbornRegistration
import com.zalvotor.android.data.model.NewbornRegistrationSummary
import com.zalvotor.android.data.model.NewbornRegistrationTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.my_services.newborn_registration.details.RegisterNewBornDetailsFragment
import com.zalvotor.android.individual.my_services.newborn_registration.details.RegisterNewBornDetailsFragmentArgs
import com.zalvotor.android.individual.my_services.newborn_registration.details.RegisterNewBornDetailsViewModel
import com.zalvotor.android.individual.my_services.newborn_registration.details.usecase.GetNewbornRegistration
import com.zalvotor.android.individual.my_services.newborn_registration.details.usecase.RegisterNewborn
import com.zalvotor.android.individual.my_services.newborn_registration.list.SelectNewbornFragment
import com.zalvotor.android.individual.my_services.newborn_registration.list.SelectNewbornViewModel
import com.zalvotor.android.individual.my_services.newborn_registration.list.usecase.GetNewbornRegistrations
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Shared by the binding and the lookup of the case id, so a rename must keep both sides using this
 * constant.
 */
const val TAG_NEW_BORN_REGISTRATION_CASE_ID = "newbornRegistrationCaseId"
const val TAG_NEW_BORN_REGISTRATION_HAS_PENDING_CHILDS =
    "newbornRegistrationHasPendingChilds"

fun RegisterNewBornDetailsFragment.createRegisterNewBornDetailsModule() =
    Kodein.Module(name = "RegisterNewBornDetailsModule") {
        // The two tagged values are bound only when the fragment has arguments, so the view model
        // below can be built only if navigation supplied them.
        arguments?.let { args ->
            bind<String>(tag = TAG_NEW_BORN_REGISTRATION_CASE_ID) with provider {
                // Being a provider, this parses the bundle again on every lookup rather than
                // caching the value.
                RegisterNewBornDetailsFragmentArgs.fromBundle(args).newbornRegistrationCaseId
            }
            bind<Boolean>(tag = TAG_NEW_BORN_REGISTRATION_HAS_PENDING_CHILDS) with provider {
                RegisterNewBornDetailsFragmentArgs.fromBundle(args).hasPendingChilds
            }
        }
        // View models are bound under their simple class name
        bind<RegisterNewBornDetailsViewModel>(tag = RegisterNewBornDetailsViewModel::class.java.simpleName) with provider {
            // The first two values are looked up by tag and the other five by type alone, so their
            // order must follow the constructor's parameter order.
            RegisterNewBornDetailsViewModel(
                instance(TAG_NEW_BORN_REGISTRATION_CASE_ID),
                instance(TAG_NEW_BORN_REGISTRATION_HAS_PENDING_CHILDS),
                instance(),
                instance(),
                instance(),
                instance(),
                instance()
            )
        }
        // This binding and the next share `AsyncUseCase` and a `String` input, and differ only in
        // output type. Kodein keys bindings on the full generic type, so both can coexist.
        bind<AsyncUseCase<String, NewbornRegistration>>() with provider {
            GetNewbornRegistration(instance())
        }
        bind<AsyncUseCase<String, NewbornRegistrationTransaction>>() with provider {
            RegisterNewborn(instance())
        }
        bind<StateRenderer<List<Item2>>>() with provider {
            StateRenderer<List<Item2>>(
                getNonNullActivity(),
                instance(),
                1,
                loadingViewId = R.id.fullLoadingView,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
        // Shows a full-screen scrim with a registering message, which sets it apart from the list
        // renderer above.
        bind<StateRenderer<NewbornRegistrationTransaction>>() with provider {
            StateRenderer<NewbornRegistrationTransaction>(
                getNonNullActivity(),
                instance(),
                1,
                false,
                loadingViewId = R.id.fullScrimLoading,
                loadingMessage = R.string.label_registering_newborn,
                loadingAnimation = R.drawable.individual_anim_loading_primary

            )
        }
        bind<CurrentStepContainer>() with provider {
            // Receives the fragment itself through the qualified `this`, not the module builder.
            CurrentStepContainer(instance(), this@createRegisterNewBornDetailsModule)
        }

    }

/**
 * Binds a list renderer of the same type as the details module does, but with a loading message.
 * Each fragment builds and uses only its own module.
 */
fun SelectNewbornFragment.createSelectNewbornModule() =
    Kodein.Module(name = "SelectNewbornModule") {
        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(instance(), this@createSelectNewbornModule)
        }
        // Wraps the use case so that the access token is refreshed before it runs
        bind<AsyncUseCase<Unit, List<NewbornRegistrationSummary>>>() with provider {
            RefreshTokenUseCase(
                GetNewbornRegistrations(instance()),
                instance(),
                instance(),
                instance()
            )
        }
        bind<StateRenderer<List<Item2>>>() with provider {
            StateRenderer<List<Item2>>(
                getNonNullActivity(),
                instance(),
                1,
                loadingViewId = R.id.fullLoadingView,
                loadingMessage = R.string.loading_information,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
        // Its three constructor values are resolved purely by type.
        bind<SelectNewbornViewModel>(tag = SelectNewbornViewModel::class.java.simpleName) with provider {
            SelectNewbornViewModel(
                instance(),
                instance(),
                instance()
            )
        }
    }
