/*
 * Fetches one vehicle co-owner authorization by its id and turns it into a flat list of display
 * rows for a screen. Construction triggers load. Load posts a loading state to liveData and asks
 * the use case for the authorization. It then posts either a success state holding the rows from
 * buildItems or the state errorHandler returns for the failure. liveData and the language read
 * from preferences are the only state the methods share, and the language is read once, when the
 * view model is built.
 */
package com.zalvotor.android.individual.vehicles.co_owner_authorization

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.VehicleCoOwnerAuthorization
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class VehicleCoOwnerViewModel(
    private val getAuthorization: AsyncUseCase<String, VehicleCoOwnerAuthorization>,
    private val errorHandler: ErrorHandler,
    private val authorizationId: String,
    appPreferences: AppPreferences,
    private val dateFormatter: DateFormatter
) : BaseViewModel() {

    val liveData = MutableLiveData<ViewState<List<Item2>>>()

    private val language = appPreferences.language

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below liveData and language; moved above them, load would post to a liveData that is
     * not yet set and buildItems would read an unset language.
     */
    init {
        load()
    }

    /**
     * Builds thirteen items in a fixed order: three section headers, each followed by its
     * label/value rows (two dates, three owner rows, five vehicle rows). Every value taken from
     * summary falls back to "-" when summary or that field is null. An authorization with no
     * summary still yields all thirteen items, with seven rows showing "-" while the dates and
     * mobile number come from the authorization itself.
     */
    fun buildItems(authorization: VehicleCoOwnerAuthorization): List<Item2> {
        return listOf(
            // Authorization details
            Item2.Section(
                title = Resource.TextId(R.string.authorization_details)
            ),
            Item2.Information(
                title = Resource.TextId(R.string.start_date),
                value = Resource.TextString(
                    authorization.authorizationStartDate.formatDate(
                        DateFormatter.Type.SHORT_DATE,
                        dateFormatter
                    )
                )
            ),
            Item2.Information(
                title = Resource.TextId(R.string.end_date),
                value = Resource.TextString(
                    authorization.authorizationEndDate.formatDate(
                        DateFormatter.Type.SHORT_DATE,
                        dateFormatter
                    )
                )
            ),
            // Owner details
            Item2.Section(
                title = Resource.TextId(R.string.owner_details)
            ),
            Item2.Information(
                title = Resource.TextId(R.string.name),
                value = Resource.TextString(
                    authorization.summary?.ownerName?.getValue(language)?.dashIfEmpty() ?: "-"
                )
            ),
            Item2.Information(
                title = Resource.TextId(R.string.id_number),
                value = Resource.TextString(authorization.summary?.ownerId?.dashIfEmpty() ?: "-")
            ),
            Item2.Information(
                title = Resource.TextId(R.string.mobile_number),
                value = Resource.TextString(authorization.ownerMobileNumber.dashIfEmpty())
            ),
            // Vehicle details
            Item2.Section(
                title = Resource.TextId(R.string.vehicle_details)
            ),
            Item2.Information(
                title = Resource.TextId(R.string.make),
                value = Resource.TextString(authorization.summary?.make?.dashIfEmpty() ?: "-")
            ),
            Item2.Information(
                title = Resource.TextId(R.string.model),
                value = Resource.TextString(authorization.summary?.model?.dashIfEmpty() ?: "-")
            ),
            Item2.Information(
                title = Resource.TextId(R.string.plate_number),
                value = Resource.TextString(
                    authorization.summary?.plateNumber?.dashIfEmpty() ?: "-"
                )
            ),
            Item2.Information(
                title = Resource.TextId(R.string.major_color),
                value = Resource.TextString(authorization.summary?.color?.dashIfEmpty() ?: "-")
            ),
            Item2.Information(
                title = Resource.TextId(R.string.vehicle_model_year),
                value = Resource.TextString(
                    authorization.summary?.yearOfManufacture?.dashIfEmpty() ?: "-"
                )
            )
        )
    }

    /**
     * Each call posts loading again before the request, so it can also be called to reload after
     * an error; results are delivered with postValue, which may be called from a background
     * thread.
     */
    fun load() {
        liveData.postValue(ViewState.loading())
        execute {
            // The id is fixed at construction, so every reload asks for the same authorization.
            getAuthorization.execute(authorizationId,
                onSuccess = {
                    liveData.postValue(ViewState.success(buildItems(it)))
                },
                onError = {
                    liveData.postValue(errorHandler(it))
                }
            )
        }
    }
}
