/*
 * Loads one delivery request by its id as soon as the view model is built and exposes the result
 * as a view state holding a list of display rows. load posts a loading state, then runs the use
 * case inside execute. On success, buildItems turns the model into section and information rows;
 * the second callback posts an empty state, and the error callback posts whatever errorHandler
 * returns. The screen observes watch, which hands out the same holder that every load writes to.
 */
package com.zalvotor.android.individual.my_services.document_delivery.details

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.DeliveryRequestSummaryModel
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

class DeliveryRequestDetailsViewModel(
    private val requestId: String,
    private val requestDetailsUseCase: AsyncUseCase<String, DeliveryRequestSummaryModel>,
    private val errorHandler: ErrorHandler,
    private val appPreferences: AppPreferences,
    private val dateFormatter: DateFormatter
) : BaseViewModel() {

    /**
     * Holds the latest state for the screen. postValue lets the use case callbacks update it from
     * any thread, but several quick posts may be merged, so observers may see only the last one.
     */
    private val viewStateLiveData: MutableLiveData<ViewState<List<Item2>>> = MutableLiveData()
    /**
     * Read on each access, so the beneficiary name follows the current language, as the document
     * and service type rows do by reading appPreferences.language on each build.
     */
    private val language get() = appPreferences.language

    /**
     * The request is fetched once on creation. Calling load again refetches the same requestId.
     */
    init {
        load()
    }

    fun load() {
        // Loading is posted before the use case starts, so a repeated load first replaces the
        // shown rows with a progress state.
        viewStateLiveData.postValue(ViewState.loading())

        execute {
            requestDetailsUseCase.execute(
                requestId,
                {
                    viewStateLiveData.postValue(ViewState.success(buildItems(it)))
                },
                {
                    // This callback posts an empty state instead of rows, keeping it apart from
                    // the error path below.
                    viewStateLiveData.postValue(ViewState.empty())
                },
                {
                    // errorHandler maps the failure straight to a view state, so error display is
                    // decided there, not here.
                    viewStateLiveData.postValue(errorHandler(it))
                }
            )
        }
    }

    /**
     * Always returns eleven rows in a fixed order: a section and five delivery rows, then a
     * section and four document rows. requestDateTime is formatted twice, once as SHORT_DATE and
     * once as TIME, to fill two separate rows.
     */
    fun buildItems(request: DeliveryRequestSummaryModel): List<Item2> {
        // Null values fall back to "-" through the elvis operator, and non-null strings go through
        // dashIfEmpty. For example, if deliveryDocument is null, all four document rows show "-".
        return listOf(
            Item2.Section(
                title = Resource.TextId(R.string.delivery_information)
            ),
            Item2.Information(
                title = Resource.TextId(R.string.date_requested),
                value = Resource.TextString(
                    name = request.requestDateTime.formatDate(
                        DateFormatter.Type.SHORT_DATE,
                        dateFormatter
                    )
                )
            ),
            Item2.Information(
                title = Resource.TextId(R.string.time_requested),
                value = Resource.TextString(
                    name = request.requestDateTime.formatDate(
                        DateFormatter.Type.TIME,
                        dateFormatter
                    )
                )
            ),
            Item2.Information(
                title = Resource.TextId(R.string.status),
                value = Resource.TextId(
                    id = request.requestStatus.resourceId
                )
            ),
            Item2.Information(
                title = Resource.TextId(R.string.payment_date),
                value = Resource.TextString(
                    name = request.paymentDate.formatDate(
                        DateFormatter.Type.SHORT_DATE,
                        dateFormatter
                    )
                )
            ),
            Item2.Information(
                title = Resource.TextId(R.string.tracking_number),
                value = Resource.TextString(
                    name = request.trackingNumber?.dashIfEmpty() ?: "-"
                )
            ),
            Item2.Section(
                title = Resource.TextId(R.string.document_information)
            ),
            Item2.Information(
                title = Resource.TextId(R.string.beneficiary_name),
                value = Resource.TextString(
                    name = request.deliveryDocument?.holderName?.getValue(language)?.dashIfEmpty() ?: "-"
                )
            ),
            Item2.Information(
                title = Resource.TextId(R.string.document_type),
                value = Resource.TextString(
                    name = request.deliveryDocument?.documentTypeDesc?.getValue(appPreferences.language)?.dashIfEmpty()
                        ?: "-"
                )
            ),
            Item2.Information(
                title = Resource.TextId(R.string.service_type),
                value = Resource.TextString(
                    name = request.deliveryDocument?.serviceTypeDesc?.getValue(appPreferences.language)?.dashIfEmpty()
                        ?: "-"
                )
            ),
            Item2.Information(
                title = Resource.TextId(R.string.document_number),
                value = Resource.TextString(
                    name = request.deliveryDocument?.documentNumber?.dashIfEmpty() ?: "-"
                )
            )
        )
    }

    /**
     * Returns the mutable holder itself rather than a read-only LiveData, so callers can also post
     * to it.
     */
    fun watch(): MutableLiveData<ViewState<List<Item2>>> = viewStateLiveData
}
