package com.zalvotor.android.individual.my_services

import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.data.model.LabourImportationsDetailSummary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.profile.labour_importation.details.LabourImportationDetailsViewModelFactory
import com.zalvotor.android.individual.my_services.profile.labour_importation.details.LabourImportationRequestDetailsFragment
import com.zalvotor.android.individual.my_services.profile.labour_importation.details.LabourImportationRequestDetailsFragmentArgs
import com.zalvotor.android.individual.my_services.profile.labour_importation.details.LabourImportationRequestDetailsViewModel
import com.zalvotor.android.individual.my_services.profile.labour_importation.details.LabourImportationRequestDetailsViewModelFactory
import com.zalvotor.android.individual.my_services.profile.labour_importation.details.LabourImportationRequestFragment
import com.zalvotor.android.individual.my_services.profile.labour_importation.details.LabourImportationRequestFragmentArgs
import com.zalvotor.android.individual.my_services.profile.labour_importation.details.LabourImportationRequestViewModel
import com.zalvotor.android.individual.my_services.profile.labour_importation.list.LabourImportationsFragment
import com.zalvotor.android.individual.my_services.profile.labour_importation.list.LabourImportationsViewModel
import com.zalvotor.android.individual.my_services.profile.labour_importation.list.LabourImportationsViewObject
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.date.DateFormatter
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Builds the Kodein module for LabourImportationRequestFragment, reading its navigation arguments
 * when the module is built.
 */
fun LabourImportationRequestFragment.createLabourImportationDetailsModule() =
    Kodein.Module("LabourImportationDetailsModule") {
        // requestId is bound only when the fragment has arguments; without them, resolving
        // instance("requestId") below fails.
        this@createLabourImportationDetailsModule.arguments?.let {
            val args = LabourImportationRequestFragmentArgs.fromBundle(it)
            bind<String>("requestId") with provider { args.requestId }
        }

        bind<AsyncUseCase>() with refreshTokenProvider { AsyncUseCase() }

        bind<ErrorHandler>() with refreshTokenProvider { ErrorHandler() }

        // A provider binding, so each retrieval builds a new renderer. getNonNullActivity runs at
        // that point, so retrieve it only while the fragment is attached.
        bind<StateRenderer<List<Item2>>>() with provider {
            StateRenderer<List<Item2>>(
                this@createLabourImportationDetailsModule.getNonNullActivity(),
                instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        bind<LabourImportationRequestViewModel>() with provider {
            val viewModelFactory = LabourImportationDetailsViewModelFactory(
                requestId = instance("requestId"),
                auc = instance(),
                errorHandler = instance(),
                dateFormatter = instance()
            )

            // ViewModelProviders keeps one ViewModel per fragment ViewModelStore, so the factory
            // and its requestId are used only on first creation. Later retrievals return the
            // retained instance.
            ViewModelProviders.of(
                this@createLabourImportationDetailsModule,
                viewModelFactory
            ).get(LabourImportationRequestViewModel::class.java)
        }
    }

fun LabourImportationRequestDetailsFragment.createLabourImportationRequestDetailsModule() = Kodein.Module("LabourImportationDetailsModule") {
    // The summary is bound only when arguments exist; otherwise the factory's summary = instance()
    // cannot be resolved.
    this@createLabourImportationRequestDetailsModule.arguments?.let {
        val args = LabourImportationRequestDetailsFragmentArgs.fromBundle(it)
        bind<LabourImportationsDetailSummary>() with provider { args.summary }
    }

    bind<StateRenderer<List<Item2>>>() with provider {
        StateRenderer<List<Item2>>(
            this@createLabourImportationRequestDetailsModule.getNonNullActivity(),
            instance(),
            1,
            loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }

    bind<LabourImportationRequestDetailsViewModel>() with provider {
        val viewModelFactory = LabourImportationRequestDetailsViewModelFactory(
            summary = instance(),
            dateFormatter = instance()
        )

        // The ViewModel is scoped to this fragment's store, so the summary it was created with
        // stays in use while that store lives.
        ViewModelProviders.of(
            this@createLabourImportationRequestDetailsModule,
            viewModelFactory
        ).get(LabourImportationRequestDetailsViewModel::class.java)
    }
}

fun LabourImportationsFragment.createLabourImportationsModule() = Kodein.Module("LabourImportationsModule") {
    bind<AsyncUseCase>() with refreshTokenProvider { AsyncUseCase() }

    bind<ErrorHandler>() with refreshTokenProvider { ErrorHandler() }

    bind<DateFormatter>() with refreshTokenProvider { DateFormatter() }

    bind<StateRenderer<LabourImportationsViewObject>>() with provider {
        StateRenderer<LabourImportationsViewObject>(
            this@createLabourImportationsModule.getNonNullActivity(),
            instance(),
            1,
            loadingAnimation = R.drawable.individual_anim_loading_primary
        )
    }

    // Tagged with the class simple name, so lookups must pass the same tag. Each retrieval
    // constructs a new ViewModel, not one kept by ViewModelProviders.
    bind<LabourImportationsViewModel>(LabourImportationsViewModel::class.java.simpleName) with provider {
        LabourImportationsViewModel()
    }
}
