/*
 * Drives an authorizations screen. initialize fetches the detailed user and stores it, then loads
 * the sent and received authorizations and builds the list of services the user can issue new
 * authorizations for. The view gets results only through the four LiveData fields, each posted as
 * a ViewState of loading, success, empty or a handler-built error. load and
 * loadIssueNewAuthorizations read user, so initialize must finish first. Once a load finishes or
 * fails, the selected tab index is posted back through noAuthorizationsLiveData.
 */
package com.zalvotor.android.individual.my_services.authorization.landing

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.my_services.authorization.landing.usecase.Authorizations
import com.zalvotor.android.individual.my_services.authorization.landing.usecase.GetAuthorizations
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.ViewState

const val HEADER = 0
const val SERVICE_AUTHORIZATION_ITEM = 1
const val BAYANATI_AUTHORIZATION_ITEM = 2

class AuthorizationsViewModel(
        private val getAuthorizations: AsyncUseCase<GetAuthorizations.Input, Authorizations>,
        private val errorHandler: ErrorHandler,
        private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>
) : BaseViewModel() {

    val noAuthorizationsLiveData = MutableLiveData<ViewState<Int>>()
    val sentAuthorizationsLiveData = MutableLiveData<ViewState<List<Item>>>()
    val receivedAuthorizationsLiveData = MutableLiveData<ViewState<List<Item>>>()
    val issueNewAuthorizationsLiveData = MutableLiveData<ViewState<List<IndividualService>>>()

    /**
     * Written only by updateSelectedTabIndex and read when a load ends, so the posted index is the
     * tab selected at that moment, not when loading began.
     */
    private var selectedTabIndex = 0

    /**
     * Set in initialize's success callback; calling load before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var user: UserDetailed

    private fun loadIssueNewAuthorizations() {
        val issueNewAuthorizations = mutableListOf<IndividualService>()

        // The output order comes from these three lookups, not from user.services: sector visit,
        // then service, then Bayanati. Each appears at most once, even if duplicated in the source
        // list.
        user.services.find { it == IndividualService.SECTOR_VISIT_AUTHORIZATION }?.let {
            issueNewAuthorizations.add(it)
        }
        user.services.find { it == IndividualService.SERVICE_AUTHORIZATION }?.let {
            issueNewAuthorizations.add(it)
        }
        user.services.find { it == IndividualService.BAYANATI }?.let {
            issueNewAuthorizations.add(it)
        }

        issueNewAuthorizationsLiveData.postValue(ViewState.success(issueNewAuthorizations))
    }

    fun initialize() {
        // Only this stream shows loading; the sent and received streams keep their previous states
        // until a result arrives.
        noAuthorizationsLiveData.postValue(ViewState.loading())

        execute {
            // If the user fetch fails, the same error state goes to both lists and
            // issueNewAuthorizationsLiveData is never posted.
            getUserDetailed.execute(false,
                    onSuccess = { user ->
                        this@AuthorizationsViewModel.user = user

                        this@AuthorizationsViewModel.load()
                        this@AuthorizationsViewModel.loadIssueNewAuthorizations()
                    },
                    onError = {
                        noAuthorizationsLiveData.postValue(ViewState.success(selectedTabIndex))
                        val state = errorHandler.invoke<List<Item>>(it)
                        sentAuthorizationsLiveData.postValue(state)
                        receivedAuthorizationsLiveData.postValue(state)
                    }
            )
        }
    }

    fun load() {
        execute {
            // onEmpty clears both lists together, while onSuccess judges each list on its own:
            // three sent and zero received gives success for sent and empty for received.
            getAuthorizations.execute(GetAuthorizations.Input(this, user),
                    onSuccess = {
                        noAuthorizationsLiveData.postValue(ViewState.success(selectedTabIndex))

                        if (it.sent.isEmpty()) {
                            sentAuthorizationsLiveData.postValue(ViewState.empty())
                        } else {
                            sentAuthorizationsLiveData.postValue(ViewState.success(it.sent))
                        }

                        if (it.received.isEmpty()) {
                            receivedAuthorizationsLiveData.postValue(ViewState.empty())
                        } else {
                            receivedAuthorizationsLiveData.postValue(ViewState.success(it.received))
                        }
                    },
                    onEmpty = {
                        noAuthorizationsLiveData.postValue(ViewState.success(selectedTabIndex))
                        sentAuthorizationsLiveData.postValue(ViewState.empty())
                        receivedAuthorizationsLiveData.postValue(ViewState.empty())
                    },
                    onError = {
                        noAuthorizationsLiveData.postValue(ViewState.success(selectedTabIndex))
                        val state = errorHandler.invoke<List<Item>>(it)
                        sentAuthorizationsLiveData.postValue(state)
                        receivedAuthorizationsLiveData.postValue(state)
                    }
            )
        }
    }

    /**
     * Only stores the index; nothing is posted until the next load or error.
     */
    fun updateSelectedTabIndex(position: Int) {
        selectedTabIndex = position
    }

}
