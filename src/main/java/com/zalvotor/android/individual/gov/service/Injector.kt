/*
 * Builds one Kodein module per government-service or missing-document screen, each as an extension
 * on that screen's fragment so its bindings can read the fragment's arguments, activity and string
 * resources. Each module binds what its screen needs: the async use cases, the StateRenderer
 * instances, a CurrentStepContainer and the view model. The view model bindings pull their
 * collaborators through instance() or instanceOrNull(), so shared types this file never binds,
 * such as the error handler, date formatter and app preferences, must come from elsewhere in the
 * container. Navigation arguments are parsed either eagerly, when the module function runs, with
 * bindings added only if a bundle exists, or lazily inside a provider at lookup time.
 */
package com.zalvotor.android.individual.gov.service

import android.content.Intent
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.MissingDocumentType
import com.zalvotor.android.data.model.NonIqamaWorkerData
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.RenewPassportData
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.issue_iqama.add_details.AddIqamaDetailsFragment
import com.zalvotor.android.individual.gov.service.issue_iqama.add_details.AddIqamaDetailsViewModel
import com.zalvotor.android.individual.gov.service.issue_iqama.review.IssueIqamaTransactionViewObject
import com.zalvotor.android.individual.gov.service.issue_iqama.review.ReviewIssueIqamaFragment
import com.zalvotor.android.individual.gov.service.issue_iqama.review.ReviewIssueIqamaFragmentArgs
import com.zalvotor.android.individual.gov.service.issue_iqama.review.ReviewIssueIqamaViewModel
import com.zalvotor.android.individual.gov.service.passport.issue.add_details.AddPassportDetailsFragment
import com.zalvotor.android.individual.gov.service.passport.issue.add_details.AddPassportDetailsViewModel
import com.zalvotor.android.individual.gov.service.passport.issue.add_details.AddPassportPeriodFragment
import com.zalvotor.android.individual.gov.service.passport.issue.add_details.AddPassportPeriodFragmentArgs
import com.zalvotor.android.individual.gov.service.passport.issue.add_details.AddPassportPeriodViewModel
import com.zalvotor.android.individual.gov.service.passport.issue.review.ImageSource
import com.zalvotor.android.individual.gov.service.passport.issue.review.ReviewIssuePassportFragment
import com.zalvotor.android.individual.gov.service.passport.issue.review.ReviewIssuePassportFragmentArgs
import com.zalvotor.android.individual.gov.service.passport.issue.review.ReviewIssuePassportViewModel
import com.zalvotor.android.individual.gov.service.passport.print.PrintDeliveryFormFragment
import com.zalvotor.android.individual.gov.service.passport.print.PrintDeliveryFormFragmentArgs
import com.zalvotor.android.individual.gov.service.passport.print.PrintDeliveryViewModel
import com.zalvotor.android.individual.gov.service.passport.print.PrintDeliveryViewModelFactory
import com.zalvotor.android.individual.gov.service.passport.renew.add_details.AddRenewPassportPeriodFragment
import com.zalvotor.android.individual.gov.service.passport.renew.add_details.AddRenewPassportPeriodViewModel
import com.zalvotor.android.individual.gov.service.passport.renew.review.ReviewRenewPassportFragment
import com.zalvotor.android.individual.gov.service.passport.renew.review.ReviewRenewPassportFragmentArgs
import com.zalvotor.android.individual.gov.service.passport.renew.review.ReviewRenewPassportViewModel
import com.zalvotor.android.individual.gov.service.passport.renew.select_branch.RenewPassportSelectBranchFragment
import com.zalvotor.android.individual.gov.service.passport.renew.select_branch.RenewPassportSelectBranchFragmentArgs
import com.zalvotor.android.individual.gov.service.passport.renew.select_branch.RenewPassportSelectBranchViewModel
import com.zalvotor.android.individual.gov.service.renew_iqama.review.RenewIqamaViewObject
import com.zalvotor.android.individual.gov.service.renew_iqama.review.ReviewRenewIqamaFragment
import com.zalvotor.android.individual.gov.service.renew_iqama.review.ReviewRenewIqamaViewModel
import com.zalvotor.android.individual.gov.service.validation.ServiceValidationFragment
import com.zalvotor.android.individual.gov.service.validation.ServiceValidationFragmentArgs
import com.zalvotor.android.individual.gov.service.validation.ServiceValidationViewModel
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.review.VisaIssuedViewObject
import com.zalvotor.android.individual.my_services.missing_documents.add_details.AddMissingDocumentDetailsFragment
import com.zalvotor.android.individual.my_services.missing_documents.add_details.AddMissingDocumentDetailsFragmentArgs
import com.zalvotor.android.individual.my_services.missing_documents.add_details.AddMissingDocumentDetailsViewModel
import com.zalvotor.android.individual.my_services.missing_documents.alert.MissingDocumentsAlertFragment
import com.zalvotor.android.individual.my_services.missing_documents.alert.MissingDocumentsAlertFragmentArgs
import com.zalvotor.android.individual.my_services.missing_documents.alert.MissingDocumentsAlertViewModel
import com.zalvotor.android.individual.my_services.missing_documents.choose_document.ChooseDocumentFragment
import com.zalvotor.android.individual.my_services.missing_documents.choose_document.ChooseDocumentViewModel
import com.zalvotor.android.individual.my_services.missing_documents.review.MissingDocumentSuccessViewObject
import com.zalvotor.android.individual.my_services.missing_documents.review.ReviewMissingDocumentFragment
import com.zalvotor.android.individual.my_services.missing_documents.review.ReviewMissingDocumentViewModel
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import com.zalvotor.android.data.model.IqamaDetailsInfo
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.individual.gov.service.issue_iqama.usecase.IssueIqamaInput
import com.zalvotor.android.individual.gov.service.renew_iqama.usecases.GetIqamaDetailsInput
import com.zalvotor.android.individual.gov.service.renew_iqama.usecases.RenewIqamaInput
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.usecase.CreateVisaInput
import com.zenrenex.common.extensions.refreshTokenProvider
import com.zenrenex.common.usecase.AsyncUseCase
import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import com.zalvotor.android.data.model.DocumentAlertType
import com.zalvotor.android.data.model.IssuePassportData
import com.zalvotor.android.data.model.MissingDocumentData
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.model.NationalAddress
import com.zalvotor.android.data.model.PassportPreInfo
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.gov.service.passport.issue.usecase.GetPassportPreviewInfo
import com.zalvotor.android.individual.gov.service.passport.issue.usecase.IssuePassportInput
import com.zalvotor.android.individual.gov.service.passport.issue.usecase.PassportPreviewInfoInput
import com.zalvotor.android.individual.gov.service.passport.print.usecase.GetPrintDeliveryForm
import com.zalvotor.android.individual.gov.service.passport.print.usecase.PrintDeliveryFormInput
import com.zalvotor.android.individual.gov.service.passport.renew.usecases.RenewPassportInput
import com.zalvotor.android.individual.my_services.missing_documents.usecases.GetMissingDocuments
import com.zalvotor.android.individual.my_services.missing_documents.usecases.ReportMissingDocuments
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * The module for the validation screen. isAnonymous is settled once, while this function builds
 * the module, and every view model the provider creates later captures that same value.
 */
fun ServiceValidationFragment.createServiceValidationModule() =
    Kodein.Module(name = "ServiceValidationModule") {

        // singleton gives one ServiceValidationBundle per container that imports this module,
        // shared by everything that asks for it. The provider bindings below build a new object on
        // every lookup instead.
        bind<ServiceValidationBundle>() with singleton {
            ServiceValidationBundle()
        }
        // The use case is bound to a ready-made provider function rather than an inline block. It
        // is keyed by its full generic type, so only a request for
        // AsyncUseCase<IsServiceValid.Input, Unit> resolves to it. It is the only AsyncUseCase
        // binding in this file not made through refreshTokenProvider.
        bind<AsyncUseCase<IsServiceValid.Input, Unit>>() with provider(ServiceValidationUseCaseProvider)

        // Nav args are only read when the fragment was opened with arguments
        var isAnonymous = false
        if (arguments != null) {
            // Calling .value resolves the lazy args delegate on the spot. For example, a fragment
            // opened with isAnonymous = true hands true to every view model built below, and one
            // opened with no bundle keeps false.
            isAnonymous = navArgs<ServiceValidationFragmentArgs>().value.isAnonymous
        }

        // The tag is the class's simple name, "ServiceValidationViewModel", so only a lookup that
        // passes that exact tag finds this binding; an untagged lookup of the type does not match.
        // Each lookup builds a fresh view model, and no ViewModelProviders store is involved here.
        bind<ServiceValidationViewModel>(tag = ServiceValidationViewModel::class.java.simpleName) with provider {
            ServiceValidationViewModel(
                serviceTypes = instance(),
                serviceBeneficiary = instance(),
                isServiceValid = instance(),
                errorHandler = instance(),
                isAnonymous = isAnonymous
            )
        }

        // The renderer for the Unit-result validation call. While the call runs, it shows the
        // resource-verification loading message with the primary loading animation.
        bind<StateRenderer<Unit>>() with provider {
            StateRenderer<Unit>(
                nonNullActivity,
                instance(),
                1,
                loadingMessage = R.string.resource_verification_loading_message,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }

/**
 * The module for the add-iqama-details step. It binds two renderers, the view model and the step
 * container, and takes the sponsoree, lookup use case and services from the container.
 */
fun AddIqamaDetailsFragment.createAddIqamaDetailsModule() =
    Kodein.Module(name = "AddIqamaDetailsModule") {

        // Both StateRenderer bindings in this module can coexist because Kodein's generic bind
        // keys on the full type argument. Pair<String, NonIqamaWorkerData> and List<LookupItem>
        // are therefore separate entries.
        bind<StateRenderer<Pair<String, NonIqamaWorkerData>>>() with provider {
            StateRenderer<Pair<String, NonIqamaWorkerData>>(nonNullActivity, instance())
        }

        // The lookup renderer passes hideContentView = true. The worker-data renderer above relies
        // only on the constructor defaults after the activity and the container argument.
        bind<StateRenderer<List<LookupItem>>>() with provider {
            StateRenderer<List<LookupItem>>(
                nonNullActivity,
                instance(),
                1,
                hideContentView = true,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // The three placeholder LookupItems are built through the fragment's getString each time
        // this provider runs. The view model must therefore be requested while the fragment is
        // attached, or getString throws. otherCity comes from instanceOrNull() and is null when
        // the container holds no binding of that type.
        bind<AddIqamaDetailsViewModel>(tag = AddIqamaDetailsViewModel::class.java.simpleName) with provider {
            AddIqamaDetailsViewModel(
                sponsoree = instance(),
                getLookup = instance(),
                errorHandler = instance(),
                defaultCountry = LookupItem(name = getString(R.string.select_country)),
                defaultCity = LookupItem(name = getString(R.string.select_city)),
                otherCity = instanceOrNull(),
                defaultMaritalStatus = LookupItem(name = getString(R.string.select_marital_status)),
                individualServices = instance(),
                appPreferences = instance()
            )
        }

        // The labelled this passes the fragment itself, not the module builder, together with one
        // collaborator resolved from the container. Every screen module in this file that binds a
        // CurrentStepContainer follows this pattern.
        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(instance(), fragment = this@createAddIqamaDetailsModule)
        }
    }

/**
 * The module for the passport details step. It is the first of two modules here whose view model
 * is obtained through ViewModelProviders rather than by calling its constructor directly.
 */
fun AddPassportDetailsFragment.createPassportDetailsModule() =
    Kodein.Module(name = "AddPassportDetailsModule") {

        // This uses refreshTokenProvider instead of provider. The block hands its own receiver to
        // PassportDetailsNationalAddressesBinding, which builds the use case, so the use case's
        // dependencies are resolved there rather than listed here.
        bind<AsyncUseCase<Unit, List<NationalAddress>>>() with refreshTokenProvider {
            PassportDetailsNationalAddressesBinding(this)
        }

        // This renderer names R.id.fullLoadingView as its loadingViewId, so the loading state is
        // routed to that view rather than to the renderer's default.
        bind<StateRenderer<AddPassportDetailsViewModel.IssuePassportDetailsViewObject>>() with provider {
            StateRenderer<AddPassportDetailsViewModel.IssuePassportDetailsViewObject>(
                nonNullActivity,
                instance(),
                1,
                loadingViewId = R.id.fullLoadingView,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(instance(), fragment = this@createPassportDetailsModule)
        }

        // ViewModelProviders.of(fragment, factory).get returns the view model already stored for
        // this fragment if one exists, so the factory only creates it on the first request. The
        // four instance() lookups still run on every retrieval, because the provider rebuilds the
        // factory object each time.
        bind<AddPassportDetailsViewModel>() with provider {
            ViewModelProviders.of(
                this@createPassportDetailsModule,
                AddPassportDetailsFragment.AddPassportDetailsModelFactory(
                    errorHandler = instance(),
                    getUserDetailed = instance(),
                    getNationalAddresses = instance(),
                    getPassportBeneficiary = instance()
                )
            ).get(AddPassportDetailsViewModel::class.java)
        }
    }

/**
 * The module for choosing the issued passport's period. The IssuePassportData collected by the
 * previous step arrives through the navigation arguments.
 */
fun AddPassportPeriodFragment.createPassportPeriodModule() =
    Kodein.Module(name = "addPassportPeriodModule") {

        // fromBundle runs once, while the module is built, and the binding exists only when the
        // fragment has a bundle. Without one, any instance<IssuePassportData>() lookup must be
        // satisfied by another binding in the container, or it fails as not found.
        arguments?.let { bundle ->
            val args = AddPassportPeriodFragmentArgs.fromBundle(bundle)
            bind<IssuePassportData>() with provider {
                args.issuePassportData
            }
        }

        // This renderer keeps the constructor defaults: no custom loading view, message or
        // animation.
        bind<StateRenderer<AddPassportPeriodViewModel.IssuePassportPeriodViewObject>>() with provider {
            StateRenderer<AddPassportPeriodViewModel.IssuePassportPeriodViewObject>(nonNullActivity, instance())
        }

        // PassportPeriodViewModelBinding builds the view model from the provider's receiver, so
        // its constructor arguments are resolved inside that helper, not here. Requests must carry
        // the class-name tag.
        bind<AddPassportPeriodViewModel>(tag = AddPassportPeriodViewModel::class.java.simpleName) with provider {
            PassportPeriodViewModelBinding(this)
        }

        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(instance(), fragment = this@createPassportPeriodModule)
        }
    }

/**
 * The module for the issue-passport review screen. It binds the issue and preview use cases, three
 * renderers (screen content, issue result and preview image), and the view model that drives all
 * of them.
 */
fun ReviewIssuePassportFragment.createReviewIssuePassportModule() =
    Kodein.Module(name = "IssuePassportModule") {

        // The same eager, bundle-guarded parse as the period step, so the review screen reads the
        // IssuePassportData handed over through navigation. The view model's issuePassportData =
        // instance() depends on this binding being present.
        arguments?.let { bundle ->
            val args = ReviewIssuePassportFragmentArgs.fromBundle(bundle)
            bind<IssuePassportData>() with provider {
                args.issuePassportData
            }
        }

        // The issue call is built by ServiceSessionIssuePassportBinding from the block's receiver
        // and is keyed by IssuePassportInput to PassportTransaction.
        bind<AsyncUseCase<IssuePassportInput, PassportTransaction>>() with refreshTokenProvider {
            ServiceSessionIssuePassportBinding(this)
        }

        // The preview-info use case takes a single collaborator from the container. The renew
        // review module declares an identical binding.
        bind<AsyncUseCase<PassportPreviewInfoInput, PassportPreInfo>>() with refreshTokenProvider {
            GetPassportPreviewInfo(instance())
        }

        // The content renderer: it uses the full loading view and the primary animation, with no
        // loading message.
        bind<StateRenderer<ReviewIssuePassportViewModel.ViewObject>>() with provider {
            StateRenderer<ReviewIssuePassportViewModel.ViewObject>(
                nonNullActivity,
                instance(),
                1,
                loadingViewId = R.id.fullLoadingView,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // The renderer for the issue result. It passes false and R.id.fullLoadingView
        // positionally, and shows the issue_passport string while the request is pending.
        bind<StateRenderer<ReviewIssuePassportViewModel.ReviewPassportViewObject>>() with provider {
            StateRenderer<ReviewIssuePassportViewModel.ReviewPassportViewObject>(
                nonNullActivity,
                instance(),
                1,
                false,
                R.id.fullLoadingView,
                loadingMessage = R.string.issue_passport,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // The renderer for the passport preview image. It is configured like the issue-result
        // renderer, except that its loading message is preview_passport.
        bind<StateRenderer<ImageSource>>() with provider {
            StateRenderer<ImageSource>(
                nonNullActivity,
                instance(),
                1,
                false,
                R.id.fullLoadingView,
                loadingMessage = R.string.preview_passport,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(instance(), fragment = this@createReviewIssuePassportModule)
        }

        // issuePassport and getPassportPreInfo resolve to the two refreshTokenProvider bindings
        // above through their generic types. getPassportBeneficiary, errorHandler and
        // dateFormatter are not bound in this module and must come from the container.
        bind<ReviewIssuePassportViewModel>(tag = ReviewIssuePassportViewModel::class.java.simpleName) with provider {
            ReviewIssuePassportViewModel(
                issuePassportData = instance(),
                getPassportBeneficiary = instance(),
                issuePassport = instance(),
                getPassportPreInfo = instance(),
                errorHandler = instance(),
                dateFormatter = instance()
            )
        }

    }

/**
 * The module for the print-delivery-form screen. It binds the PDF download use case, two renderers
 * and a view model retained through ViewModelProviders.
 */
fun PrintDeliveryFormFragment.createPrintDeliveryFormModule() =
    Kodein.Module(name = "PrintDeliveryFormModule") {

        // The use case maps a PrintDeliveryFormInput to a PdfDownloadResponse and takes one
        // collaborator from the container.
        bind<AsyncUseCase<PrintDeliveryFormInput, PdfDownloadResponse>>() with refreshTokenProvider {
            GetPrintDeliveryForm(instance())
        }

        // A Unit renderer with the constructor defaults. It is distinct from the Intent renderer
        // below only by its generic type.
        bind<StateRenderer<Unit>>() with provider {
            StateRenderer<Unit>(nonNullActivity, instance())
        }

        // The Intent renderer uses the primary loading animation. An Intent is the result type the
        // view model hands to it.
        bind<StateRenderer<Intent>>() with provider {
            StateRenderer<Intent>(
                nonNullActivity,
                instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // isMinor is read through navArgs inside the provider, so the arguments are parsed at
        // lookup time, and the lookup throws if the fragment has no bundle. personDetails uses
        // instanceOrNull(), so a missing PersonDetails binding gives null instead of an error.
        bind<PrintDeliveryViewModel>() with provider {
            ViewModelProviders.of(
                this@createPrintDeliveryFormModule,
                PrintDeliveryViewModelFactory(
                    personDetails = instanceOrNull(),
                    passportBeneficiaryType = instance(),
                    getPassportPdf = instance(),
                    errorHandler = instance(),
                    filesDirectory = instance(),
                    pdfViewerIntentFactory = instance(),
                    isMinor = navArgs<PrintDeliveryFormFragmentArgs>().value.isMinor
                )
            ).get(PrintDeliveryViewModel::class.java)
        }
    }

/**
 * The renew-passport review module. It has the same shape as the issue review module, but carries
 * RenewPassportData, a renew use case and renderer types of its own.
 */
fun ReviewRenewPassportFragment.createReviewRenewPassportModule() =
    Kodein.Module(name = "RenewPassportModule") {

        // The RenewPassportData binding exists only when the fragment was opened with a bundle.
        // fromBundle runs once, while the module is being built.
        arguments?.let { bundle ->
            val args = ReviewRenewPassportFragmentArgs.fromBundle(bundle)
            bind<RenewPassportData>() with provider {
                args.renewPassportData
            }
        }

        // The renew call is constructed by ReviewRenewPassportServiceSessionProvider from the
        // block's receiver and is keyed by RenewPassportInput to PassportTransaction.
        bind<AsyncUseCase<RenewPassportInput, PassportTransaction>>() with refreshTokenProvider {
            ReviewRenewPassportServiceSessionProvider(this)
        }

        // The content renderer for the renew review, using the full loading view and the primary
        // animation.
        bind<StateRenderer<ReviewRenewPassportViewModel.ViewObject>>() with provider {
            StateRenderer<ReviewRenewPassportViewModel.ViewObject>(
                nonNullActivity,
                instance(),
                1,
                loadingViewId = R.id.fullLoadingView,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // The renderer for the renew result. It passes false and the full loading view
        // positionally and shows the renew_passport string while loading.
        bind<StateRenderer<ReviewRenewPassportViewModel.ReviewRenewPassportViewObject>>() with provider {
            StateRenderer<ReviewRenewPassportViewModel.ReviewRenewPassportViewObject>(
                nonNullActivity,
                instance(),
                1,
                false,
                R.id.fullLoadingView,
                loadingMessage = R.string.renew_passport,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // This is identical to the preview-info binding in the issue review module, keyed by
        // PassportPreviewInfoInput to PassportPreInfo.
        bind<AsyncUseCase<PassportPreviewInfoInput, PassportPreInfo>>() with refreshTokenProvider {
            GetPassportPreviewInfo(instance())
        }

        // The passport preview renderer, configured exactly like its counterpart in the issue
        // review module.
        bind<StateRenderer<ImageSource>>() with provider {
            StateRenderer<ImageSource>(
                nonNullActivity,
                instance(),
                1,
                false,
                R.id.fullLoadingView,
                loadingMessage = R.string.preview_passport,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(instance(), fragment = this@createReviewRenewPassportModule)
        }

        // ReviewRenewPassportViewModelProvider builds the view model from the provider's receiver.
        // Its lookups must use the class-name tag.
        bind<ReviewRenewPassportViewModel>(tag = ReviewRenewPassportViewModel::class.java.simpleName) with provider {
            ReviewRenewPassportViewModelProvider(this)
        }

    }

/**
 * The module for entering missing-document details. Its view model needs only the parsed document
 * data and a date formatter.
 */
fun AddMissingDocumentDetailsFragment.createMissingDocumentAddDetailsModule() =
    Kodein.Module(name = "missingDocumentAddDetailsModule") {

        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(instance(), fragment = this@createMissingDocumentAddDetailsModule)
        }

        // The MissingDocumentData binding is added only when a bundle is present. The view model's
        // missingDocumentData = instance() relies on it.
        arguments?.let { bundle ->
            val args = AddMissingDocumentDetailsFragmentArgs.fromBundle(bundle)
            bind<MissingDocumentData>() with provider {
                args.missingDocumentData
            }
        }

        // Each lookup builds a new view model around the current MissingDocumentData binding and
        // the container's date formatter.
        bind<AddMissingDocumentDetailsViewModel>(tag = AddMissingDocumentDetailsViewModel::class.java.simpleName) with provider {
            AddMissingDocumentDetailsViewModel(
                missingDocumentData = instance(),
                dateFormatter = instance()
            )
        }

    }

/**
 * The module for reviewing and submitting a missing-document report. It binds the report use case,
 * the document data, the view model and two renderers.
 */
fun ReviewMissingDocumentFragment.createReviewMissingDocumentModule() =
    Kodein.Module(name = "reviewMissingDocumentModule") {

        // The report use case is keyed by ReportMissingDocumentsInput to MissingDocumentSummary
        // and takes one collaborator from the container.
        bind<AsyncUseCase<ReportMissingDocuments.ReportMissingDocumentsInput, MissingDocumentSummary>>() with refreshTokenProvider {
            ReportMissingDocuments(instance())
        }

        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(instance(), fragment = this@createReviewMissingDocumentModule)
        }

        // The bundle is parsed with AddMissingDocumentDetailsFragmentArgs, and its
        // missingDocumentData is exposed as the MissingDocumentData binding, but only when
        // arguments exist.
        arguments?.let { bundle ->
            val args = AddMissingDocumentDetailsFragmentArgs.fromBundle(bundle)
            bind<MissingDocumentData>() with provider {
                args.missingDocumentData
            }
        }

        // The beneficiary, error handler, date formatter and preferences come from the container.
        // reportMissingDocuments resolves to the use case bound above.
        bind<ReviewMissingDocumentViewModel>(tag = ReviewMissingDocumentViewModel::class.java.simpleName) with provider {
            ReviewMissingDocumentViewModel(
                missingDocumentData = instance(),
                beneficiary = instance(),
                reportMissingDocuments = instance(),
                errorHandler = instance(),
                dateFormatter = instance(),
                appPreferences = instance()
            )
        }

        // The review content renderer uses the constructor defaults.
        bind<StateRenderer<ReviewMissingDocumentViewModel.ReviewMissingDocumentObject>>() with provider {
            StateRenderer<ReviewMissingDocumentViewModel.ReviewMissingDocumentObject>(nonNullActivity, instance())
        }

        // The renderer for the submission result. It passes false and the full loading view
        // positionally and shows report_missing_documents while loading.
        bind<StateRenderer<MissingDocumentSuccessViewObject>>() with provider {
            StateRenderer<MissingDocumentSuccessViewObject>(
                nonNullActivity,
                instance(),
                1,
                false,
                R.id.fullLoadingView,
                loadingMessage = R.string.report_missing_documents,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

    }

/**
 * The module for choosing which missing document to report. It binds the document-list use case,
 * its renderer, the step container and the view model.
 */
fun ChooseDocumentFragment.createChooseDocumentModule() =
    Kodein.Module(name = "chooseDocumentModule") {

        // Lookups must ask for StateRenderer<LinkedHashMap<Int, MissingDocumentType>> exactly.
        // Kodein matches the generic type as written, so a request typed with Map or HashMap does
        // not resolve here.
        bind<StateRenderer<LinkedHashMap<Int, MissingDocumentType>>>() with provider {
            StateRenderer<LinkedHashMap<Int, MissingDocumentType>>(
                nonNullActivity,
                instance(),
                1,
                loadingViewId = R.id.fullLoadingView,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // The use case maps a GetMissingDocumentsInput to a list of MissingDocumentSummary and
        // takes one collaborator from the container.
        bind<AsyncUseCase<GetMissingDocuments.GetMissingDocumentsInput, List<MissingDocumentSummary>>>() with refreshTokenProvider {
            GetMissingDocuments(instance())
        }

        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(instance(), fragment = this@createChooseDocumentModule)
        }

        // getMissingDocuments resolves to the binding above. missingDocumentBeneficiary,
        // getUserDetailed, errorHandler and appPreferences must come from the container.
        bind<ChooseDocumentViewModel>(tag = ChooseDocumentViewModel::class.java.simpleName) with provider {
            ChooseDocumentViewModel(
                missingDocumentBeneficiary = instance(),
                getUserDetailed = instance(),
                getMissingDocuments = instance(),
                errorHandler = instance(),
                appPreferences = instance()
            )
        }

    }

/**
 * The module for reviewing and submitting a new iqama. It binds an issue use case and a visa use
 * case, three renderers and the view model that coordinates them.
 */
fun ReviewIssueIqamaFragment.createReviewIssueIqamaModule() =
    Kodein.Module(name = "RenewIqamaModule") {

        // Both the bundle and its iqamaData must be non-null for the NonIqamaWorkerData binding to
        // exist. If either is null, the view model's iqamaWorkerData lookup depends on some other
        // binding.
        arguments?.let { bundle ->
            ReviewIssueIqamaFragmentArgs.fromBundle(bundle).iqamaData?.let { iqamaData ->
                bind<NonIqamaWorkerData>() with provider {
                    iqamaData
                }
            }
        }

        // The issue call is built by IssueIqamaServiceSessionBinding from the block's receiver and
        // is keyed by IssueIqamaInput to IqamaTransaction.
        bind<AsyncUseCase<IssueIqamaInput, IqamaTransaction>>() with refreshTokenProvider {
            IssueIqamaServiceSessionBinding(this)
        }

        // The visa use case is produced by calling reviewIssueIqamaVisaUseCaseBinding within the
        // block's scope, and is keyed by CreateVisaInput to VisaTransaction.
        bind<AsyncUseCase<CreateVisaInput, VisaTransaction>>() with refreshTokenProvider {
            reviewIssueIqamaVisaUseCaseBinding()
        }

        // The content renderer works on a List<Item2>, with the full loading view and the primary
        // animation.
        bind<StateRenderer<List<Item2>>>() with provider {
            StateRenderer<List<Item2>>(
                nonNullActivity,
                instance(),
                1,
                loadingViewId = R.id.fullLoadingView,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // The renderer for the iqama issue result. It passes false and the full loading view
        // positionally and shows issue_iqama while loading.
        bind<StateRenderer<IssueIqamaTransactionViewObject>>() with provider {
            StateRenderer<IssueIqamaTransactionViewObject>(
                nonNullActivity,
                instance(),
                1,
                false,
                R.id.fullLoadingView,
                loadingMessage = R.string.issue_iqama,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // The renderer for the visa result. It passes false but, unlike the iqama-result renderer,
        // no loading view id; it shows label_loading_issuing_visa while loading.
        bind<StateRenderer<VisaIssuedViewObject>>() with provider {
            StateRenderer<VisaIssuedViewObject>(
                nonNullActivity,
                instance(),
                1,
                false,
                loadingMessage = R.string.label_loading_issuing_visa,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(instance(), fragment = this@createReviewIssueIqamaModule)
        }

        // issueIqamaUseCase and issueVisaUseCase resolve to the two refreshTokenProvider bindings
        // through their generic types. person and individualServices come from the container.
        bind<ReviewIssueIqamaViewModel>(tag = ReviewIssueIqamaViewModel::class.java.simpleName) with provider {
            ReviewIssueIqamaViewModel(
                iqamaWorkerData = instance(),
                person = instance(),
                errorHandler = instance(),
                issueIqamaUseCase = instance(),
                issueVisaUseCase = instance(),
                individualServices = instance()
            )
        }

    }

/**
 * The module for the renew-iqama review screen. It binds a details lookup, a renew call, two
 * renderers and the view model.
 */
fun ReviewRenewIqamaFragment.createReviewIssueIqamaModule() =
    Kodein.Module(name = "RenewIqamaModule") {

        // GetIqamaDetailsFactory builds the details use case from the block's receiver, keyed by
        // GetIqamaDetailsInput to IqamaDetailsInfo.
        bind<AsyncUseCase<GetIqamaDetailsInput, IqamaDetailsInfo>>() with refreshTokenProvider {
            GetIqamaDetailsFactory(this)
        }

        // RenewIqamaSessionFactory builds the renew use case from the block's receiver, keyed by
        // RenewIqamaInput to IqamaTransaction.
        bind<AsyncUseCase<RenewIqamaInput, IqamaTransaction>>() with refreshTokenProvider {
            RenewIqamaSessionFactory(this)
        }

        // The renderer for the loaded iqama details shown on the review screen.
        bind<StateRenderer<RenewIqamaViewObject>>() with provider {
            StateRenderer<RenewIqamaViewObject>(
                nonNullActivity,
                instance(),
                1,
                loadingViewId = R.id.fullLoadingView,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // The renderer for the renew result. It passes false and the full loading view
        // positionally and shows renew_iqama while loading.
        bind<StateRenderer<IqamaTransaction>>() with provider {
            StateRenderer<IqamaTransaction>(
                nonNullActivity,
                instance(),
                1,
                false,
                R.id.fullLoadingView,
                loadingMessage = R.string.renew_iqama,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // The two use cases resolve to the bindings above. The beneficiary, error handler, date
        // formatter and preferences must come from the container.
        bind<ReviewRenewIqamaViewModel>(tag = ReviewRenewIqamaViewModel::class.java.simpleName) with provider {
            ReviewRenewIqamaViewModel(
                beneficiary = instance(),
                errorHandler = instance(),
                getIqamaDetailsUseCase = instance(),
                renewIqamaUseCase = instance(),
                dateFormatter = instance(),
                appPreferences = instance()
            )
        }

    }

/**
 * The module for choosing a renewed passport's period. Its placeholder city and branch items are
 * read from string resources at lookup time.
 */
fun AddRenewPassportPeriodFragment.createRenewPassportPeriodModule() =
    Kodein.Module(name = "addPassportPeriodModule") {

        // The period renderer uses the full loading view and the primary animation.
        bind<StateRenderer<AddRenewPassportPeriodViewModel.RenewPassportPeriodViewObject>>() with provider {
            StateRenderer<AddRenewPassportPeriodViewModel.RenewPassportPeriodViewObject>(
                nonNullActivity,
                instance(),
                1,
                loadingViewId = R.id.fullLoadingView,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // defaultCity and defaultBranch are new LookupItems built through getString on every
        // lookup, so the fragment must be attached when the view model is requested.
        bind<AddRenewPassportPeriodViewModel>(tag = AddRenewPassportPeriodViewModel::class.java.simpleName) with provider {
            AddRenewPassportPeriodViewModel(
                getUserDetailed = instance(),
                getPassportBeneficiary = instance(),
                errorHandler = instance(),
                dateFormatter = instance(),
                defaultCity = LookupItem(name = getString(R.string.select_city)),
                defaultBranch = LookupItem(name = getString(R.string.select_branch)),
                appPreferences = instance()
            )
        }

        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(instance(), fragment = this@createRenewPassportPeriodModule)
        }
    }

/**
 * The module for picking a city and branch for the renewal. Its view model works from the
 * RenewPassportData passed in through navigation.
 */
fun RenewPassportSelectBranchFragment.createRenewPassportSelectBranchModule() =
    Kodein.Module(name = "RenewPassportSelectBranchModule") {

        // The RenewPassportData binding is present only when the fragment received a bundle, and
        // the view model's renewPassportData = instance() depends on it.
        arguments?.let { bundle ->
            val args = RenewPassportSelectBranchFragmentArgs.fromBundle(bundle)
            bind<RenewPassportData>() with provider {
                args.renewPassportData
            }
        }

        // A renderer keyed by RenewPassportData, with the constructor defaults.
        bind<StateRenderer<RenewPassportData>>() with provider {
            StateRenderer<RenewPassportData>(nonNullActivity, instance())
        }

        // The lookup-list renderer hides the content view while loading, configured the same as
        // the one in the add-iqama-details module.
        bind<StateRenderer<List<LookupItem>>>() with provider {
            StateRenderer<List<LookupItem>>(
                nonNullActivity,
                instance(),
                1,
                hideContentView = true,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // This view model takes only the passed data and the two placeholder items from string
        // resources. It uses no use case from the container.
        bind<RenewPassportSelectBranchViewModel>(tag = RenewPassportSelectBranchViewModel::class.java.simpleName) with provider {
            RenewPassportSelectBranchViewModel(
                renewPassportData = instance(),
                defaultCity = LookupItem(name = getString(R.string.select_city)),
                defaultBranch = LookupItem(name = getString(R.string.select_branch))
            )
        }

        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(instance(), fragment = this@createRenewPassportSelectBranchModule)
        }
    }


/**
 * The module for the missing-documents alert. Nearly all of its bindings come from the navigation
 * arguments.
 */
fun MissingDocumentsAlertFragment.createMissingDocumentsAlertModule() =
    Kodein.Module(name = "missingDocumentsAlertModule") {

        // Everything inside this block, including the view model binding, exists only when the
        // fragment has a bundle. Without one, only the renderer below is bound.
        arguments?.let { bundle ->
            val args = MissingDocumentsAlertFragmentArgs.fromBundle(bundle)

            // missingDocumentBeneficiary is nullable in the args, so a null value leaves no
            // MissingDocumentBeneficiary binding.
            args.missingDocumentBeneficiary?.let { missingDocumentBeneficiary ->
                bind<MissingDocumentBeneficiary>() with provider {
                    missingDocumentBeneficiary
                }
            }

            bind<DocumentAlertType>() with provider {
                args.documentAlertType
            }

            // The binding is a bare Int, so any untagged instance<Int>() lookup in the container
            // returns documentName.
            bind<Int>() with provider {
                args.documentName
            }

            // MissingDocumentsAlertViewModelFactory receives the parsed args and is invoked with
            // the provider's receiver, which builds a new view model on each lookup.
            bind<MissingDocumentsAlertViewModel>(tag = MissingDocumentsAlertViewModel::class.java.simpleName) with provider {
                MissingDocumentsAlertViewModelFactory(args).invoke(this)
            }
        }

        // The alert renderer is bound whether or not arguments exist, using the constructor
        // defaults.
        bind<StateRenderer<MissingDocumentsAlertViewModel.AlertObject>>() with provider {
            StateRenderer<MissingDocumentsAlertViewModel.AlertObject>(nonNullActivity, instance())
        }

    }
