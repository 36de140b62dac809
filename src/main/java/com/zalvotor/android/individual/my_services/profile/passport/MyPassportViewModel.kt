/*
 * Builds the labelled rows of a passport screen and publishes them as a view state through
 * LiveData. Construction calls load, which posts a loading state, fetches the user details, stores
 * them and then fetches the passport data. The row builder reads the stored user, so it must only
 * run after the user fetch has succeeded. Errors from either call are turned into a state by the
 * error handler, and an empty passport result posts an empty state.
 */
package com.zalvotor.android.individual.my_services.profile.passport

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.Passport
import com.zalvotor.android.data.model.PassportsSummary
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.UserType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class MyPassportViewModel(
    private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>,
    private val getPassportData: AsyncUseCase<Unit, Passport>,
    private val errorHandler: ErrorHandler,
    private val dateFormatter: DateFormatter,
) : BaseViewModel() {

    /**
     * Updated with postValue from inside the coroutine started by execute, so the updates may come
     * from a background thread.
     */
    private val stateLiveData = MutableLiveData<ViewState<List<Item2>>>()
    /**
     * Set in the user-details success callback before fetchPassport runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var userDetailed: UserDetailed

    init {
        load()
    }

    /**
     * Returns the mutable instance itself, so callers can post to it as well as observe it.
     */
    fun watch(): MutableLiveData<ViewState<List<Item2>>> = stateLiveData

    /**
     * On success, only the passportsSummaryModel of the result is turned into rows.
     */
    suspend fun fetchPassport() {
        getPassportData.execute(
            Unit,
            onSuccess = { passportModel ->
                stateLiveData.postValue(ViewState.success(buildPassportInformation(passportModel.passportsSummaryModel)))
            },
            onEmpty = {
                stateLiveData.postValue(ViewState.empty())
            },
            onError = {
                stateLiveData.postValue(errorHandler.invoke(it))
            }
        )
    }

    /**
     * Can be called again, for example to retry, and each call fetches the user again before the
     * passport.
     */
    fun load() {
        execute {
            stateLiveData.postValue(ViewState.loading())
            getUserDetailed.execute(
                false,
                { user ->
                    userDetailed = user
                    // This runs inside the success callback so that userDetailed is already set
                    // when buildPassportInformation reads it.
                    fetchPassport()
                },
                onError = {
                    stateLiveData.postValue(errorHandler.invoke(it))
                }
            )
        }
    }

    fun buildPassportInformation(passportModel: PassportsSummary?): List<Item2.Information> {
        // Citizens show passportAmountDeposited, and every other user type shows
        // sponsoredPersonAmountDeposited.
        val amountDeposited = if (userDetailed.type == UserType.CITIZEN) {
            userDetailed.passportAmountDeposited
        } else {
            userDetailed.sponsoredPersonAmountDeposited
        }
        // A null summary or a null field gives "-", and a value that is not null goes through
        // dashIfEmpty.
        val passportNumber = passportModel?.number?.dashIfEmpty() ?: "-"
        val type = passportModel?.type?.dashIfEmpty() ?: "-"
        val issueDate = passportModel?.issueDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
        val expiryDate = passportModel?.expiryDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
        val issuanceCity = passportModel?.issuanceCity?.dashIfEmpty() ?: "-"
        val status = passportModel?.status?.dashIfEmpty() ?: "-"
        // Seven rows in a fixed order: the amount is shown as a Price resource, and the other six
        // rows are shown as text.
        return listOf(
            Item2.Information(
                title = Resource.TextId(R.string.amount_deposit),
                value = Resource.Price(amountDeposited)
                ),
            Item2.Information(
                title = Resource.TextId(R.string.passport_number),
                value = Resource.TextString(passportNumber)),
            Item2.Information(
                title = Resource.TextId(R.string.type),
                value = Resource.TextString(type)),
            Item2.Information(
                title = Resource.TextId(R.string.issue_date),
                value = Resource.TextString(issueDate)),
            Item2.Information(
                title = Resource.TextId(R.string.expiry_date),
                value = Resource.TextString(expiryDate)),
            Item2.Information(
                title = Resource.TextId(R.string.issue_city),
                value = Resource.TextString(issuanceCity)),
            Item2.Information(
                title = Resource.TextId(R.string.status),
                value = Resource.TextString(status)),
        )
    }
}
