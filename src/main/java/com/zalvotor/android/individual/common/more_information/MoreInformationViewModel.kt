/*
 * Supplies the text shown for a MoreInformation through liveData as ViewState values. At
 * construction, a non-empty description is posted straight away as success. Otherwise load fetches
 * TC_TEXT lookup items for the service type and the stored language, then posts loading followed
 * by success or error.
 */
package com.zalvotor.android.individual.common.more_information

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.LookupFilter
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.lookup.usecase.GetLookup
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences

class MoreInformationViewModel(
        private val errorHandler: ErrorHandler,
        private val getLookup: AsyncUseCase<GetLookup.Input, List<LookupItem>>,
        private val moreInformation: MoreInformation,
        appPreferences: AppPreferences
) : BaseViewModel() {

    /**
     * The language is read once at construction, so every load from this instance uses the same
     * language.
     */
    private val language = appPreferences.getLanguage()
    val liveData = MutableLiveData<ViewState<String>>()

    init {
        if (moreInformation.description.isNotEmpty()) {
            liveData.postValue(ViewState.success(moreInformation.description))
        } else {
            load()
        }
    }

    fun load() {
        liveData.postValue(ViewState.loading())
        execute {
            val input = GetLookup.Input(
                    filter = LookupFilter.TC_TEXT,
                    serviceTypeFilter = moreInformation.individualService.name,
                    language = language
            )
            // Items are matched where their code equals lookupCode's name, and if several match,
            // the first one's name is posted.
            getLookup.execute(
                    input = input,
                    onSuccess = { responseData ->
                        val resp = responseData.filter { it.code == moreInformation.lookupCode.name }
                        if (resp.isEmpty()) {
                            // When no item matches, the result is an error with the cannot_proceed
                            // text and code 409, while failures from the call itself go through
                            // errorHandler instead.
                            liveData.postValue(ViewState.error(Resource.TextId(R.string.cannot_proceed), Resource.Default, 409))
                        } else liveData.postValue(ViewState.success(resp.first().name))
                    },
                    onError = { liveData.postValue(errorHandler(it)) }
            )
        }
    }
}
