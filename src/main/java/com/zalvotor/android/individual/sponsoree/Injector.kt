/*
 * Builds the Kodein dependency modules for the sponsoree profile screen and the sponsorees list
 * screen. Each module binds the screen's repository, its use cases, its view model and the
 * StateRenderers that draw loading and content states. Use cases are registered through
 * refreshTokenProvider and everything else through a plain provider, so a fresh instance is built
 * on each lookup. The private builders at the end supply the objects each binding returns.
 */
package com.zalvotor.android.individual.sponsoree

import android.content.Intent
import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.data.repository.SponsoreeRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.person.list.PersonsViewModel
import com.zalvotor.android.individual.common.person.model.PersonItem
import com.zalvotor.android.individual.gov.service.visa.download.DownloadVisaPdfInput
import com.zalvotor.android.individual.sponsoree.list.SponsoreesFragment
import com.zalvotor.android.individual.sponsoree.profile.PersonViewObject
import com.zalvotor.android.individual.sponsoree.profile.SponsoreeProfileFragment
import com.zalvotor.android.individual.sponsoree.profile.SponsoreeProfileViewModel
import com.zalvotor.android.individual.sponsoree.profile.usecase.GetPersonInput
import com.zalvotor.android.individual.bindViewModel
import com.zalvotor.android.individual.sponsoree.list.usecase.GetPersonsInput
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.refreshTokenProvider
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.AppPreferences
import org.kodein.di.Kodein
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * personId and transferSummary are captured by this closure and handed to every
 * SponsoreeProfileViewModel the module provides; a null summary is passed through unchanged.
 */
fun SponsoreeProfileFragment.createSponsoreeProfileModule(
    personId: String,
    transferSummary: SponsorshipTransferCaseSummary?
) = Kodein.Module("SponsoreeProfileModule") {
    bind<SponsoreeRepository>() with provider {
        sponsoreeRepository()
    }
    bind<AsyncUseCase<GetPersonInput, PersonDetails>>() with refreshTokenProvider {
        getPersonUseCase()
    }
    // Each bare instance() is resolved by Kodein from the type of its constructor parameter. The
    // language is read from AppPreferences when the view model is created, so each new view model
    // takes the language current at that moment.
    bindViewModel<SponsoreeProfileViewModel>() with provider {
        SponsoreeProfileViewModel(
            instance(),
            instance(),
            personId,
            transferSummary,
            instance(),
            instance(),
            instance(),
            instance(),
            instance<AppPreferences>().getLanguage()
        )
    }
    // This binding carries the tag "profileStateRenderer", so a consumer must ask for that tag to
    // get it; an untagged request for StateRenderer<PersonViewObject> will not match it.
    bind<StateRenderer<PersonViewObject>>("profileStateRenderer") with provider {
        StateRenderer(
            nonNullActivity,
            instance(),
            1,
            loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }
    bind<AsyncUseCase<DownloadVisaPdfInput, PdfDownloadResponse>>() with refreshTokenProvider {
        downloadVisaPdfUseCase()
    }
    // This renderer, used for the visa PDF download result, shows loading in bubbleLoadingView and
    // not in the renderer's default loading view.
    bind<StateRenderer<Intent?>>() with provider {
        StateRenderer<Intent?>(
            nonNullActivity,
            instance(),
            1,
            loadingViewId = R.id.bubbleLoadingView,
            loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }
}

/**
 * Each bind() from takes its bound type from the builder's return type. Two builders that return
 * the same type would collide in this module.
 */
fun SponsoreesFragment.createSponsoreesModule() = Kodein.Module("MySponsoreesModule") {
    bind() from provider {
        sponsoreesRepository()
    }
    bind() from refreshTokenProvider {
        sponsoreesUseCase1()
    }
    bind() from refreshTokenProvider {
        sponsoreesUseCase2()
    }
    bind() from refreshTokenProvider {
        sponsoreesUseCase3()
    }
    bind() from provider {
        sponsoreesUseCase4()
    }

    bind<StateRenderer<List<PersonItem>>>() with provider {
        StateRenderer<List<PersonItem>>(
            nonNullActivity,
            instance(),
            1,
            loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }

    bind<StateRenderer<List<AuthorizerItem>>>() with provider {
        StateRenderer<List<AuthorizerItem>>(
            nonNullActivity,
            instance(),
            1,
            loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }

    bind() from refreshTokenProvider {
        sponsoreesUseCase5()
    }

    // PersonsViewModel is built by PersonsViewModelFactory, which receives no arguments here.
    bindViewModel<PersonsViewModel>() with provider {
        PersonsViewModelFactory()
    }
}

// The builders the modules above call; each one takes its dependencies from the bindings in scope.
private fun NoArgBindingKodein<*>.sponsoreeRepository(): SponsoreeRepository = SponsoreeRepositoryFactory(this)

/**
 * Like the other builders that pass this, it hands the binding context to the factory so the
 * factory can resolve its own dependencies.
 */
private fun NoArgBindingKodein<*>.getPersonUseCase() = GetSponsoredPersonDetailsFactory(this)

private fun NoArgBindingKodein<*>.downloadVisaPdfUseCase() = DownloadVisaPdfFactory(this)

private fun NoArgBindingKodein<*>.sponsoreesRepository(): SponsoreeRepository = SponsoreeRepositoryFactory(this)

/**
 * This builder and the ones after it pass nothing from the binding context to their factories.
 */
private fun NoArgBindingKodein<Any?>.sponsoreesUseCase1() = GetSponsoredPersonsFactory()

private fun NoArgBindingKodein<Any?>.sponsoreesUseCase2() = GetTransferCasesFactory()

private fun NoArgBindingKodein<Any?>.sponsoreesUseCase3() = GetAuthorizersFactory()

/**
 * The declared return type fixes this binding's key as AsyncUseCase<GetPersonsInput,
 * List<PersonItem>>, whatever concrete type the factory produces.
 */
private fun NoArgBindingKodein<Any?>.sponsoreesUseCase4(): AsyncUseCase<GetPersonsInput, List<PersonItem>> =
    GetSponsoredPersonsAndTransferCasesFactory()

private fun NoArgBindingKodein<Any?>.sponsoreesUseCase5() = GetUserDetailedFactory()
