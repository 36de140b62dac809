/*
 * Turns a MinorPassport's reject reasons into header list items in the user's chosen language.
 * They are posted once, at construction, to rejectionReasonLiveData. When rejectReasons is null,
 * the posted value is null rather than an empty list.
 */
package com.zalvotor.android.individual.gov.service.passport.minor_request.reject_reasons

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.MinorPassport
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.data.AppPreferences

class RejectReasonsViewModel(
        minorPassport: MinorPassport,
        appPreferences: AppPreferences
) : BaseViewModel() {
    var rejectionReasonLiveData: MutableLiveData<List<Item2>> = MutableLiveData()

    init {
        rejectionReasonLiveData.postValue(minorPassport.rejectReasons?.map {
            Item2.Header(Resource.TextString(it.getValue(appPreferences.language)))
        })
    }
}
