/*
 * Builds two Kodein dependency modules, one for the family-member profile screen and one for the
 * family list screen, each declaring how its repository, async use cases, state renderers and view
 * model get built. Each module binds its own FamilyRepository, so either screen can resolve it
 * without the other module. Use cases go through refreshTokenProvider with factories that receive
 * the binding context, while plain objects use provider, which builds a fresh instance on every
 * request. Renderers take the fragment's activity through getNonNullActivity at the moment each
 * one is provided.
 */
package com.zalvotor.android.individual.family

import android.content.Intent

import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.TravelPermit
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.repository.FamilyRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.person.list.PersonsViewModel
import com.zalvotor.android.individual.common.person.model.PersonItem
import com.zalvotor.android.individual.family.list.MyFamilyFragment
import com.zalvotor.android.individual.family.profile.FamilyMemberProfileFragment
import com.zalvotor.android.individual.family.profile.FamilyMemberProfileViewModel
import com.zalvotor.android.individual.gov.service.travel_permits.issue.usecases.GetTravelingPermits
import com.zalvotor.android.individual.gov.service.visa.download.DownloadVisaPdfInput
import com.zalvotor.android.individual.sponsoree.profile.PersonViewObject
import com.zalvotor.android.individual.sponsoree.list.usecase.GetPersonsInput
import com.zalvotor.android.individual.sponsoree.profile.usecase.GetPersonInput
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.refreshTokenProvider
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.StateRenderer

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * personId is captured by the view model provider, so every view model this module creates is tied
 * to that one person.
 */
fun FamilyMemberProfileFragment.createFamilyMemberProfileModule(personId: String): Kodein.Module {
    return Kodein.Module("FamilyMemberProfileModule") {
        // The three constructor arguments are resolved by type from whatever Kodein container
        // imports this module.
        bind<FamilyRepository>() with provider { FamilyRepository(instance(), instance(), instance()) }
        bind<AsyncUseCase<GetPersonInput, PersonDetails>>() with refreshTokenProvider {
            GetFamilyMemberFactory(this)
        }
        bind<AsyncUseCase<String, TravelPermit>>() with refreshTokenProvider {
            GetTravelDetailsFactory(this)
        }
        // View models are bound under their class's simple name
        bind<FamilyMemberProfileViewModel>(FamilyMemberProfileViewModel::class.java.simpleName) with provider {
            // Arguments are resolved by type from the bindings here and in the outer container,
            // with personId passed third, so a change to the constructor's parameter order must be
            // mirrored in this list.
            FamilyMemberProfileViewModel(
                instance(), instance(), personId, instance(),
                instance(), instance(), instance(), instance(),
                instance()
            )
        }
        // Lookups must pass the "profileStateRenderer" tag, because an untagged request for this
        // type matches no binding.
        bind<StateRenderer<PersonViewObject>>("profileStateRenderer") with provider {
            StateRenderer(
                getNonNullActivity(),
                instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
        bind<AsyncUseCase<DownloadVisaPdfInput, PdfDownloadResponse>>() with refreshTokenProvider {
            DownloadVisaPdfBinding.instance(this)
        }

        // This renderer is untagged and is found by its Intent? type alone; unlike the profile
        // renderer, it shows loading in bubbleLoadingView.
        bind<StateRenderer<Intent?>>() with provider {
            StateRenderer(
                getNonNullActivity(),
                instance(),
                1,
                loadingViewId = R.id.bubbleLoadingView,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }
}

/**
 * Takes no id, so every binding here serves the whole family list rather than one member.
 */
fun MyFamilyFragment.createMyFamilyMembersModule(): Kodein.Module {
    return Kodein.Module("MyFamilyMembersModule") {
        bind<FamilyRepository>() with provider { FamilyRepository(instance(), instance(), instance()) }
        bind<AsyncUseCase<GetPersonsInput, List<PersonItem>>>() with refreshTokenProvider {
            FamilyMembersFactory(this)
        }
        // GetTravelingPermits receives one dependency resolved by type, while the factories around
        // it receive the whole binding context.
        bind<AsyncUseCase<String, List<TravelPermit>>>() with refreshTokenProvider {
            GetTravelingPermits(instance())
        }
        bind<StateRenderer<List<PersonItem>>>() with provider {
            StateRenderer(
                getNonNullActivity(),
                instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
        // Same arguments as the renderer above; Kodein keeps the two apart only by the list's
        // element type.
        bind<StateRenderer<List<AuthorizerItem>>>() with provider {
            StateRenderer(
                getNonNullActivity(),
                instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        bind<AsyncUseCase<Boolean, List<AuthorizerItem>>>() with refreshTokenProvider {
            AuthorizersFactory(this)
        }
        bind<AsyncUseCase<Boolean, UserDetailed>>() with refreshTokenProvider {
            UserDetailedFactory(this)
        }

        // View models are bound under their class's simple name
        bind<PersonsViewModel>(PersonsViewModel::class.java.simpleName) with provider {
            // The factory gets the binding context and builds the view model from it, and the
            // simple-name tag must match at lookup.
            PersonsViewModelFactory(this)
        }
    }
}
