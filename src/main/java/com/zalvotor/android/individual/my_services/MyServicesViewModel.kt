/*
 * Builds the services list for the profile screen and exposes it through LiveData, either for the
 * signed-in user or for a personal authorizer the user acts for. loadUser fetches the user (and,
 * when the stored authorizer is valid, the authorizer list) and turns the result into a
 * ServicesViewObject, whose rows come from createActions; createActions also keeps them in
 * servicesList, which filterServices searches. Each row carries a ProfileAction that either
 * navigates through a NavController or posts a second list to bottomSheetServicesLiveData for a
 * chooser sheet. initialize must run before loadUser, because it creates the lateinit
 * bottomSheetServicesLiveData that loadUser posts to. Several builders and actions read the
 * lateinit userDetailed, so a user must have been loaded before rows are built or tapped.
 */
package com.zalvotor.android.individual.my_services

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.zalvotor.android.data.IndividualAppPreferences
import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.TaqdeerBeneficiaryType
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.VehicleAuthorizationAction
import com.zalvotor.android.data.model.VehicleInfo
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.getImage
import com.zalvotor.android.individual.toAuthorizerItem
import com.zalvotor.android.individual.gov.appointment.create.CreateAppointmentActivityArgs
import com.zalvotor.android.individual.gov.service.passport.issue.IssuePassportActivityArgs
import com.zalvotor.android.individual.gov.service.passport.print.PrintDeliveryFormActivityArgs
import com.zalvotor.android.individual.gov.service.passport.renew.RenewPassportActivityArgs
import com.zalvotor.android.individual.gov.service.passport.update.UpdatePassportActivityArgs
import com.zalvotor.android.individual.gov.service.renew_iqama.RenewIqamaActivityArgs
import com.zalvotor.android.individual.gov.service.vehicle_registration.RenewVehicleRegistrationActivityArgs
import com.zalvotor.android.individual.gov.service.visa.cancel.CancelPersonVisaActivityArgs
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.ExitReEntryVisaActivityArgs
import com.zalvotor.android.individual.my_services.MyServicesViewModel.MyProfileItem.*
import com.zalvotor.android.individual.my_services.MyServicesViewModel.ProfileAction.*
import com.zalvotor.android.individual.my_services.digital_cards.DigitalCardsActivity
import com.zalvotor.android.individual.my_services.missing_documents.MissingDocumentsActivityArgs
import com.zalvotor.android.individual.my_services.newborn_registration.success.showUnregisteredNewbornsAlertDialog
import com.zalvotor.android.individual.my_services.profile.personal.PersonalInformationFragmentArgs
import com.zalvotor.android.individual.my_services.profile.personal.PersonalInformationViewModel
import com.zalvotor.android.individual.my_services.taqdeer.TaqdeerRequestsActivityArgs
import com.zalvotor.android.individual.vehicles.details.VehicleDetailsFragmentDirections
import com.zalvotor.android.network.models.toBeneficiary
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.model.Image
import java.util.Locale

/**
 * The use cases take a Boolean that asks for a server fetch and report through success and error
 * callbacks; the authorization repository holds the personal authorizer that the whole view model
 * reads and writes.
 */
class MyServicesViewModel(
    private val errorHandler: ErrorHandler,
    private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>,
    private val authorizationRepository: AuthorizationRepository,
    private val getUserAuthorizers: AsyncUseCase<Boolean, List<AuthorizerItem>>,
    private val appPreferences: IndividualAppPreferences,
) : BaseViewModel() {

    /**
     * Searches the last built servicesList without case, matching the query against each row's
     * title and details text. Headers (type 0) always pass so that sections keep their titles, and
     * removeEmptySections then drops the headers left with no rows. Posts empty when nothing
     * remains, otherwise success, and returns searchLiveData for the caller to observe. Example:
     * the input " Iqama " becomes "iqama" and keeps a row whose title reads "Renew Iqama" plus the
     * headers around it.
     */
    @SuppressLint("DefaultLocale")
    fun filterServices(input: String, context: Context): MutableLiveData<ViewState<List<MyProfileItem>>> {
        // The query is trimmed and lowercased for each item; a query that is blank after trimming
        // matches every row, since every string contains the empty string.
        val list = servicesList.filter { item ->
            input.lowercase(Locale.getDefault()).trim().let { item.titleKeyWord(context).lowercase(Locale.getDefault()).contains(it) || item.detailsKeyWord(context).lowercase(Locale.getDefault()).contains(it) || item.type() == 0 }
        }.toMutableList().apply { removeEmptySections(this) }.toList()
        // postValue hands the value to the main thread later, so the caller should read the result
        // by observing the returned LiveData rather than reading its value right away.
        if (list.isEmpty()) searchLiveData.postValue(ViewState.empty()) else searchLiveData.postValue(
            ViewState.success(list)
        )
        return searchLiveData
    }

    /**
     * Main screen state, read through watch(); both loadUser paths and getAuthorizerById post the
     * finished ServicesViewObject here.
     */
    private var liveData = MutableLiveData<ViewState<ServicesViewObject>>()
    /**
     * Written only by filterServices, so search results never overwrite the main profile state.
     */
    private val searchLiveData = MutableLiveData<ViewState<List<MyProfileItem>>>()
    /**
     * Receives a DigitalCards action when the services being built include DIGITAL_CARDS; no list
     * row is made for that service.
     */
    val digitalCardsLiveData = MutableLiveData<ProfileAction>()
    /**
     * Fires each time a services list is built without DIGITAL_CARDS.
     */
    val disableDigitalCardsLiveData = MutableLiveData<Unit>()
    /**
     * Replaced by every createActions call, so the search always runs over the profile built last,
     * the user's own or an authorizer's.
     */
    private var servicesList: List<MyProfileItem> = emptyList()

    fun watch(): MutableLiveData<ViewState<ServicesViewObject>> = liveData
    /**
     * Read once when the view model is built; names built later use this value even if the
     * preference changes.
     */
    private val language: String = appPreferences.language

    /**
     * Creates fresh sheet, authorizer-list and has-authorizer LiveData objects and sets the
     * current authorizer. Observers attached to the old instances before this call get nothing
     * further, so the screen should observe after initialize.
     */
    fun initialize() {
        bottomSheetServicesLiveData = MutableLiveData()
        authorizersLiveDate = MutableLiveData()
        hasAuthorizerLiveData = MutableLiveData(false)

        // A stored authorizer is shown as current only if it may perform personal services;
        // otherwise null is posted even when the repository still holds one.
        val isAuthorized = isValidAuthorizer()
        currentAuthorizerLiveData = MutableLiveData(if (isAuthorized) authorizationRepository.personalAuthorizer else null)
    }

    /**
     * A lambda property: it must stay above currentAuthorizerLiveData, whose initializer calls it
     * while the object is built, since a property declared lower would still be null then. Gives
     * false when no authorizer is stored or the stored one cannot perform personal services.
     */
    val isValidAuthorizer: () -> Boolean = {
        authorizationRepository.personalAuthorizer?.canPerformPersonalServices() ?: false
    }

    /**
     * Posts loading to the main and sheet states, then loads inside execute. With a valid stored
     * authorizer it fetches the user and then the authorizer list and shows the authorizer's
     * services; otherwise it fetches the user and shows their own services.
     */
    fun loadUser(fetchFromServer: Boolean = false) {
        liveData.postValue(ViewState.loading())
        bottomSheetServicesLiveData.postValue(ViewState.loading())

        // The block calls suspend functions, so execute must run it as a coroutine.
        execute {
            // Offers the account switch when some authorizer lets the user act for them.
            hasActivePersonalAuthorizers()
            // Taken only when the stored authorizer can perform personal services, by the same
            // check that initialize uses.
            if (isValidAuthorizer()) {
                try {
                    // The user is stored first: the authorizer's services and the switch sheet read it too.
                    getUserDetailed.execute(fetchFromServer, { userDetailed = it })
                    // Looks up the stored authorizer in the fresh list by authorizationId, so that
                    // the newest entry, with its current services, is the one used.
                    getUserAuthorizers.execute(fetchFromServer, { it ->
                        val authorizerItem = it.filter { item -> item.authorizationId == authorizationRepository.personalAuthorizer?.authorizationId }
                        // The stored authorization is gone from the list, so it is cleared and
                        // loadUser runs again; with no authorizer stored isValidAuthorizer is then
                        // false, so the second run takes the own-profile branch and does not come
                        // back here.
                        if (authorizerItem.isEmpty()) {
                            // clear authorizer data
                            authorizationRepository.personalAuthorizer = null
                            // load user
                            loadUser(fetchFromServer)
                        }
                        else {
                            // The fresh entry replaces the stored one, so later reads of
                            // personalAuthorizer see the updated services.
                            authorizationRepository.personalAuthorizer = authorizerItem.first()
                            liveData.postValue(
                                ViewState.success(
                                    createProfileViewObject(
                                        authorizerItem.first()
                                    )
                                )
                            )
                        }
                    }, onError = { liveData.postValue(errorHandler(it)) })
                } catch (error: Throwable) {
                    // Thrown failures fail both the main state and the sheet state; failures
                    // reported through onError reach only liveData.
                    error.printStackTrace()
                    liveData.postValue(ViewState.fail(error))
                    bottomSheetServicesLiveData.postValue(ViewState.fail(error))
                }
            } else {
                try {
                    // Own-profile path: only the user is fetched, and userDetailed is set before
                    // the view object is built, because the row builders read it.
                    getUserDetailed.execute(fetchFromServer, {
                        userDetailed = it
                        liveData.postValue(ViewState.success(createProfileViewObject(it)))
                    }, onError = { liveData.postValue(errorHandler(it)) })
                } catch (error: Throwable) {
                    error.printStackTrace()
                    liveData.postValue(ViewState.fail(error))
                    bottomSheetServicesLiveData.postValue(ViewState.fail(error))
                }
            }
        }
    }

    /**
     * Stores the chosen authorizer and posts it as current. The services shown do not change until
     * loadUser runs again.
     */
    fun authorizerSelected(authorizer: AuthorizerItem) {
        authorizationRepository.personalAuthorizer = authorizer
        currentAuthorizerLiveData.postValue(authorizer)
    }

    /**
     * Clears the authorizer in the repository and on screen; as with a selection, the services
     * list changes only after loadUser runs again.
     */
    fun clearCurrentAuthorizer() {
        authorizationRepository.personalAuthorizer = null
        currentAuthorizerLiveData.postValue(null)
    }

    /**
     * Builds the own-profile view: a missing name becomes "-", the id is shown through the id
     * type's short template with the id value, and the rows come from the user's services with the
     * user as beneficiary and isAuthorized false, so the passport, Taqdeer, missing-document and
     * other-services rows are all built.
     */
    private fun createProfileViewObject(user: UserDetailed): ServicesViewObject {
        val image = user.getImage()
        val name = user.getName(language)?.dashIfEmpty() ?: "-"
        val shortTemplate = user.userId.shortTemplateRes
        val badge = user.userId.value.dashIfEmpty()

        return ServicesViewObject(
            name = name,
            id = Resource.TextId(shortTemplate, badge),
            image = image,
            isAuthorized = false,
            userDetailed = user,
            actions = createActions(
                false,
                user.services,
                user.toBeneficiary()
            )
        )
    }

    /**
     * Fetches the authorizer list, without forcing a server fetch when fetchFromServer is false,
     * and shows the authorizer with the given id. If none matches, nothing is posted and liveData
     * keeps whatever state it had, for example loading.
     */
    suspend fun getAuthorizerById(authorizationId: String, fetchFromServer: Boolean) {
        getUserAuthorizers.execute(fetchFromServer, { it ->
            val authorizerItem = it.filter { item -> item.authorizationId == authorizationId }
            if (authorizerItem.isNotEmpty()) {
                // The matched entry becomes the stored personal authorizer, so later loads and the
                // account switch see it as current.
                authorizationRepository.personalAuthorizer = authorizerItem.first()
                liveData.postValue(
                    ViewState.success(
                        createProfileViewObject(
                            authorizerItem.first()
                        )
                    )
                )
            }
        })
    }


    /**
     * Builds the authorizer view: no image, isAuthorized true and no userDetailed. Rows come from
     * the authorizer's personalServices with isAuthorizedServices true, so the grouped passport,
     * Taqdeer and missing-document rows and the other-services section are left out.
     */
    private fun createProfileViewObject(authorizerItem: AuthorizerItem): ServicesViewObject {
        val name = authorizerItem.fullName?.getValue(language)?.dashIfEmpty() ?: "-"
        val shortTemplate = authorizerItem.userId.shortTemplateRes
        val badge = authorizerItem.userId.value.dashIfEmpty()
        return ServicesViewObject(
            name = name, id = Resource.TextId(shortTemplate, badge), image = null, isAuthorized = true, actions =
            createActions(true, authorizerItem.personalServices, authorizerItem.toBeneficiary())
        )
    }

    /**
     * Computed once at construction and replaced by initialize; holds the stored authorizer only
     * when isValidAuthorizer is true.
     */
    var currentAuthorizerLiveData = MutableLiveData<AuthorizerItem?>(if (isValidAuthorizer())
        authorizationRepository.personalAuthorizer
    else null)
    /**
     * True when at least one authorizer can perform personal services;
     * hasActivePersonalAuthorizers and the extension getAuthorizers post to it.
     */
    var hasAuthorizerLiveData = MutableLiveData(false)

    /**
     * Everything the profile screen shows in one value; userDetailed is set only for the own
     * profile and left null for an authorizer.
     */
    data class ServicesViewObject(
        val name: String,
        val id: Resource,
        val image: Image? = null,
        val isAuthorized: Boolean,
        val userDetailed: UserDetailed? = null,
        val actions: List<MyProfileItem>
    )

    /**
     * Receives the chooser lists posted by tapped rows (passport, missing documents, Taqdeer) and
     * the loading and failure states from loadUser; it is assigned only in initialize.
     */
    lateinit var bottomSheetServicesLiveData: MutableLiveData<ViewState<List<MyProfileItem>>>

    /**
     * A row of the services list. type() gives a number for each kind, which the search filter and
     * removeEmptySections use and which the constants at the end of the file repeat; the keyword
     * methods give the text that the search matches.
     */
    sealed class MyProfileItem {
        // A section title: it has no action and empty keywords, and it passes the search through
        // its type 0, not through its text.
        data class HeaderItem(val title: Resource) : MyProfileItem() {
            override fun action(): ProfileAction? = null
            override fun titleKeyWord(context: Context): String = ""
            override fun detailsKeyWord(context: Context): String = ""
            override fun type(): Int = 0
        }

        // A service row that can be searched by its name only.
        data class YourServiceItem(
            val icon: Int, val name: Resource, val action: ProfileAction,
            val isEnabled: Boolean = true
        ) : MyProfileItem() {
            override fun action(): ProfileAction = action
            override fun titleKeyWord(context: Context): String = name.text(context)
            override fun detailsKeyWord(context: Context): String = ""
            override fun type(): Int = 1
        }

        // A row with a name and a description; the search matches either one.
        data class OtherServiceItem(
            val name: Resource, val description: Resource, val action: ProfileAction,
            val isEnabled: Boolean = true, val icon: Int? = null
        ) : MyProfileItem() {
            override fun action(): ProfileAction = action
            override fun titleKeyWord(context: Context): String = name.text(context)
            override fun detailsKeyWord(context: Context): String = description.text(context)
            override fun type(): Int = 2
        }

        // A details row that can be searched by its name.
        data class MyDetailsItem(val name: Resource, val action: ProfileAction) : MyProfileItem() {
            override fun action(): ProfileAction = action
            override fun titleKeyWord(context: Context): String = name.text(context)
            override fun detailsKeyWord(context: Context): String = ""
            override fun type(): Int = 3
        }

        // Null only for headers; every other kind returns the action it was built with.
        abstract fun action(): ProfileAction?
        abstract fun titleKeyWord(context: Context): String
        // An empty string here never matches a non-blank query.
        abstract fun detailsKeyWord(context: Context): String

        // 0: HeaderItem, 1: YourServiceItem, 2: OtherServiceItem, 3: MyDetailsItem; headers always pass the search filter
        abstract fun type(): Int
    }

    /**
     * What a row does when tapped. Most subclasses navigate to a destination id, passing a bundle
     * from the matching generated Args class; the ones built around a lambda run that lambda
     * instead and ignore the NavController.
     */
    sealed class ProfileAction(var extraAction: () -> Unit = {}) {
        abstract fun invoke(navController: NavController, context: Context)

        // Opens the family-card request for a personal beneficiary, passing null as the second
        // argument and the user's id.
        fun goNextAction(navController: NavController, userDetailed: UserDetailed) {
            navController.navigate(
                MyServicesFragmentDirections.nextRequestFamilyCard(
                    beneficiaryType = BeneficiaryType.PERSONAL,
                    null,
                    userDetailed.userId.value
                )
            )
        }

        // Stateless actions are singletons; each one navigates to a destination id with no
        // arguments.
        object MyAppointmentsAction : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(R.id.next_appointments_list)
            }
        }

        object MyAuthorisationsAction : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(R.id.next_my_authorisations)
            }
        }

        object DocumentDeliveryRequestsAction : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(R.id.next_document_delivery_requests)
            }
        }

        object AuthenticateRentalContractsAction : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(R.id.next_authenticate_rental_contracts)
            }
        }

        object QabulRequestsListAction : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(R.id.next_qabul_requests_list)
            }
        }

        object MyPassportAction : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(R.id.next_my_passport)
            }
        }

        object MyDrivingLicence : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(R.id.next_my_driving_license)
            }
        }

        object MyTravelRecords : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(R.id.next_travel_records)
            }
        }

        object ExtendVisitorVisaAction : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(R.id.next_visit_visas)
            }
        }

        object LabourImportationsAction : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(R.id.next_labour_importations)
            }
        }

        class FurijatAction : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(R.id.next_furijat)
            }
        }


        // Runs the lambda given at creation, which here posts the renew and print choices to the
        // sheet.
        class PassportServicesAction(
            private val action: () -> Unit
        ) : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                action()
            }
        }


        // Always asks for the form of an adult (isMinor false) who is the personal beneficiary.
        class PrintDeliveryFormAction : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(
                    R.id.next_print_delivery_form,
                    PrintDeliveryFormActivityArgs(
                        isMinor = false,
                        passportBeneficiaryType = BeneficiaryType.PERSONAL
                    ).toBundle()
                )
            }
        }


        // The beneficiary is captured when the action is created, not when it is tapped.
        class RenewPassportAction(
            private val beneficiary: Beneficiary,
        ) : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(
                    R.id.next_renew_passport,
                    RenewPassportActivityArgs(
                        beneficiary
                    ).toBundle()
                )
            }
        }


        class IssuePassportAction(
            private val beneficiary: Beneficiary,
        ) : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(R.id.next_issue_passport, IssuePassportActivityArgs(beneficiary).toBundle())
            }
        }


        // Converts the user to a beneficiary only when the row is tapped.
        class UpdatePassportAction(
            private val userDetailed: UserDetailed
        ) : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(
                    R.id.next_update_passport,
                    UpdatePassportActivityArgs(
                        userDetailed.toBeneficiary()
                    ).toBundle()
                )
            }
        }


        // The screen receives the enum's ordinal, so it depends on the order of the constants in
        // Type; reordering them changes which section opens.
        class MyPersonalInformationAction(
            private val infoType: PersonalInformationViewModel.InfoFactory.Type
        ) : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(
                    R.id.next_my_personal_information,
                    PersonalInformationFragmentArgs(
                        infoType.ordinal
                    ).toBundle()
                )
            }
        }

        // Passes null for the first two arguments and the holder's details as the beneficiary.
        class ReportMissingDocumentsAction(
            private val beneficiary: MissingDocumentBeneficiary
        ) : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(
                    R.id.next_report_missing_documents,
                    MissingDocumentsActivityArgs(null, null, beneficiary).toBundle()
                )
            }
        }

        // Opens appointment booking in the civil affairs sector for the document holder, with null
        // as the first argument and false as the last.
        class RequestDocumentReplacementAction(
            private val beneficiary: MissingDocumentBeneficiary
        ) : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(
                    R.id.next_request_document_replacement,
                    CreateAppointmentActivityArgs(
                        null,
                        beneficiary,
                        Sector.CIVIL_AFFAIRS,
                        false
                    ).toBundle()
                )
            }
        }

        // Runs the lambda given at creation, which posts the report and replacement choices to the
        // sheet.
        class MissingDocumentsServicesAction(
            private val action: () -> Unit
        ) : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                action()
            }
        }

        // Passes the beneficiary that the row was built with, which is the user for the own
        // profile and the authorizer for an authorized one.
        class RenewIqamaAction(
            private val iqamaBeneficiary: Beneficiary,
        ) : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(
                    R.id.next_renew_iqama,
                    RenewIqamaActivityArgs(
                        iqamaBeneficiary
                    ).toBundle()
                )
            }
        }

        // Passes the vehicle id and the registration-renewal service with the Args.
        class RenewVehicleRegistrationAction(
            private val vehicleInfo: VehicleInfo,
        ) : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(
                    R.id.next_renew_vehicle_registration,
                    RenewVehicleRegistrationActivityArgs(
                        " ",
                        vehicleInfo.vehicleId,
                        IndividualService.VEHICLES_REGISTRATION_RENEW
                    ).toBundle()
                )
            }
        }

        object RenewDriverLicenseAction : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(R.id.next_renew_driver_license)
            }
        }

        // Uses a direction generated for the vehicle details screen; Navigation resolves its
        // action id from the current destination and throws IllegalArgumentException when it
        // cannot.
        class IssueDriverAuthorization(
            private val vehicleInfo: VehicleInfo,
        ) : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(
                    VehicleDetailsFragmentDirections.nextVehicleAuthorization(
                        " ",
                        vehicleInfo,
                    )
                )
            }
        }

        // Passes the authorization id, the vehicle id and the user id in that order, together with
        // the requested action, through a direction generated for the vehicle details screen.
        class CancelSentDriverAuthorization(
            private val userId: String,
            private val vehicleAuthorizationId: String,
            private val vehicleId: String,
            private val vehicleAuthorizationAction: VehicleAuthorizationAction,
        ) : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(
                    VehicleDetailsFragmentDirections.nextViewVehicleAuthorization(
                        " ",
                        vehicleAuthorizationId,
                        vehicleId,
                        userId,
                        vehicleAuthorizationAction,
                    )
                )
            }
        }

        // Issue and extend differ only in destination; both pass the beneficiary in
        // ExitReEntryVisaActivityArgs.
        class IssueERVisaAction(
            private val visaBeneficiary: Beneficiary,
        ) : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(
                    R.id.next_issue_er_visa,
                    ExitReEntryVisaActivityArgs(
                        visaBeneficiary
                    ).toBundle()
                )
            }
        }

        class ExtendERVisaAction(
            private val visaBeneficiary: Beneficiary,
        ) : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(
                    R.id.next_extend_exit_reentry_visa,
                    ExitReEntryVisaActivityArgs(
                        visaBeneficiary
                    ).toBundle()
                )
            }
        }

        // Passes the exit re-entry cancel service with the beneficiary, so the cancel screen knows
        // which visa service it handles.
        class CancelERVisaAction(
            private val visaBeneficiary: Beneficiary,
        ) : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(
                    R.id.next_cancel_er_visa,
                    CancelPersonVisaActivityArgs(
                        visaBeneficiary, IndividualService.VISA_EXIT_RENTRY_CANCEL
                    ).toBundle()
                )
            }
        }


        // Runs the lambda given at creation, which posts the "for myself" and "for another
        // beneficiary" choices.
        class TaqdeerAndShaheedOnDutyAction(
            private val action: () -> Unit
        ) : ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {
                action()
            }
        }


        // userDetailed stays null for requests made for another beneficiary.
        class TaqdeerAction(
            private val taqdeerBeneficiaryType: TaqdeerBeneficiaryType,
            private val userDetailed: UserDetailed? = null
        ) : ProfileAction() {

            override fun invoke(navController: NavController, context: Context) {
                navController.navigate(
                    R.id.next_activity_taqdeer_requests,
                    TaqdeerRequestsActivityArgs(
                        " ",
                        taqdeerBeneficiaryType,
                        userDetailed
                    ).toBundle()
                )
            }

        }

        // Opens the cards screen straight from the context with the user id and ignores the
        // NavController.
        class DigitalCards(
            private val userId: String
        ) : ProfileAction() {

            override fun invoke(navController: NavController, context: Context) {
                DigitalCardsActivity.openDigitalCardsActivity(true, context, userId)
            }

        }

        // When hasPendingChilds is true the unregistered-newborns dialog opens first and the
        // navigation runs from its callback; otherwise it navigates at once.
        class RequestFamilyCardAction(
            private val userDetailed: UserDetailed,
            private val hasPendingChilds: Boolean
        ) :
            ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {

                if (hasPendingChilds) {
                    showUnregisteredNewbornsAlertDialog(context) {
                        goNextAction(navController, userDetailed)
                    }
                } else {
                    goNextAction(navController, userDetailed)
                }
            }
        }

        class RegisterNewBornAction() :
            ProfileAction() {
            override fun invoke(navController: NavController, context: Context) {

                navController.navigate(R.id.next_register_new_born)

            }
        }

    }

    /**
     * Set by loadUser on both paths, before the services are built.
     */
    private lateinit var userDetailed: UserDetailed
    /**
     * Feeds the account switch sheet: loading, then the list, empty or failure.
     */
    var authorizersLiveDate = MutableLiveData<ViewState<List<AuthorizerItem>>>()

    /**
     * Loads the accounts the user can switch to, without forcing a server fetch. The callback
     * reads userDetailed, so loadUser must have stored a user first.
     */
    fun getAuthorizers() {
        // Set at once (the tap comes on the main thread): a posted loading state is replaced by a
        // quick answer before it is delivered, and the sheet, which opens on loading, never opens.
        authorizersLiveDate.value = ViewState.loading()
        execute {
            try {
                getUserAuthorizers.execute(false, {
                    // Example: of three authorizers, two may perform personal services; the result
                    // has three entries, the user's own and then those two.
                    val filteredList = it.filter { item -> item.canPerformPersonalServices() }
                    // The user's own entry always comes first, flagged with whether no personal
                    // authorizer is being acted for; with no such authorizer the list is empty.
                    authorizersLiveDate.postValue(if (filteredList.isEmpty()) ViewState.empty() else ViewState.success(
                        listOf(userDetailed.toAuthorizerItem(!authorizationRepository.isOnBehalfOfAuthorizer(BeneficiaryType.PERSONAL_AUTHORIZED))) + filteredList))
                })
            } catch (error: Throwable) {
                // A thrown failure becomes a fail state, so the sheet can report it.
                error.printStackTrace()
                authorizersLiveDate.postValue(ViewState.fail(error))
            }
        }
    }

    /**
     * Posts whether any authorizer can perform personal services; an empty list gives false, since
     * any on an empty list is false.
     */
    suspend fun hasActivePersonalAuthorizers() {
        getUserAuthorizers.execute(false, {
            hasAuthorizerLiveData.postValue(it.any { item -> item.canPerformPersonalServices() })
        })
    }

    /**
     * Joins the own-services rows and the other-services rows and keeps the result in servicesList
     * for filterServices.
     */
    private fun createActions(
        isAuthorizedServices: Boolean,
        services: List<IndividualService>,
        beneficiary: Beneficiary
    ): List<MyProfileItem> {
        servicesList =
            createYourServicesItems(isAuthorizedServices, services, beneficiary) +
                    createOtherServicesItems(isAuthorizedServices, services)
        return servicesList
    }

    /**
     * Starts with a header that reads "authorized services" or "my services", then goes through
     * services in order, so the rows follow the order of the list. Grouped services add their rows
     * once through the flags below, and only for the own profile. Example: [PASSPORT_RENEW,
     * PRINT_PASSPORT_FORM, IQAMA_RENEW] gives the header, one passport row (from the first entry;
     * the second finds the flag set) and the renew-Iqama row.
     */
    private fun createYourServicesItems(
        isAuthorizedServices: Boolean,
        services: List<IndividualService>,
        beneficiary: Beneficiary
    ): List<MyProfileItem> {
        val items = mutableListOf<MyProfileItem>(
            HeaderItem(
                if (isAuthorizedServices)
                    Resource.TextId(R.string.authorized_services)
                else
                    Resource.TextId(R.string.my_services)
            )
        )

        // One flag for each group, so a group made of two to four services adds its rows only
        // once.
        var isBeneficiaryPassportServiceAdded = false
        var isMissingDocumentsAdded = false
        var isTaqdeerAdded = false

        services.forEach {
            when (it) {

                // The passport, Taqdeer and missing-document builders read userDetailed.services
                // rather than the services argument; they run only for the own profile.
                IndividualService.PASSPORT_ISSUE,
                IndividualService.PASSPORT_UPDATE,
                IndividualService.PRINT_PASSPORT_FORM,
                IndividualService.PASSPORT_RENEW -> {
                    if (!isAuthorizedServices && !isBeneficiaryPassportServiceAdded) {
                        isBeneficiaryPassportServiceAdded = true
                        items.addAll(getPassportServicesItems())
                    }
                }

                // TAQDEER and SHAHEED_ON_DUTY share one row; getTaqdeerItems decides whether it
                // opens a chooser.
                IndividualService.TAQDEER,
                IndividualService.SHAHEED_ON_DUTY -> {
                    if (!isAuthorizedServices && !isTaqdeerAdded) {
                        isTaqdeerAdded = true
                        items.addAll(getTaqdeerItems())
                    }
                }

                IndividualService.DRIVING_LICENSES_RENEW -> {
                    items.add(
                        YourServiceItem(
                            icon = R.drawable.ic_driver_license,
                            name = Resource.TextId(R.string.renew_driver_license),
                            RenewDriverLicenseAction
                        )
                    )
                }

                IndividualService.IQAMA_RENEW -> {
                    items.add(
                        YourServiceItem(
                            icon = R.drawable.ic_service_iqama,
                            name = Resource.TextId(R.string.renew_iqama),
                            RenewIqamaAction(beneficiary)
                        )
                    )
                }
                // No row is added; the DigitalCards action, made with the id from userDetailed, is
                // posted for the screen to use.
                IndividualService.DIGITAL_CARDS -> {
                    digitalCardsLiveData.postValue(DigitalCards(userDetailed.userId.value))
                }
                IndividualService.VISA_EXIT_RENTRY_ISSUE -> {
                    items.add(
                        YourServiceItem(
                            icon = R.drawable.ic_service_visa,
                            name = Resource.TextId(R.string.issue_exit_re_entry_visa),
                            IssueERVisaAction(beneficiary)
                        )
                    )
                }
                IndividualService.VISA_EXIT_RENTRY_EXTEND -> {
                    items.add(
                        YourServiceItem(
                            icon = R.drawable.ic_service_visa,
                            name = Resource.TextId(R.string.extend_visa),
                            ExtendERVisaAction(beneficiary)
                        )
                    )
                }
                IndividualService.VISA_EXIT_RENTRY_CANCEL -> {
                    items.add(
                        YourServiceItem(
                            icon = R.drawable.ic_service_visa,
                            name = Resource.TextId(R.string.cancel_exit_re_entry_visa),
                            CancelERVisaAction(beneficiary)
                        )
                    )
                }

                // MISSING_DOCUMENTS and DOCUMENTS_REPLACEMENT share the rows from
                // getMissingDocumentsItems, added once.
                IndividualService.MISSING_DOCUMENTS,
                IndividualService.DOCUMENTS_REPLACEMENT -> {
                    if (!isAuthorizedServices && !isMissingDocumentsAdded) {
                        isMissingDocumentsAdded = true
                        items.addAll(getMissingDocumentsItems())
                    }
                }

                // hasPendingChilds is true when the same services list also offers
                // NEW_BORN_REGISTRATION, which makes the action show the newborns dialog before
                // navigating.
                IndividualService.FAMILY_CARD_DELIVER -> {
                    items.add(
                        YourServiceItem(
                            icon = R.drawable.ic_family_card,
                            name = Resource.TextId(R.string.deliver_family_card),
                            RequestFamilyCardAction(
                                userDetailed,
                                services.contains(IndividualService.NEW_BORN_REGISTRATION)
                            )
                        )
                    )
                }

                IndividualService.NEW_BORN_REGISTRATION -> {
                    items.add(
                        YourServiceItem(
                            icon = R.drawable.ic_newborn_register,
                            name = Resource.TextId(R.string.register_newborn),
                            RegisterNewBornAction()
                        )
                    )
                }

                else -> Unit
            }
        }

        // Checked once after the loop, so a list without digital cards posts the signal exactly
        // once.
        if (!services.contains(IndividualService.DIGITAL_CARDS)) {
            disableDigitalCardsLiveData.postValue(Unit)
        }

        return items
    }


    /**
     * Converts the current userDetailed each time it is called, so a sheet built later uses the
     * user loaded last.
     */
    private fun getBeneficiaryPassport(): Beneficiary {
        return userDetailed.toBeneficiary()
    }

    /**
     * Both services give one row that opens a sheet with report and replacement choices; only one
     * of them gives a direct row for it; neither gives no rows. A null user type throws
     * IllegalArgumentException: while the list is built in the single-service cases, but only when
     * the row is tapped in the combined case.
     */
    private fun getMissingDocumentsItems(): List<MyProfileItem> {
        with(userDetailed) {
            return when {
                services.contains(IndividualService.MISSING_DOCUMENTS) &&
                        services.contains(IndividualService.DOCUMENTS_REPLACEMENT) -> {
                    listOf(
                        YourServiceItem(
                            icon = R.drawable.ic_missing_documents,
                            name = Resource.TextId(R.string.missing_documents),
                            MissingDocumentsServicesAction {
                                // The sheet rows and their beneficiaries are built again on every
                                // tap, from the userDetailed held at that moment.
                                val sheetItems = mutableListOf<MyProfileItem>().apply {

                                    add(
                                        YourServiceItem(
                                            icon = -1,
                                            name = Resource.TextId(R.string.report_missing_documents),
                                            ReportMissingDocumentsAction(
                                                MissingDocumentBeneficiary(
                                                    userType = userDetailed.type
                                                        ?: throw IllegalArgumentException("invalid user type"),
                                                    beneficiaryType = BeneficiaryType.PERSONAL,
                                                    documentHolderName = userDetailed.fullName?.getValue(language)
                                                        ?.dashIfEmpty() ?: "-",
                                                    documentHolderId = userDetailed.userId.value,
                                                    nationalIdVersionNumber = userDetailed.idVersionNumber,
                                                    familyCardVersionNumber = userDetailed.familyCardVersionNumber,
                                                    hasFamilyCard = userDetailed.hasFamilyCard()
                                                )
                                            )
                                        )
                                    )
                                    add(
                                        YourServiceItem(
                                            icon = -1,
                                            name = Resource.TextId(R.string.request_document_replacement),
                                            RequestDocumentReplacementAction(
                                                MissingDocumentBeneficiary(
                                                    userType = userDetailed.type
                                                        ?: throw IllegalArgumentException("invalid user type"),
                                                    beneficiaryType = BeneficiaryType.PERSONAL,
                                                    documentHolderName = userDetailed.fullName?.getValue(language)
                                                        ?.dashIfEmpty() ?: "-",
                                                    documentHolderId = userDetailed.userId.value,
                                                    nationalIdVersionNumber = userDetailed.idVersionNumber,
                                                    familyCardVersionNumber = userDetailed.familyCardVersionNumber,
                                                    hasFamilyCard = userDetailed.hasFamilyCard()
                                                )
                                            )
                                        )
                                    )
                                }
                                // Posting success makes the screen show these two choices in the
                                // sheet.
                                bottomSheetServicesLiveData.postValue(ViewState.success(sheetItems))
                            }
                        )
                    )
                }

                // A single report row with the holder's details; "-" stands in for a missing name.
                services.contains(IndividualService.MISSING_DOCUMENTS) -> {
                    listOf(
                        YourServiceItem(
                            icon = R.drawable.ic_missing_documents,
                            name = Resource.TextId(R.string.report_missing_documents),
                            ReportMissingDocumentsAction(
                                MissingDocumentBeneficiary(
                                    userType = type ?: throw IllegalArgumentException("invalid user type"),
                                    beneficiaryType = BeneficiaryType.PERSONAL,
                                    documentHolderName = fullName?.getValue(language)?.dashIfEmpty() ?: "-",
                                    documentHolderId = userId.value,
                                    nationalIdVersionNumber = idVersionNumber,
                                    familyCardVersionNumber = familyCardVersionNumber,
                                    hasFamilyCard = hasFamilyCard()
                                )
                            )
                        )
                    )
                }

                // A single replacement row, with the holder built the same way as for the report.
                services.contains(IndividualService.DOCUMENTS_REPLACEMENT) -> {
                    listOf(
                        YourServiceItem(
                            icon = R.drawable.ic_document_replacement,
                            name = Resource.TextId(R.string.request_document_replacement),
                            RequestDocumentReplacementAction(
                                MissingDocumentBeneficiary(
                                    userType = type ?: throw IllegalArgumentException("invalid user type"),
                                    beneficiaryType = BeneficiaryType.PERSONAL,
                                    documentHolderName = fullName?.getValue(language)?.dashIfEmpty() ?: "-",
                                    documentHolderId = userId.value,
                                    nationalIdVersionNumber = idVersionNumber,
                                    familyCardVersionNumber = familyCardVersionNumber,
                                    hasFamilyCard = hasFamilyCard()
                                )
                            )
                        )
                    )
                }

                else -> {
                    emptyList()
                }
            }
        }
    }


    /**
     * Only the first matching case is used: renew with print form gives a row that opens a sheet;
     * then renew alone, issue, and update each give one direct row. Example: services holding
     * PASSPORT_ISSUE and PASSPORT_UPDATE give only the issue row.
     */
    private fun getPassportServicesItems(): List<MyProfileItem> {

        with(userDetailed) {

            return when {
                services.contains(IndividualService.PASSPORT_RENEW) && services.contains(
                    IndividualService.PRINT_PASSPORT_FORM
                ) -> {

                    listOf(
                        YourServiceItem(
                            icon = R.drawable.ic_passport_services,
                            name = Resource.TextId(R.string.renew_passport),
                            PassportServicesAction {
                                // Posts the renew and print choices each time the row is tapped.
                                bottomSheetServicesLiveData.postValue(
                                    ViewState.success(
                                        listOf<MyProfileItem>(
                                            YourServiceItem(
                                                icon = -1,
                                                name = Resource.TextId(R.string.renew_passport),
                                                RenewPassportAction(getBeneficiaryPassport())
                                            ),
                                            YourServiceItem(
                                                icon = -1,
                                                name = Resource.TextId(R.string.print_form),
                                                PrintDeliveryFormAction()
                                            )
                                        )
                                    )
                                )
                            },
                        )
                    )

                }


                services.contains(IndividualService.PASSPORT_RENEW) -> {

                    listOf(
                        YourServiceItem(
                            icon = R.drawable.ic_service_update_passport,
                            name = Resource.TextId(R.string.renew_passport),
                            RenewPassportAction(
                                getBeneficiaryPassport(),
                            )
                        )
                    )
                }

                services.contains(IndividualService.PASSPORT_ISSUE) -> {

                    listOf(
                        YourServiceItem(
                            icon = R.drawable.ic_service_update_passport,
                            name = Resource.TextId(R.string.issue_passport),
                            IssuePassportAction(getBeneficiaryPassport())
                        )
                    )
                }


                // Inside with, this is userDetailed, so the update action converts that user when
                // tapped.
                services.contains(IndividualService.PASSPORT_UPDATE) -> {
                    listOf(
                        YourServiceItem(
                            icon = R.drawable.ic_service_update_passport,
                            name = Resource.TextId(R.string.update_passport_information),
                            action = UpdatePassportAction(this)
                        )
                    )
                }

                else -> {
                    emptyList()
                }
            }
        }

    }

    /**
     * Posts a two-row sheet: "for myself" with the given personal type and the user, and "for
     * another beneficiary" with OTHERS and no user.
     */
    private fun getTaqdeerActions(personalType: TaqdeerBeneficiaryType){
        val sheetItems = mutableListOf<MyProfileItem>().apply {

            add(
                YourServiceItem(
                    icon = -1,
                    name = Resource.TextId(R.string.for_myself),
                    TaqdeerAction(personalType, userDetailed)
                )
            )
            add(
                YourServiceItem(
                    icon = -1,
                    name = Resource.TextId(R.string.for_another_beneficiary),
                    TaqdeerAction(
                        TaqdeerBeneficiaryType.OTHERS
                    )
                )
            )
        }

        bottomSheetServicesLiveData.postValue(ViewState.success(sheetItems))
    }

    /**
     * Both services open the chooser with PERSONAL_SOD, TAQDEER alone opens it with
     * PERSONAL_TAQDEER, and SHAHEED_ON_DUTY alone navigates straight to PERSONAL_SOD for the user
     * with no chooser; with neither service there are no rows.
     */
    private fun getTaqdeerItems(): List<MyProfileItem> {

        with(userDetailed) {
            return when {
                services.contains(IndividualService.TAQDEER) && services.contains(
                    IndividualService.SHAHEED_ON_DUTY
                ) -> {

                    listOf(
                        YourServiceItem(
                            icon = R.drawable.ic_taqdeer,
                            name = Resource.TextId(R.string.taqdeer),
                            TaqdeerAndShaheedOnDutyAction {
                                getTaqdeerActions(TaqdeerBeneficiaryType.PERSONAL_SOD)
                            },
                        )
                    )

                }


                services.contains(IndividualService.TAQDEER) -> {

                    listOf(
                        YourServiceItem(
                            icon = R.drawable.ic_taqdeer,
                            name = Resource.TextId(R.string.taqdeer),
                            TaqdeerAndShaheedOnDutyAction {
                                getTaqdeerActions(TaqdeerBeneficiaryType.PERSONAL_TAQDEER)
                            },
                        )
                    )
                }

                services.contains(IndividualService.SHAHEED_ON_DUTY) -> {

                    listOf(
                        YourServiceItem(
                            icon = R.drawable.ic_taqdeer,
                            name = Resource.TextId(R.string.taqdeer),
                            TaqdeerAction(
                                TaqdeerBeneficiaryType.PERSONAL_SOD, userDetailed
                            ),
                        )
                    )
                }

                else -> {
                    emptyList()
                }
            }
        }
    }

    /**
     * Returns nothing for an authorizer. For the own profile it gives a header and six fixed rows,
     * plus a Furijat row when the services include FURIJAT, so seven or eight items.
     */
    private fun createOtherServicesItems(
        isAuthorizedUser: Boolean,
        services: List<IndividualService>,
    ): List<MyProfileItem> {
        val items = mutableListOf<MyProfileItem>()

        if (isAuthorizedUser) return ArrayList()

        with(items) {
            add(HeaderItem(Resource.TextId(R.string.other_services)))
            add(
                OtherServiceItem(
                    Resource.TextId(R.string.manage_appointments),
                    Resource.TextId(R.string.manage_and_book_appointments),
                    MyAppointmentsAction,
                    icon = R.drawable.ic_appointments
                )
            )
            add(
                OtherServiceItem(
                    Resource.TextId(R.string.manage_authorizations),
                    Resource.TextId(R.string.manage_and_issue_authorisations),
                    MyAuthorisationsAction,
                    icon = R.drawable.ic_authorisations
                )
            )
            add(
                OtherServiceItem(
                    Resource.TextId(R.string.document_delivery),
                    Resource.TextId(R.string.request_and_view_deliveries),
                    DocumentDeliveryRequestsAction,
                    icon = R.drawable.ic_delivery_requests
                )
            )
            add(
                OtherServiceItem(
                    Resource.TextId(R.string.rental_contracts),
                    Resource.TextId(R.string.accept_or_reject_contracts),
                    AuthenticateRentalContractsAction,
                    icon = R.drawable.ic_rental_contracts
                )
            )
            add(
                OtherServiceItem(
                    Resource.TextId(R.string.manage_qabul_requests),
                    Resource.TextId(R.string.accept_or_reject_requests),
                    QabulRequestsListAction,
                    icon = R.drawable.ic_qabul_requests
                )
            )
            add(
                OtherServiceItem(
                    Resource.TextId(R.string.manage_visit_visa),
                    Resource.TextId(R.string.extend_and_view_visit_visas),
                    ExtendVisitorVisaAction,
                    icon = R.drawable.ic_visit_visa
                )
            )

            // The only row in this section that depends on the services list.
            if (services.contains(IndividualService.FURIJAT)) {
                add(
                    OtherServiceItem(
                        Resource.TextId(R.string.furijat),
                        Resource.TextId(R.string.furijat_profile_hint),
                        FurijatAction(),
                        icon = R.drawable.ic_furijat
                    )
                )
            }

        }
        return items
    }

    /**
     * Tidies a filtered list. A header left last has no rows under it and is removed; two headers
     * at the start mean the first section is empty, so the first is removed; a list left with one
     * item can only be a lone header, since every header passes the filter, so it is cleared.
     * Example: [my services, other services, visit visa] loses its first header; [my services,
     * other services] loses the last, then the rest is cleared.
     */
    private fun removeEmptySections(items: MutableList<MyProfileItem>) {
        val lastItem = items.lastOrNull()
        if (lastItem != null && lastItem.type() == 0) {
            items.removeAt(items.lastIndex)
        }
        val firstItem = items.firstOrNull()
        val secondItem = items.getOrNull(1)
        if (firstItem != null && secondItem != null && firstItem.type() == 0 && secondItem.type() == 0) {
            items.removeAt(0)
        }
        if (items.size == 1) {
            items.clear()
        }
    }

}


/**
 * The same numbers that MyProfileItem.type() returns for each row kind.
 */
const val YOUR_SERVICE_ITEM = 1
const val OTHER_SERVICE_ITEM = 2

const val MY_DETAILS_ITEM = 3

/**
 * The value returned by HeaderItem.type(), the kind that always passes the search.
 */
const val HEADER_ITEM = 0
