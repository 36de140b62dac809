/*
 * Builds the Kodein dependency modules for two delivery screens: one where delivery details are
 * entered and one where they are reviewed. Each module binds a CurrentStepContainer for its
 * fragment, several use cases keyed by their input and output types, a view model tagged by class
 * name and a StateRenderer for the screen's view object. Both set allowSilentOverride to false, so
 * binding the same type twice without declaring an override is rejected. The review module reads
 * the fragment's arguments when the module is built, so they must be set before that.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.model.DeliveryDocument
import com.zalvotor.android.data.model.DeliveryRequestTransaction
import com.zalvotor.android.data.model.DocumentDeliveryListModel
import com.zalvotor.android.data.model.FamilyCardPreInfo
import com.zalvotor.android.data.model.NationalAddress
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.delivery.details.AddDeliveryDetailsFragment
import com.zalvotor.android.individual.gov.service.delivery.details.AddDeliveryDetailsFragmentArgs
import com.zalvotor.android.individual.gov.service.delivery.details.AddDeliveryDetailsViewModel
import com.zalvotor.android.individual.gov.service.delivery.details.DeliveryDetails
import com.zalvotor.android.individual.gov.service.delivery.details.DeliveryDetailsViewObject
import com.zalvotor.android.individual.gov.service.delivery.review.DeliveryReviewViewObject
import com.zalvotor.android.individual.gov.service.delivery.review.ReviewDeliveryDetailsFragment
import com.zalvotor.android.individual.gov.service.delivery.review.ReviewDeliveryDetailsFragmentArgs
import com.zalvotor.android.individual.gov.service.delivery.review.ReviewDeliveryDetailsViewModel
import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import com.zalvotor.android.individual.navArgs
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.refreshTokenProvider
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.view.step.CurrentStepViewModel
import com.zenrenex.data.model.LocalizedValue
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

fun AddDeliveryDetailsFragment.createAddDeliveryDetailsModule(): Kodein.Module = Kodein.Module(
    name = "AddDeliveryDetailsModule",
    allowSilentOverride = false
) {
    // A provider binding builds a new container on every retrieval, joining the shared
    // CurrentStepViewModel with this fragment.
    bind<CurrentStepContainer>() with provider {
        CurrentStepContainer(
            instance<CurrentStepViewModel>(),
            this@createAddDeliveryDetailsModule
        )
    }
    // Use cases are told apart only by their generic input and output pair, so two use cases with
    // the same pair would clash here because silent overrides are off.
    bind<AsyncUseCase<Unit, List<NationalAddress>>>() with refreshTokenProvider {
        GetNationalAddressesProvider(this)
    }
    bind<AsyncUseCase<Boolean, UserDetailed>>() with refreshTokenProvider {
        GetUserDetailedProvider(this)
    }
    bind<AsyncUseCase<Unit, DocumentDeliveryListModel>>() with refreshTokenProvider {
        GetDocumentsAvailableForDeliveryProvider(this)
    }
    bind<AsyncUseCase<String, DeliveryDocument>>() with refreshTokenProvider {
        GetDeliveryDocumentByIdProvider(this)
    }
    bind<AsyncUseCase<Unit, FamilyCardPreInfo>>() with refreshTokenProvider {
        GetFamilyCardDeliveryPreInfoProvider(this)
    }
    // View models are tagged with their simple class name
    bind<AddDeliveryDetailsViewModel>(tag = AddDeliveryDetailsViewModel::class.java.simpleName) with provider {
        // The string lookup and argument parsing run inside the provider, so they happen each time
        // the view model is requested. The same message then fills both values of the
        // LocalizedValue.
        val noAddressMessage = getString(R.string.no_registered_address_message)
        val args by navArgs<AddDeliveryDetailsFragmentArgs>(arguments)
        AddDeliveryDetailsViewModel(
            getUser = instance(),
            getNationalAddresses = instance(),
            getDeliveryDocumentById = instance(),
            getFamilyCardDeliveryPreInfo = instance(),
            errorHandler = instance(),
            personId = args.personId,
            deliveryDocumentId = args.deliveryDocumentId,
            selectedDocument = args.selectedDocument,
            errorMessage = LocalizedValue(
                noAddressMessage,
                noAddressMessage
            )
        )
    }
    // The activity is looked up inside the provider, at the moment a renderer is requested, not
    // when the module is built.
    bind<StateRenderer<DeliveryDetailsViewObject>>() with provider {
        StateRenderer<DeliveryDetailsViewObject>(
            this@createAddDeliveryDetailsModule
                .nonNullActivity,
            instance(),
            1,
            loadingViewId = R.id.fullLoadingView,
            loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }
}

/**
 * The review module binds the use cases it needs on its own because it does not include the
 * add module.
 */
fun ReviewDeliveryDetailsFragment.createReviewDeliveryDetailsModule(): Kodein.Module = Kodein.Module(
    name = "ReviewDeliveryDetailsModule",
    allowSilentOverride = false
) {
    // Same per-retrieval container as in the add module, but tied to the review fragment.
    bind<CurrentStepContainer>() with provider {
        CurrentStepContainer(
            instance<CurrentStepViewModel>(),
            this@createReviewDeliveryDetailsModule
        )
    }
    // Only bound when the fragment was given arguments
    this@createReviewDeliveryDetailsModule.arguments?.let { arguments ->
        bind<ReviewDeliveryDetailsFragmentArgs>() with provider {
            // The bundle is captured when the module is built, but it is parsed again on every
            // retrieval.
            ReviewDeliveryDetailsFragmentArgs.fromBundle(
                bundle = arguments
            )
        }
    }
    // This repeats the null check from above. With no arguments, neither DeliveryDetails nor the
    // fragment args get a binding, so any dependency that needs them fails when it is resolved.
    this@createReviewDeliveryDetailsModule.arguments?.let { arguments ->
        bind<DeliveryDetails>() with provider(DeliveryDetailsFromBundle(arguments))
    }
    // This use case turns the reviewed DeliveryDetails into a DeliveryRequestTransaction. The one
    // below takes no input and yields a String.
    bind<AsyncUseCase<DeliveryDetails, DeliveryRequestTransaction>>() with refreshTokenProvider {
        DocumentSession(this)
    }
    bind<AsyncUseCase<Unit, String>>() with refreshTokenProvider {
        FamilyCardSession(this)
    }
    bind<AsyncUseCase<IsServiceValid.Input, Unit>>() with refreshTokenProvider {
        IsServiceValidBinding(this)
    }
    // View models are tagged with their simple class name
    bind<ReviewDeliveryDetailsViewModel>(tag = ReviewDeliveryDetailsViewModel::class.java.simpleName) with provider {
        // Building the view model is handed to ReviewDeliveryDetailsViewModelBinding, which
        // receives the binding context.
        ReviewDeliveryDetailsViewModelBinding(this)
    }
    bind<StateRenderer<DeliveryReviewViewObject>>() with provider {
        // This matches the add screen's renderer except for the extra positional false argument.
        StateRenderer<DeliveryReviewViewObject>(
            this@createReviewDeliveryDetailsModule
                .nonNullActivity,
            instance(),
            1,
            false,
            loadingViewId = R.id.fullLoadingView,
            loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }
}
