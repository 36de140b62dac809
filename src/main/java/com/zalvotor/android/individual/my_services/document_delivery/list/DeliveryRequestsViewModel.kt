/*
 * Turns the user's document delivery requests into list items and publishes screen state, button
 * visibility and the selected request through LiveData. `initialize` must run before
 * `watchNextAction` or `onRequestSelected`, because it creates the lateinit next-action LiveData.
 * `load` posts a loading state, then fetches user details for the request button and the delivery
 * requests for the list. The requests are cached, and each item carries its position, so a tapped
 * index maps back to its model.
 */
package com.zalvotor.android.individual.my_services.document_delivery.list

import androidx.lifecycle.MutableLiveData

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.DeliveryRequestSummaryModel
import com.zalvotor.android.data.model.DeliveryRequestsList
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences

class DeliveryRequestsViewModel(
    private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>,
    private val getDeliveryRequests: AsyncUseCase<Unit, DeliveryRequestsList>,
    private val errorHandler: ErrorHandler,
    private val appPreferences: AppPreferences,
    private val authorizationRepository: AuthorizationRepository
) : BaseViewModel() {

    private val stateLiveData = MutableLiveData<ViewState<List<Item2>>>()
    /**
     * Created anew on each `initialize` call, so observers of an earlier instance miss later
     * posts. Reading it before the first call throws `UninitializedPropertyAccessException`.
     */
    private lateinit var nextActionLiveData: MutableLiveData<DeliveryRequestSummaryModel>
    /**
     * Cache behind the current items; position i here is item i in the last success state.
     */
    private val deliveryRequests = mutableListOf<DeliveryRequestSummaryModel>()

    val requestNewDeliveryLiveData = MutableLiveData<BeneficiaryType>()
    val buttonVisibilityLiveData = MutableLiveData<Boolean>()

    fun initialize() {
        nextActionLiveData = MutableLiveData()
        // Authorized beneficiary only when both checks pass; either failing gives PERSONAL.
        val beneficiary = if (authorizationRepository
                .isOnBehalfOfAuthorizer(BeneficiaryType.PERSONAL_AUTHORIZED)
            && authorizationRepository.canPerformAuthorizedPersonalServices()
        ) BeneficiaryType.PERSONAL_AUTHORIZED else BeneficiaryType.PERSONAL

        requestNewDeliveryLiveData.postValue(beneficiary)
    }

    fun load() {
        stateLiveData.postValue(ViewState.loading())

        execute {
            getUserDetailed.execute(
                false,
                onSuccess = {
                    buttonVisibilityLiveData.postValue(
                        it.services.contains(IndividualService.POSTAL_DELIVERY)
                    )
                }
            )

            getDeliveryRequests.execute(
                Unit,
                onSuccess = {
                    deliveryRequests.clear()
                    deliveryRequests.addAll(it.deliveryRequests)
                    stateLiveData.postValue(ViewState.success(createItems()))
                },
                onEmpty = {
                    stateLiveData.postValue(ViewState.empty())
                },
                onError = {
                    stateLiveData.postValue(errorHandler.invoke(it))
                }
            )
        }
    }

    /**
     * The index must be valid for the cache; an out-of-range value throws
     * `IndexOutOfBoundsException`.
     */
    fun onRequestSelected(index: Int) {
        nextActionLiveData.postValue(deliveryRequests[index])
    }

    fun watch() = stateLiveData

    fun watchNextAction() = nextActionLiveData

    private fun createItems(): List<Item2> {
        val items = mutableListOf<Item2>()
        deliveryRequests.forEachIndexed { index, item ->
            val title = (item.deliveryDocument?.documentTypeDesc?.getValue(appPreferences.language)?.dashIfEmpty() ?: "-")
                .let { Resource.TextString(it) }

            val name = (item.deliveryDocument?.holderName?.getValue(appPreferences.language)?.dashIfEmpty() ?: "-")
                .let { Resource.TextId(R.string.beneficiary_template, it) }

            val status = Resource.TextId(
                R.string.delivery_request_status,
                Resource.TextId(item.requestStatus.resourceId)
            )

            // The index is stored in the item so a selection can be resolved through
            // `onRequestSelected`.
            items.add(Item2.InformationWithDetails(title, name, index, status))
        }
        return items
    }
}
