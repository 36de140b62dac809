/*
 * Shows a read-only summary of a pending service authorization and then submits it. When the view
 * model is created, it posts the display rows: the authorized person, the authorization dates, and
 * then one row per service. `initialize` must run before `goNext`, because `goNext` posts to the
 * lateinit `goNextLiveData`. `goNext` posts a loading state, then turns the use case's success,
 * empty and error callbacks into a direction or an error state.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.review

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.Authorization
import com.zalvotor.android.data.model.AuthorizedServicesDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.authorization.for_service.usecase.CreateServiceAuthorization
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.date.DateFormatter
import java.util.Date

class ReviewServiceAuthorizationViewModel(
    private val authorizedServicesDetails: AuthorizedServicesDetails,
    private val createServiceAuthorization: AsyncUseCase<CreateServiceAuthorization.Input, Authorization.ServiceAuthorization>,
    private val errorHandler: ErrorHandler,
    private val dateFormatter: DateFormatter
) : BaseViewModel() {

    /**
     * Reading this before `initialize` throws `UninitializedPropertyAccessException`. Calling
     * `initialize` again replaces the object, so observers of the old instance get no further
     * updates.
     */
    lateinit var goNextLiveData: MutableLiveData<ViewState<Direction>>

    val liveData = MutableLiveData<List<Item2>>()

    init {
        // Uses `postValue`, so the rows reach observers later on the main thread, not at once. A
        // missing birth date or end date is shown as "-". Services are sorted by name for display
        // only, while `goNext` sends them in their original order.
        liveData.postValue(
            arrayOf(
                Item2.Section(
                    Resource.TextId(R.string.authorized_person),
                    false
                ),
                Item2.Information(
                    Resource.TextId(R.string.name),
                    Resource.TextString(authorizedServicesDetails.authorizedPersonName())
                ),
                Item2.Information(
                    Resource.TextId(authorizedServicesDetails.authorizedPersonId().formNameRes),
                    Resource.TextString(authorizedServicesDetails.authorizedPersonId().value)
                ),
                Item2.Information(
                    Resource.TextId(R.string.date_of_birth),
                    Resource.TextString(authorizedServicesDetails.authorizedPersonDetails.authorizedPersonDateOfBirth?.let {  if(authorizedServicesDetails.authorizedPersonDetails.isGregorian) dateFormatter.toLocalisedGregorianShortDate(it) else dateFormatter.toLocalisedHijriShortDate(it) } ?: "-"),
                ),
                Item2.Section(
                    Resource.TextId(R.string.authorization_details),
                    false
                ),
                Item2.Information(
                    Resource.TextId(R.string.start_date),
                    Resource.TextString(dateFormatter.toLocalisedGregorianShortDate(Date()))
                ),
                Item2.Information(
                    Resource.TextId(R.string.end_date),
                    Resource.TextString(authorizedServicesDetails.endDate?.let {
                        // The end date is always shown as Gregorian; the `isGregorian` flag only
                        // affects the birth date.
                        dateFormatter.toLocalisedGregorianShortDate(
                            it
                        )
                    } ?: "-")
                ),
                Item2.Section(
                    Resource.TextId(R.string.authorized_services),
                    false
                )
            ).toList()
                    + authorizedServicesDetails.services
                .sortedBy { it.name }
                .map { service ->
                    Item2.Details(
                        Resource.TextString(service.name)
                    )
                }
        )
    }

    fun initialize() {
        goNextLiveData = MutableLiveData()
    }

    fun goNext() {
        // `model` holds each service's type name, and a missing end date is sent as an empty
        // string.
        val input = CreateServiceAuthorization.Input(
            model = authorizedServicesDetails.services.map { it.type.name },
            endDate = authorizedServicesDetails.endDate?.let {
                // This is the unlocalised short Gregorian form used for the request, unlike the
                // localised form shown in the rows.
                dateFormatter.toShortGregorianDate(
                    it
                )
            } ?: "",
            verificationId = authorizedServicesDetails.samisIdentityId()
        )

        // Loading is posted before the call starts, so the screen shows progress before any result
        // arrives.
        goNextLiveData.postValue(ViewState.loading())
        execute {
            // A non-empty result maps to `NEXT`, an empty one maps to `OTP`, and errors are turned
            // into a view state by `errorHandler`.
            createServiceAuthorization.execute(input, onSuccess = {
                goNextLiveData.postValue(ViewState.success(Direction.NEXT))
            }, onEmpty = {
                goNextLiveData.postValue(ViewState.success(Direction.OTP))
            }, onError = {
                goNextLiveData.postValue(errorHandler(it))
            })
        }
    }
}
