package com.zalvotor.android.individual.gov.service.visa.exit_re_entry.details

import com.zalvotor.android.data.model.VisaClass
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view_object.TimeViewObject
import java.util.Date
import java.util.Locale

/**
 * Data class with the viewState
 */
data class AddVisaDetailsViewState(
    val title: Resource? = null,
    val now: TimeViewObject,
    val minReturnBeforeDate: Date,
    val maxReturnBeforeDate: Date,
    val visaClassChooserIndex: Int,
    val visaClass: VisaClass? = null,
    val showValidityGroup: Boolean,
    val showValidityChooser: Boolean,
    val validityChooserIndex: Int,
    val duration: Int? = null,
    val returnBeforeDate: String? = null,
    val isReturnDateGregorian: Boolean = true,
    val showDurationInput: Boolean,
    val showReturnBeforeDateInput: Boolean,
    val showCalendarTypes: Boolean,
    val visaInformation: Resource,
    val calendarType: String,
    val isGregorian: Boolean,
    val locale: Locale
)
