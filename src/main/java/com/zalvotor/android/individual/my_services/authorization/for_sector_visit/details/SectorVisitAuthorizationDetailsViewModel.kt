/*
 * Builds and publishes the details screen for one sector-visit authorization and runs its
 * cancellation. Construction calls load, which posts a loading state, fetches the full
 * authorization by the summary id, then fetches the current user so the list can show either the
 * authorized person or the authorizer, and finally posts the success state and the details text.
 * Cancellation runs a service validity check first, and only on its success calls the cancel use
 * case; the result goes to actionLiveData as a processed view object. initialize must run before
 * cancelAuthorization or goToReadMore, because both post to lateinit holders that only initialize
 * creates.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.details

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.Authorization
import com.zalvotor.android.data.model.AuthorizationAction
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.SectorVisitAuthorization
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import com.zalvotor.android.individual.my_services.authorization.for_service.details.AuthorizationDetailsViewObject
import com.zalvotor.android.individual.my_services.authorization.for_service.details.AuthorizationProcessedViewObject
import com.zalvotor.android.individual.my_services.authorization.for_service.details.ButtonState
import com.zalvotor.android.individual.my_services.authorization.for_service.details.DialogState
import com.zalvotor.android.individual.my_services.authorization.for_service.review.Direction
import com.zalvotor.android.individual.my_services.authorization.landing.AuthorizationType
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Item2.Information
import com.zenrenex.common.view.adapter2.Item2.Section
import com.zenrenex.common.view.adapter2.Resource.TextId
import com.zenrenex.common.view.adapter2.Resource.TextString
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.DateFormatter.Type.SHORT_DATE
import com.zenrenex.data.date.formatDate

class SectorVisitAuthorizationDetailsViewModel(
    private val appPreferences: AppPreferences,
    private val authorizationSummary: Authorization.SectorVisitSummaryAuthorization,
    private val authorizationType: AuthorizationType,
    private val cancelSectorVisitAuthorization: AsyncUseCase<String, Unit>,
    private val errorHandler: ErrorHandler,
    private val dateFormatter: DateFormatter,
    private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>,
    private val getAuthorization: AsyncUseCase<String, SectorVisitAuthorization>,
    private val isValidUseCase: AsyncUseCase<IsServiceValid.Input, Unit>,
    private val individualServices: List<IndividualService>,
    private val serviceBeneficiary: ServiceBeneficiary
) : BaseViewModel() {

    /**
     * Created only in initialize; goToReadMore posts the authorization's details text here.
     */
    lateinit var goToReadMoreLiveData: MutableLiveData<String>
    val liveData = MutableLiveData<ViewState<AuthorizationDetailsViewObject>>()
    /**
     * Created only in initialize; receives loading, success or error states from
     * cancelAuthorization.
     */
    lateinit var actionLiveData: MutableLiveData<ViewState<AuthorizationProcessedViewObject>>

    /**
     * Set only when fetchAuthorization succeeds; while it is null (before that, or after an error)
     * goToReadMore does nothing.
     */
    var authorization: SectorVisitAuthorization? = null

    /**
     * Starts as an empty string and is replaced with the authorization's details once
     * publishDetails has the user.
     */
    var additionalInformationLiveData = MutableLiveData<String>("")

    /**
     * Runs after the liveData and additionalInformationLiveData initializers above, so load can
     * post to them; the lateinit holders are not created here.
     */
    init {
        load()
    }

    private fun buildDetailItems(
        userId: String,
        authorization: SectorVisitAuthorization
    ): List<Item2> {
        val commonItems = listOf(
            Section(TextId(R.string.authorization_details)),
            Information(
                TextId(R.string.reference_number),
                TextString(authorization.referenceNumber)
            ),
            Information(
                TextId(R.string.issue_date),
                TextString(authorization.issueDate.formatDate(SHORT_DATE, dateFormatter))
            ),
            Information(
                TextId(R.string.end_date),
                TextString(authorization.expiryDate.formatDate(SHORT_DATE, dateFormatter))
            )
        )
        // The section depends on the current user's side. If the summary reports it as sent by
        // this userId, the authorized person's name and id are shown; otherwise the authorizer's
        // name and id are shown.
        val identityItems = if (authorizationSummary.isSent(userId)) {
            listOf(
                Section(TextId(R.string.authorized_person)),
                Information(
                    TextId(R.string.name),
                    TextString(authorization.authorizedName.getValue(appPreferences.language).dashIfEmpty())
                ),
                Information(
                    TextId(authorization.authorizedId.formNameRes),
                    TextString(authorization.authorizedId.value)
                )
            )
        } else {
            listOf(
                Section(TextId(R.string.authorizer_details)),
                Information(
                    TextId(R.string.name),
                    TextString(authorization.authorizerName.getValue(appPreferences.language).dashIfEmpty())
                ),
                Information(
                    TextId(authorization.authorizerId.formNameRes),
                    TextString(authorization.authorizerId.value)
                )
            )
        }
        // A missing sector or service name is shown as "-" rather than leaving the value blank.
        val authorizedFor = listOf(
            Section(TextId(R.string.authorized_for)),
            Information(
                TextId(R.string.sector),
                TextString(authorization.sectorName?.getValue(appPreferences.language) ?: "-")
            ),
            Information(
                TextId(R.string.service),
                TextString(authorization.serviceName?.getValue(appPreferences.language) ?: "-")
            )
        )
        // The result is the authorization-details section, then the identity section, then the
        // authorized-for section.
        return commonItems + identityItems + authorizedFor
    }

    /**
     * The `when` covers the enum without an else, so a new AuthorizationType needs its own branch
     * here. SENT gets an enabled cancel button with a progress text; RECEIVED gets the default
     * state.
     */
    private fun buildButtonState(): ButtonState =
        when (authorizationType) {
            AuthorizationType.SENT -> ButtonState(
                TextId(R.string.cancel_authorization),
                true,
                R.string.cancelling_authorization
            )

            AuthorizationType.RECEIVED -> ButtonState()
        }

    /**
     * Requires initialize to have run, because the loading state is posted to actionLiveData
     * before any async work starts.
     */
    fun cancelAuthorization() {
        actionLiveData.postValue(ViewState.Companion.loading())
        // The title, subtitle and action are fixed before the async block, so both result branches
        // report the same values.
        val cancelledTitle = cancelledTitle()
        val cancelledSubtitle = cancelledSubtitle()
        val action = AuthorizationAction.CANCELLED


        execute {
            // The validity check gates the cancellation: if it fails, its error is mapped by
            // errorHandler and the cancel use case is never called. A cancel that succeeds with a
            // value leads to Direction.NEXT, and one that completes empty leads to Direction.OTP.
            isValidUseCase.execute(IsServiceValid.Input(individualServices, serviceBeneficiary), onSuccess = {
                cancelSectorVisitAuthorization.execute(authorizationSummary.id, onSuccess = {
                    actionLiveData.postValue(
                        ViewState.Companion.success(
                            AuthorizationProcessedViewObject(
                                Direction.NEXT,
                                cancelledTitle,
                                cancelledSubtitle,
                                action
                            )
                        )
                    )
                }, onEmpty = {
                    actionLiveData.postValue(
                        ViewState.success(
                            AuthorizationProcessedViewObject(
                                Direction.OTP,
                                cancelledTitle,
                                cancelledSubtitle,
                                action
                            )
                        )
                    )
                }, onError = {
                    actionLiveData.postValue(errorHandler.invoke(it))
                })
            }, onError = { error ->
                actionLiveData.postValue(errorHandler.invoke(error))
            })
        }
    }

    private fun cancelledSubtitle(): TextId {
        return TextId(R.string.authorization_cancelled_success_subtitle)
    }

    private fun cancelledTitle(): TextId {
        return TextId(R.string.authorization_cancelled_success_title)
    }


    /**
     * Built with show = true and attached to every published details state; the cancel flow uses
     * it as its yes/no confirmation.
     */
    private fun buildCancelDialog() =
        DialogState(
            title = TextId(R.string.cancel_authorization_alert_title),
            message = TextId(R.string.cancel_authorization_alert_message),
            positiveAction = TextId(R.string.yes),
            negativeAction = TextId(R.string.no),
            show = true
        )


    /**
     * On success it stores the authorization before publishing, so goToReadMore can use it
     * afterwards. Errors go to liveData, not actionLiveData.
     */
    private suspend fun fetchAuthorization() {
        getAuthorization.execute(authorizationSummary.id, onSuccess = {
            authorization = it
            publishDetails(it)
        }, onError = {
            liveData.postValue(errorHandler.invoke(it))
        })
    }

    /**
     * Needs the user's id to pick the identity section. The cancel action sits in the negative
     * button, while the positive button always keeps its default state.
     */
    private suspend fun publishDetails(authorization: SectorVisitAuthorization) {
        getUserDetailed.execute(false, onSuccess = { user ->
            liveData.postValue(
                ViewState.success(
                    AuthorizationDetailsViewObject(
                        items = buildDetailItems(user.userId.value, authorization),
                        positiveButtonState = ButtonState(),
                        negativeButtonState = buildButtonState(),
                        dialogState = buildCancelDialog(),
                        authorizationType = authorizationType
                    )
                )
            )
            additionalInformationLiveData.postValue(authorization.details)
        }, onError = {
            liveData.postValue(errorHandler.invoke(it))
        })
    }

    /**
     * Posts only when both the authorization and its details are non-null; otherwise the call has
     * no effect.
     */
    fun goToReadMore() {
        authorization?.let { authorization ->
            authorization.details?.let { goToReadMoreLiveData.postValue(it) }
        }
    }

    /**
     * Can be called again to reload: it posts loading and then repeats both fetches.
     */
    fun load() {
        liveData.postValue(ViewState.Companion.loading())
        execute {
            fetchAuthorization()
        }
    }

    /**
     * Calling it again replaces both holders, so observers attached to the earlier instances stop
     * receiving values.
     */
    fun initialize() {
        actionLiveData = MutableLiveData()
        goToReadMoreLiveData = MutableLiveData()
    }
}
