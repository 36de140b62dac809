/*
 * Loads one vehicle driver authorization, shows it as labelled detail rows, and lets the user
 * cancel it. Construction starts the load, whose success callback stores the result in the
 * authorization field and posts the rows to viewAuthorizationLiveData. cancelAuthorization reads
 * that stored authorization for its ids and posts the outcome to cancelAuthorizationLiveData. The
 * code needs initialise to run before cancelAuthorization, and a load to have succeeded before any
 * cancel.
 */
package com.zalvotor.android.individual.vehicles.authorization.details.view

import androidx.lifecycle.MutableLiveData

import com.zalvotor.android.data.model.VehicleDriverAuthorization
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.vehicles.authorization.details.cancel.usecase.CancelVehicleAuthorizationInput
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource.TextId
import com.zenrenex.common.view.adapter2.Resource.TextString
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class ViewVehicleAuthorizationViewModel(
    private val vehicleId: String,
    private val source: AuthorizationSource,
    private val dateFormatter: DateFormatter,
    private val cancelAuthorizationUseCase: AsyncUseCase<CancelVehicleAuthorizationInput, Unit>,
    private val getAuthorizationUseCase: AsyncUseCase<Unit, VehicleDriverAuthorization>,
    private val errorHandler: ErrorHandler,
    appPreferences: AppPreferences
) : BaseViewModel() {

    /**
     * Read once at construction, so every row built later uses this language even if the
     * preference changes afterwards.
     */
    private val language = appPreferences.language
    /**
     * Assigned only in getAuthorization's success callback, and read by the row builders and by
     * cancelAuthorization. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var authorization: VehicleDriverAuthorization
    /**
     * Created only by initialise, so posting to it earlier throws. A second initialise call
     * replaces the instance, and observers of the old one get no further updates.
     */
    lateinit var cancelAuthorizationLiveData: MutableLiveData<ViewState<Result>>
    val viewAuthorizationLiveData = MutableLiveData<ViewState<VehicleAuthorizationViewObject>>()

    init {
        // This block sits below the property initializers, so viewAuthorizationLiveData already
        // exists when getAuthorization posts to it. Moving the block above them would post to a
        // null field.
        getAuthorization()
    }

    fun cancelAuthorization() {
        // The loading state is posted before the async work, so the view can react before any
        // callback posts a result.
        cancelAuthorizationLiveData.postValue(ViewState.loading())
        execute {
            // A missing summary or authorizationId throws here, before the cancel use case is
            // called.
            val authorizationId = authorization.summary?.authorizationId ?: throw IllegalStateException()
            val input = CancelVehicleAuthorizationInput(
                vehicleId = vehicleId,
                authorizationId = authorizationId
            )
            // onSuccess maps to Direction.SUCCESS and onEmpty to Direction.OTP. Both results carry
            // the vehicleId from the loaded summary rather than the constructor's vehicleId, and
            // carry an empty string when either is null.
            cancelAuthorizationUseCase.execute(
                input,
                onSuccess = {
                    cancelAuthorizationLiveData.postValue(
                        ViewState.success(Result(authorization.summary?.vehicleId.orEmpty(), Direction.SUCCESS))
                    )
                },
                onEmpty = {
                    cancelAuthorizationLiveData.postValue(
                        ViewState.success(Result(authorization.summary?.vehicleId.orEmpty(), Direction.OTP))
                    )
                },
                onError = {
                    cancelAuthorizationLiveData.postValue(errorHandler.invoke(it))
                })
        }
    }

    /**
     * This method is public, so it can be called again to reload after an error. Each call posts
     * loading first.
     */
    fun getAuthorization() {
        viewAuthorizationLiveData.postValue(ViewState.loading())
        execute {
            getAuthorizationUseCase.execute(
                Unit,
                {
                    // The field must be assigned before buildDetailItems runs, because the
                    // builders read it rather than the callback parameter.
                    authorization = it
                    viewAuthorizationLiveData.postValue(
                        ViewState.success(
                            VehicleAuthorizationViewObject(
                                items = buildDetailItems(),
                                action = it.allowedAuthAction
                            )
                        )
                    )
                },
                onError = {
                    viewAuthorizationLiveData.postValue(errorHandler.invoke(it))
                })
        }
    }

    fun initialise() {
        cancelAuthorizationLiveData = MutableLiveData()
    }

    private fun buildDetailItems(): List<Item2> {
        val baseItems = buildPartyItems()
        // The three party rows come first, then these ten rows. For example, 3 plus 10 gives 13
        // items for either source. For make, model and plate, "-" stands in when the summary or
        // the field is null, and non-null values go through dashIfEmpty. Color and year go through
        // dashIfEmpty directly.
        val specificItems = listOf(
            Item2.Section(TextId(R.string.authorization_details)),
            Item2.Information(TextId(R.string.type), TextString(authorization.type.getValue(language))),
            Item2.Information(
                TextId(R.string.start_date),
                TextString(authorization.startDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))
            ),
            Item2.Information(
                TextId(R.string.end_date),
                TextString(authorization.endDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))
            ),
            Item2.Section(TextId(R.string.vehicle_details)),
            Item2.Information(
                TextId(R.string.make),
                TextString(authorization.summary?.make?.dashIfEmpty() ?: "-")
            ),
            Item2.Information(
                TextId(R.string.model),
                TextString(authorization.summary?.model?.dashIfEmpty() ?: "-")
            ),
            Item2.Information(
                TextId(R.string.plate_number),
                TextString(authorization.summary?.plateNumber?.dashIfEmpty() ?: "-")
            ),
            Item2.Information(
                TextId(R.string.major_color),
                TextString(authorization.color.dashIfEmpty())
            ),
            Item2.Information(
                TextId(R.string.vehicle_model_year),
                TextString(authorization.yearOfManufacture.dashIfEmpty())
            )
        )
        return baseItems +
                specificItems
    }

    // The party shown depends on whether the authorization was sent or received.
    private fun buildPartyItems(): List<Item2> {
        return when (source) {
            AuthorizationSource.SENT -> {
                // For a sent authorization, the rows describe the driver it was granted to.
                listOf(
                    Item2.Section(TextId(R.string.authorized_person)),
                    Item2.Information(
                        TextId(R.string.name),
                        TextString(authorization.summary?.driverName?.getValue(language)?.dashIfEmpty() ?: "-")
                    ),
                    Item2.Information(
                        TextId(R.string.id_number),
                        TextString(authorization.summary?.driverId?.dashIfEmpty() ?: "-")
                    )
                )
            }
            // For a received authorization, the rows describe the vehicle owner who granted it.
            AuthorizationSource.RECEIVED -> {
                listOf(
                    Item2.Section(TextId(R.string.owner_details)),
                    Item2.Information(
                        TextId(R.string.name),
                        TextString(authorization.summary?.ownerName?.getValue(language)?.dashIfEmpty() ?: "-")
                    ),
                    Item2.Information(
                        TextId(R.string.id_number),
                        TextString(authorization.summary?.ownerId?.dashIfEmpty() ?: "-")
                    )
                )
            }
        }
    }

    /**
     * Posted on a successful cancel. It pairs the summary's vehicleId with the outcome, and
     * becomes an empty string when the summary lacks one.
     */
    class Result(val vehicleId: String, val direction: Direction)

    /**
     * SUCCESS comes from the use case's onSuccess callback and OTP from its onEmpty callback.
     */
    enum class Direction {
        SUCCESS,
        OTP
    }
}
