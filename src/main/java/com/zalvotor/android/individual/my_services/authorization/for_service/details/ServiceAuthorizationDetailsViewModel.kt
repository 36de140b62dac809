/*
 * Loads one service authorization and the signed-in user, turns them into display items plus
 * button and dialog states, and runs accept, reject or cancel requests against it. load() stores
 * the fetched authorization in a shared lateinit field, then publishDetails() fetches the user and
 * posts the finished view object to liveData. Every helper that picks labels or states reads that
 * field, so nothing may call them before load succeeds. Action results go to actionLiveData, which
 * initialize() must create before either action method runs. Each action runs the service validity
 * check first, then the accept-or-reject use case.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.Authorization
import com.zalvotor.android.data.model.AuthorizationAction
import com.zalvotor.android.data.model.AuthorizationService
import com.zalvotor.android.data.model.AuthorizationStatus
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import com.zalvotor.android.individual.my_services.authorization.for_service.review.Direction
import com.zalvotor.android.individual.my_services.authorization.for_service.usecase.AcceptOrRejectServiceAuthorization
import com.zalvotor.android.individual.my_services.authorization.landing.AuthorizationType
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

/**
 * authorizationType decides whether the RECEIVED or the other branch of every status table
 * applies. individualServices and serviceBeneficiary are used only to build the validity-check
 * input before an action.
 */
class ServiceAuthorizationDetailsViewModel(
    private val getServiceAuthorization: AsyncUseCase<String, Authorization.ServiceAuthorization>,
    private val authorizationId: String,
    private val authorizationType: AuthorizationType,
    private val acceptOrRejectServiceAuthorization: AsyncUseCase<AcceptOrRejectServiceAuthorization.Input, Unit>,
    private val errorHandler: ErrorHandler,
    private val dateFormatter: DateFormatter,
    private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>,
    private val isValidUseCase: AsyncUseCase<IsServiceValid.Input, Unit>,
    private val individualServices: List<IndividualService>,
    private val serviceBeneficiary: ServiceBeneficiary,
    appPreferences: AppPreferences
) : BaseViewModel() {
    /**
     * Carries loading, error or success for the details screen; both the authorization fetch and
     * the user fetch report their failures here through errorHandler.
     */
    val liveData = MutableLiveData<ViewState<AuthorizationDetailsViewObject>>()
    /**
     * Stays uninitialized until initialize() runs, and any action method called before that throws
     * UninitializedPropertyAccessException at its first postValue.
     */
    lateinit var actionLiveData: MutableLiveData<ViewState<AuthorizationProcessedViewObject>>
    /**
     * Set only in load's success callback; buildItems, the button, dialog, title and subtitle
     * helpers, and both action methods read it, so they depend on a completed load.
     */
    private lateinit var serviceAuthorization: Authorization.ServiceAuthorization
    /**
     * Read once at construction, so a later language change does not alter the names shown by this
     * instance.
     */
    private val language: String = appPreferences.language

    fun load() {
        // Loading is posted before the async work starts so the screen shows progress until
        // success or error replaces it.
        liveData.postValue(ViewState.loading())
        execute {
            getServiceAuthorization.execute(authorizationId, {
                // The field must be assigned before publishDetails because every builder it calls
                // reads serviceAuthorization.
                serviceAuthorization = it
                publishDetails()
            }, onError = {
                liveData.postValue(errorHandler(it))
            })
        }
    }

    /**
     * Runs only after the authorization is stored; the user's id is needed to decide which party
     * of the authorization is displayed.
     */
    private suspend fun publishDetails() {
        getUserDetailed.execute(false, {
            // Items, both button states and the dialog state are all computed from the same stored
            // authorization and authorizationType, so they describe one status consistently.
            val viewObject = AuthorizationDetailsViewObject(
                buildItems(it.userId.value),
                positiveButtonState(),
                negativeButtonState(),
                dialogState(),
                authorizationType
            )
            liveData.postValue(ViewState.success(viewObject))
        }, onError = {
            liveData.postValue(errorHandler(it))
        })
    }

    /**
     * Joins three fixed parts in order: dates, the other party, then services. Example: a sent
     * authorization with two services yields 3 date items, 3 party items and 3 service items, nine
     * in all.
     */
    private fun buildItems(userId: String): List<Item2> {

        val items = listOf(
            Item2.Section(Resource.TextId(R.string.authorization_details)),
            Item2.Information(
                Resource.TextId(R.string.start_date),
                Resource.TextString(
                    serviceAuthorization.createdDate.formatDate(
                        DateFormatter.Type.SHORT_DATE,
                        dateFormatter
                    )
                )
            ),
            Item2.Information(
                Resource.TextId(R.string.end_date),
                Resource.TextString(
                    serviceAuthorization.expiryDate().formatDate(
                        DateFormatter.Type.SHORT_DATE,
                        dateFormatter
                    )
                )
            )
        )

        // When the current user is the sender, the authorized person is shown; otherwise the
        // authorizer is shown, so the screen always names the other side.
        val authorizationDetailsItems = if (serviceAuthorization.isSent(userId)) {
            listOf(
                Item2.Section(Resource.TextId(R.string.authorized_person)),
                Item2.Information(
                    Resource.TextId(R.string.name),
                    Resource.TextString(
                        serviceAuthorization.authorizedName.getValue(language).dashIfEmpty()
                    )
                ),
                Item2.Information(
                    Resource.TextId(serviceAuthorization.authorizedId.formNameRes),
                    Resource.TextString(serviceAuthorization.authorizedId.value)
                )

            )
        } else {
            listOf(
                Item2.Section(Resource.TextId(R.string.authorizer_details)),
                Item2.Information(
                    Resource.TextId(R.string.name),
                    Resource.TextString(
                        serviceAuthorization.authorizerName.getValue(language).dashIfEmpty()
                    )
                ),
                Item2.Information(
                    Resource.TextId(serviceAuthorization.authorizerId.formNameRes),
                    Resource.TextString(serviceAuthorization.authorizerId.value)
                )
            )
        }
        // Order of concatenation is the on-screen order; the services section always comes last.
        return items + authorizationDetailsItems + serviceItems()
    }

    private fun serviceItems(): List<Item2> {
        val items = mutableListOf<Item2>()
        // The section header is added even when services is empty, so an empty list still shows
        // the heading.
        items.add(Item2.Section(Resource.TextId(R.string.authorized_services)))
        serviceAuthorization.services.forEach {
            items.add(Item2.Details(serviceLabel(it)))
        }
        return items
    }

    /**
     * Only four service types have labels; any other type falls to Resource.Default.
     */
    private fun serviceLabel(type: AuthorizationService.Type): Resource {
        return when (type) {
            AuthorizationService.Type.VISA -> Resource.TextId(R.string.authorization_service_type_visa_services)
            AuthorizationService.Type.ISSUE_IQAMA -> Resource.TextId(R.string.authorization_service_type_issue_iqama)
            AuthorizationService.Type.RENEW_IQAMA -> Resource.TextId(R.string.authorization_service_type_renew_iqama)
            AuthorizationService.Type.MUQEEM_PRINT -> Resource.TextId(R.string.authorization_service_type_muqeem)
            else -> Resource.Default
        }
    }

    /**
     * Shown only for a RECEIVED authorization still PENDING; every other combination gets the
     * default ButtonState().
     */
    private fun positiveButtonState(): ButtonState {
        return if (authorizationType == AuthorizationType.RECEIVED) {
            return if (serviceAuthorization.status == AuthorizationStatus.PENDING)
                ButtonState(
                    Resource.TextId(R.string.accept_authorization),
                    true,
                    R.string.accepting_authorization
                ) else ButtonState()
        } else
            ButtonState()
    }

    /**
     * Title, subtitle and action are fixed to the accepted case, unlike cancelAuthorization, which
     * derives them from status.
     */
    fun acceptAuthorization() {
        actionLiveData.postValue(ViewState.loading())
        val title = Resource.TextId(R.string.authorization_accepted_success_title)
        val subtitle = Resource.TextId(R.string.authorization_accepted_success_subtitle)
        execute {
            // A failed validity check posts the error and the accept request is never sent.
            isValidUseCase.execute(IsServiceValid.Input(individualServices, serviceBeneficiary), {
                // Sends true then false, where cancelAuthorization sends false then whether the
                // result is CANCELLED.
                acceptOrRejectServiceAuthorization.execute(
                    AcceptOrRejectServiceAuthorization.Input(
                        serviceAuthorization.id,
                        true,
                        false
                    ),
                    {
                        // The first callback yields Direction.NEXT.
                        val successViewObject = AuthorizationProcessedViewObject(
                            Direction.NEXT,
                            title,
                            subtitle,
                            AuthorizationAction.ACCEPTED
                        )
                        actionLiveData.postValue(ViewState.success(successViewObject))
                    },
                    {
                        // The second callback carries the same title, subtitle and action but
                        // Direction.OTP, so the next screen gets identical result text either way.
                        val viewObject = AuthorizationProcessedViewObject(
                            Direction.OTP,
                            title, subtitle, AuthorizationAction.ACCEPTED
                        )
                        actionLiveData.postValue(ViewState.success(viewObject))

                    },
                    {
                        actionLiveData.postValue(errorHandler(it))
                    })
            }, onError = {
                actionLiveData.postValue(errorHandler(it))
            })
        }
    }

    /**
     * RECEIVED: PENDING offers reject, ACCEPTED offers cancel. Otherwise PENDING or ACCEPTED both
     * offer cancel. Every other status gets the default state.
     */
    private fun negativeButtonState(): ButtonState {
        return if (authorizationType == AuthorizationType.RECEIVED) {
            return when (serviceAuthorization.status) {
                AuthorizationStatus.PENDING -> ButtonState(
                    Resource.TextId(R.string.reject_authorization),
                    true,
                    R.string.rejecting_authorization
                )
                AuthorizationStatus.ACCEPTED -> ButtonState(
                    Resource.TextId(R.string.cancel_authorization),
                    true,
                    R.string.cancelling_authorization
                )
                else -> ButtonState()
            }
        } else {
            return when (serviceAuthorization.status) {
                AuthorizationStatus.PENDING,
                AuthorizationStatus.ACCEPTED -> ButtonState(
                    Resource.TextId(R.string.cancel_authorization),
                    true,
                    R.string.cancelling_authorization
                )
                else -> ButtonState()
            }
        }
    }

    /**
     * Serves both reject and cancel; which one is chosen by resultAction, title and subtitle,
     * which all follow the same status table as negativeButtonState.
     */
    fun cancelAuthorization() {
        actionLiveData.postValue(ViewState.loading())
        val title = title()
        val subtitle = subtitle()
        // resultAction returns null for statuses outside the table; this falls back to CANCELLED.
        // Example: RECEIVED with PENDING gives REJECTED and sends false as the last input, while
        // RECEIVED with ACCEPTED gives CANCELLED and sends true.
        val resultAction =
            resultAction() ?: AuthorizationAction.CANCELLED
        execute {
            // As in acceptAuthorization, a failed validity check stops the request and posts the
            // error to actionLiveData.
            isValidUseCase.execute(IsServiceValid.Input(individualServices, serviceBeneficiary), {
                acceptOrRejectServiceAuthorization.execute(
                    AcceptOrRejectServiceAuthorization.Input(
                        serviceAuthorization.id,
                        false,
                        resultAction == AuthorizationAction.CANCELLED
                    ),
                    {
                        val successViewObject = AuthorizationProcessedViewObject(
                            Direction.NEXT,
                            title,
                            subtitle,
                            resultAction
                        )
                        actionLiveData.postValue(ViewState.success(successViewObject))
                    },
                    {
                        // The second callback again switches only the direction to OTP and keeps
                        // the computed title, subtitle and action.
                        val viewObject = AuthorizationProcessedViewObject(
                            Direction.OTP, title, subtitle, resultAction
                        )
                        actionLiveData.postValue(ViewState.success(viewObject))

                    },
                    {
                        actionLiveData.postValue(errorHandler(it))
                    })
            }, onError = {
                actionLiveData.postValue(errorHandler(it))
            })
        }
    }

    /**
     * Mirrors the negativeButtonState table, so a status that shows a cancel button maps to
     * CANCELLED and a reject button maps to REJECTED. Change these tables together.
     */
    private fun resultAction(): AuthorizationAction? {
        return if (authorizationType == AuthorizationType.RECEIVED) {
            return when (serviceAuthorization.status) {
                AuthorizationStatus.PENDING -> AuthorizationAction.REJECTED
                AuthorizationStatus.ACCEPTED -> AuthorizationAction.CANCELLED
                else -> null
            }
        } else {
            return when (serviceAuthorization.status) {
                AuthorizationStatus.PENDING,
                AuthorizationStatus.ACCEPTED -> AuthorizationAction.CANCELLED

                else -> null
            }
        }
    }

    /**
     * Returns Resource.Default for statuses that have no negative action, so the result screen
     * text matches which button was shown.
     */
    private fun title(): Resource {
        return if (authorizationType == AuthorizationType.RECEIVED) {
            return when (serviceAuthorization.status) {
                AuthorizationStatus.PENDING -> Resource.TextId(R.string.authorization_rejected_success_title)
                AuthorizationStatus.ACCEPTED -> Resource.TextId(R.string.authorization_cancelled_success_title)
                else -> Resource.Default
            }
        } else {
            return when (serviceAuthorization.status) {
                AuthorizationStatus.PENDING,
                AuthorizationStatus.ACCEPTED -> Resource.TextId(R.string.authorization_cancelled_success_title)
                else -> Resource.Default
            }
        }
    }

    /**
     * Same status table as title(), giving the matching subtitle for rejected or cancelled
     * results.
     */
    private fun subtitle(): Resource {
        return if (authorizationType == AuthorizationType.RECEIVED) {
            return when (serviceAuthorization.status) {
                AuthorizationStatus.PENDING -> Resource.TextId(R.string.authorization_rejected_success_subtitle)
                AuthorizationStatus.ACCEPTED -> Resource.TextId(R.string.authorization_cancelled_success_subtitle)
                else -> Resource.Default
            }
        } else {
            return when (serviceAuthorization.status) {
                AuthorizationStatus.PENDING,
                AuthorizationStatus.ACCEPTED -> Resource.TextId(R.string.authorization_cancelled_success_subtitle)
                else -> Resource.Default
            }
        }
    }

    /**
     * Same status table as negativeButtonState: reject wording for RECEIVED and PENDING, cancel
     * wording for the other active cases, and the default DialogState() when no action exists.
     */
    private fun dialogState(): DialogState {
        return if (authorizationType == AuthorizationType.RECEIVED) {
            return when (serviceAuthorization.status) {
                AuthorizationStatus.PENDING -> DialogState(
                    Resource.TextId(R.string.reject_authorization_alert_title),
                    Resource.TextId(R.string.reject_authorization_alert_message),
                    Resource.TextId(R.string.yes),
                    Resource.TextId(R.string.no),
                    true
                )
                AuthorizationStatus.ACCEPTED -> DialogState(
                    Resource.TextId(R.string.cancel_authorization_alert_title),
                    Resource.TextId(R.string.cancel_authorization_alert_message),
                    Resource.TextId(R.string.yes),
                    Resource.TextId(R.string.no),
                    true
                )
                else -> DialogState()
            }
        } else {
            return when (serviceAuthorization.status) {
                AuthorizationStatus.PENDING,
                AuthorizationStatus.ACCEPTED -> DialogState(
                    Resource.TextId(R.string.cancel_authorization_alert_title),
                    Resource.TextId(R.string.cancel_authorization_alert_message),
                    Resource.TextId(R.string.yes),
                    Resource.TextId(R.string.no),
                    true
                )
                else -> DialogState()
            }
        }
    }

    /**
     * Creates a fresh LiveData each call, so calling it again drops observers attached to the
     * previous instance.
     */
    fun initialize() {
        actionLiveData = MutableLiveData()
    }


}
