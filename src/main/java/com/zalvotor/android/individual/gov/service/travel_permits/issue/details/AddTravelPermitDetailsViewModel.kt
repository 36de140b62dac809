/*
 * Drives the travel permit details form: it loads the allowed document types and permit types,
 * tracks start and end dates picked in either the Gregorian or the Hijri calendar, and re-checks
 * the form after every edit. The lookups run as a chain, reference document types first and then
 * permit types, so the combined lists reach permitLookupsLiveData only when both succeed. Every
 * setter copies the immutable travelPermitDetails, updates the matching CalendarViewObject and
 * date text, and then calls validate. validate posts the current details and a validity flag, with
 * an optional duration message, to validationLiveData.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.issue.details

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.DocumentTypesViewObject
import com.zalvotor.android.data.model.LookupFilter
import com.zalvotor.android.data.model.PermitTypesViewObject
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.TravelPermitCreationDetails
import com.zalvotor.android.data.model.TravelPermitDocumentType
import com.zalvotor.android.data.model.TravelPermitType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.lookup.usecase.GetLookup
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.common.view_object.TimeViewObject
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import com.zenrenex.data.initializeCalendar
import java.util.Calendar
import java.util.Date

const val SINGLE_TP_DURATION_ERROR_RES = R.string.travel_permit_duration_bigger_than_max_days_error

const val MULTIPLE_TP_DURATION_ERROR_RES = R.string.travel_permit_duration_bigger_than_max_year_error
const val MAX_SINGLE_TP_DAYS_DURATION: Int = 90
const val MAX_MULTIPLE_TP_YEARS_DURATION = 1

class AddTravelPermitDetailsViewModel(
    private val person: PersonDetails, private val appPreferences: AppPreferences,
    private val dateFormatter: DateFormatter, private val getLookup: GetLookup, private val errorHandler: ErrorHandler
) : BaseViewModel() {

    /**
     * Shared by the Gregorian start and end setters; set(year, month, day) changes only those
     * fields, so each update reuses the rest of the calendar's state.
     */
    private var currentCalendar: Calendar = Calendar.getInstance().apply { initializeCalendar() }
    /**
     * Hijri counterpart of currentCalendar, shared by both Hijri setters; its fields also seed the
     * Hijri half of both picker states.
     */
    private val hijriCalendar = UmmalquraCalendar().apply { initializeCalendar() }
    /**
     * Index 0 is the Gregorian label and index 1 the Hijri one; a calendar type equal to index 0
     * is what marks a picker as Gregorian.
     */
    private val calendarTypes: ArrayList<Int> = arrayListOf(R.string.gregorian_calendar, R.string.hijri_calendar)
    var calendarsLiveData: MutableLiveData<List<Int>> = MutableLiveData()
    val startCalendarLiveData: MutableLiveData<CalendarViewObject> = MutableLiveData()
    val endCalendarLiveData: MutableLiveData<CalendarViewObject> = MutableLiveData()
    val startDateLiveData = MutableLiveData<String>()
    val endDateLiveData = MutableLiveData<String>()

    /**
     * Null when the person has no passport summary, which passportExpiresToday counts as expired.
     */
    private val passportExpiryDate: Date? = person.passportSummary?.expiryDate
    private var todayCalendar = Calendar.getInstance().apply {
        initializeCalendar()
        time = time
    }
    private var passportCalendar = Calendar.getInstance().apply { initializeCalendar() }
        .apply {
            if (passportExpiryDate != null) {
                time = passportExpiryDate
            }
        }
    private val endDateCalendar = Calendar.getInstance().apply { initializeCalendar() }
    private val startDateCalendar = Calendar.getInstance().apply { initializeCalendar() }
    /**
     * True when there is no expiry date, or when the expiry is before or exactly equal to
     * todayCalendar's time.
     */
    private val passportExpiresToday = (passportExpiryDate == null || passportCalendar.before(todayCalendar)
            || passportCalendar.time == todayCalendar.time)

    /**
     * Starts with NONE document and permit types and no dates, so the form is invalid until all
     * four are chosen; the last two arguments come from the calendar preference and the passport
     * check.
     */
    private var travelPermitDetails = TravelPermitCreationDetails(
        DocumentTypesViewObject("", TravelPermitDocumentType.NONE, "", false),
        PermitTypesViewObject("", TravelPermitType.NONE, "", false),
        null, null,
        appPreferences.calendarType == "gregorian", !passportExpiresToday
    )
    val travelPermitDetailsLiveData = MutableLiveData<TravelPermitCreationDetails>()
    val validationLiveData = MutableLiveData<Pair<Boolean, Resource>>(Pair(first = false, second = Resource.Default))
    var permitLookupsLiveData = MutableLiveData<ViewState<PermitLookupsViewObject>>()
    /**
     * Both pickers open on today's date in both calendars, carry the preferred calendar's label,
     * and use todayCalendar's time as their minDate.
     */
    private var startCalendarViewObject = CalendarViewObject(
        TimeViewObject(
            currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH),
            hijriCalendar.get(Calendar.YEAR), hijriCalendar.get(Calendar.MONTH), hijriCalendar.get(Calendar.DAY_OF_MONTH)
        ),
        if (appPreferences.calendarType == "gregorian") calendarTypes[0] else calendarTypes[1],
        isGregorian = appPreferences.calendarType == "gregorian", minDate = todayCalendar.time
    )
    /**
     * Same starting state as the start picker; validate later moves this minDate to one day after
     * the chosen start date.
     */
    private var endCalendarViewObject = CalendarViewObject(
        TimeViewObject(
            currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH),
            hijriCalendar.get(Calendar.YEAR), hijriCalendar.get(Calendar.MONTH), hijriCalendar.get(Calendar.DAY_OF_MONTH)
        ),
        if (appPreferences.calendarType == "gregorian") calendarTypes[0] else calendarTypes[1],
        isGregorian = appPreferences.calendarType == "gregorian"
        , minDate = todayCalendar.time
    )

    /**
     * Posts both initial picker states and then starts the document type lookup, which first posts
     * a loading state.
     */
    init {
        startCalendarLiveData.postValue(startCalendarViewObject)
        endCalendarLiveData.postValue(endCalendarViewObject)
        getDocumentsTypes()
    }

    /**
     * Second step of the lookup chain, reached only after at least one document type was accepted.
     * Permit type codes are mapped with TravelPermitType.valueOfType; an empty list, or an onEmpty
     * result, posts the 409 invalid status error instead of success.
     */
    private fun loadDocumentTypes(documentTypes: List<DocumentTypesViewObject>) {
        execute {
            getLookup.execute(GetLookup.Input(LookupFilter.TRAVEL_PERMIT_TYPE, language = appPreferences.language),
                onSuccess = { lookups ->
                    val permitTypes = lookups.map { lookup ->
                        PermitTypesViewObject(lookup.id, TravelPermitType.valueOfType(lookup.code), lookup.name)
                    }
                    if (lookups.isEmpty()) postInvalidStatusError()
                    else permitLookupsLiveData.postValue(
                        ViewState.success(
                            PermitLookupsViewObject(
                                documentTypes,
                                permitTypes
                            )
                        )
                    )
                }, onEmpty = { postInvalidStatusError() },
                onError = { permitLookupsLiveData.postValue(errorHandler(it)) }
            )
        }
    }

    /**
     * Used by both lookups whenever the service returns nothing usable.
     */
    private fun postInvalidStatusError() {
        permitLookupsLiveData.postValue(
            ViewState.error(
                title = Resource.TextId(R.string.cannot_proceed), code = 409,
                message = Resource.TextId(R.string.label_invalid_status_message)
            )
        )
    }

    /**
     * Compares the end date with a cap computed from startDateCalendar, so validate must set
     * startDateCalendar first. Example: a SINGLE permit starting on 1 March gets a cap of 30 May,
     * so an end on 31 May is later than the cap and gets the duration message.
     */
    private fun validatePermitDuration(endDateCalendar: Calendar, permitDurationValidationErrorRes: Int, pluralResource: Resource) {
        // Single permits may last up to 90 days, multiple permits up to one year from the start date
        val maxCalendar = Calendar.getInstance().apply {
            initializeCalendar()
            time = startDateCalendar.time
            // Any other permit type leaves the cap at the start date itself, though validate only
            // calls this for SINGLE and MULTIPLE.
            if (travelPermitDetails.permitType.type == TravelPermitType.MULTIPLE) {
                add(Calendar.YEAR, 1)
            } else if (travelPermitDetails.permitType.type == TravelPermitType.SINGLE) {
                add(Calendar.DAY_OF_MONTH, 90)
            }
        }
        // Only an end strictly later than the cap fails; ending exactly on the cap is allowed.
        val permitValidationErrorRes: Resource = if (endDateCalendar.timeInMillis > maxCalendar.timeInMillis) {
            Resource.TextId(permitDurationValidationErrorRes, pluralResource)
        } else Resource.Default
        when (travelPermitDetails.documentType.type) {
            // A passport also needs the person's passport to be valid, so a correct duration alone
            // does not pass.
            TravelPermitDocumentType.PASSPORT -> validationLiveData.postValue(
                Pair(
                    travelPermitDetails.isValidPassport && permitValidationErrorRes == Resource.Default,
                    permitValidationErrorRes
                )
            )
            TravelPermitDocumentType.NATIONAL_IDENTITY_CARD -> validationLiveData.postValue(
                Pair(first = permitValidationErrorRes == Resource.Default, second = permitValidationErrorRes)
            )
            // NONE always posts invalid, along with whatever duration message was computed; any
            // other type posts nothing and the previous result stays.
            TravelPermitDocumentType.NONE -> validationLiveData.postValue(Pair(false, permitValidationErrorRes))
            else -> {}
        }
    }

    /**
     * Switches both pickers to the chosen calendar together. A stored date is kept only when its
     * picker already used that calendar, so choosing the current type changes nothing. Switching
     * to the other calendar clears both dates and their text before re-validating.
     */
    fun changeCalendarType(newCalendarType: Int) {
        val newStartDate = if (newCalendarType != startCalendarViewObject.calendarType) null else travelPermitDetails.startDate
        val newEndDate = if (newCalendarType != endCalendarViewObject.calendarType) null else travelPermitDetails.endDate
        startCalendarViewObject = startCalendarViewObject.copy(
            calendarType = newCalendarType,
            isGregorian = newCalendarType == calendarTypes[0]
        )
        endCalendarViewObject = endCalendarViewObject.copy(
            calendarType = newCalendarType,
            isGregorian = newCalendarType == calendarTypes[0]
        )
        startCalendarLiveData.postValue(startCalendarViewObject)
        endCalendarLiveData.postValue(endCalendarViewObject)
        travelPermitDetails = travelPermitDetails.copy(startDate = newStartDate, endDate = newEndDate)
        if (newStartDate == null) startDateLiveData.postValue("")
        if (newEndDate == null) endDateLiveData.postValue("")
        validate()
    }

    /**
     * First step of the lookup chain, also called from init. A passport entry is offered only when
     * the person has a valid passport, the details still mark the passport as valid and an expiry
     * date exists; national identity cards are always offered, and other codes are dropped. If
     * nothing passes the filter, a 409 "no valid documents" error is posted and the permit type
     * lookup is skipped.
     */
    fun getDocumentsTypes() {
        execute {
            permitLookupsLiveData.postValue(ViewState.loading())
            getLookup.execute(
                GetLookup.Input(LookupFilter.TRAVEL_PERMIT_REFERENCE_DOCUMENT_TYPE, language = appPreferences.language),
                onSuccess = { lookups ->
                    val documentTypes = arrayListOf<DocumentTypesViewObject>()
                    lookups.forEach { lookup ->
                        val type = TravelPermitDocumentType.valueOfType(lookup.code)
                        when (type) {
                            TravelPermitDocumentType.PASSPORT -> if (person.hasValidPassport() && travelPermitDetails.isValidPassport &&
                                passportExpiryDate != null
                            ) {
                                documentTypes.add(DocumentTypesViewObject(lookup.id, type, lookup.name))
                            }
                            TravelPermitDocumentType.NATIONAL_IDENTITY_CARD ->
                                documentTypes.add(DocumentTypesViewObject(lookup.id, type, lookup.name))
                            else -> {
                            }
                        }
                    }
                    if (documentTypes.isEmpty()) permitLookupsLiveData.postValue(
                        ViewState.error(
                            title = Resource.TextId(R.string.cannot_proceed),
                            message = Resource.TextId(R.string.issue_tp_dependent_no_valid_documents_error),
                            code = 409
                        )
                    ) else loadDocumentTypes(documentTypes)
                }, onEmpty = {
                    postInvalidStatusError()
                }, onError = {
                    permitLookupsLiveData.postValue(errorHandler(it))
                }
            )
        }
    }

    /**
     * Replaces calendarsLiveData with a fresh instance, dropping any pending type list; observers
     * of the old instance receive nothing more, so they must observe the new one after this call.
     */
    fun initialize() {
        calendarsLiveData = MutableLiveData()
    }

    fun showCalendarPicker() {
        calendarsLiveData.postValue(calendarTypes)
    }

    /**
     * Sets only the end date and keeps the start date; the Gregorian text is formatted as
     * SHORT_DATE.
     */
    fun updateEndDate(year: Int, month: Int, day: Int) {
        currentCalendar.set(year, month, day)
        val endDateString = currentCalendar.time.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
        travelPermitDetails = travelPermitDetails.copy(endDate = currentCalendar.time)
        endCalendarViewObject = endCalendarViewObject.copy(
            time = endCalendarViewObject.time.copy(year = year, month = month, day = day)
        )
        endCalendarLiveData.postValue(endCalendarViewObject)
        endDateLiveData.postValue(endDateString)
        validate()
    }

    /**
     * Hijri end-date setter: the stored Date is the instant that the Hijri calendar resolves to,
     * so validation compares it directly with dates picked in the Gregorian calendar.
     */
    fun updateHijriEndDate(year: Int, month: Int, day: Int) {
        hijriCalendar.set(year, month, day)
        val endDate = hijriCalendar.time
        travelPermitDetails = travelPermitDetails.copy(endDate = endDate)
        endCalendarViewObject = endCalendarViewObject.copy(
            time = endCalendarViewObject.time.copy(hijriYear = year, hijriMonth = month, hijriDay = day)
        )
        endCalendarLiveData.postValue(endCalendarViewObject)
        endDateLiveData.postValue(dateFormatter.toLocalisedHijriShortDate(endDate))
        validate()
    }

    /**
     * Hijri version of updateStartDate, with the same reset of the end date and the end picker.
     */
    fun updateHijriStartDate(year: Int, month: Int, day: Int) {
        hijriCalendar.set(year, month, day)
        val startDate = hijriCalendar.time
        travelPermitDetails = travelPermitDetails.copy(startDate = startDate, endDate = null)
        startCalendarViewObject = startCalendarViewObject.copy(
            time = startCalendarViewObject.time.copy(hijriYear = year, hijriMonth = month, hijriDay = day)
        )
        // The end picker copies the whole start state, so it opens on the new start date; validate
        // then raises its minDate to the next day.
        endCalendarViewObject = startCalendarViewObject
        startCalendarLiveData.postValue(startCalendarViewObject)
        endCalendarLiveData.postValue(endCalendarViewObject)
        startDateLiveData.postValue(dateFormatter.toLocalisedHijriShortDate(startDate))
        endDateLiveData.postValue("")
        validate()
    }

    /**
     * Choosing a start date always clears the end date and its text, because a previous end may
     * now fall before the start or beyond the allowed duration.
     */
    fun updateStartDate(year: Int, month: Int, day: Int) {
        currentCalendar.set(year, month, day)
        val startDateString = currentCalendar.time.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
        travelPermitDetails = travelPermitDetails.copy(startDate = currentCalendar.time, endDate = null)
        startCalendarViewObject = startCalendarViewObject.copy(
            time = startCalendarViewObject.time.copy(year = year, month = month, day = day)
        )
        endCalendarViewObject = startCalendarViewObject
        startCalendarLiveData.postValue(startCalendarViewObject)
        endCalendarLiveData.postValue(endCalendarViewObject)
        startDateLiveData.postValue(startDateString)
        endDateLiveData.postValue("")
        validate()
    }

    /**
     * Changing the document or permit type only re-runs validation; the dates are kept.
     */
    fun updateTravelDocumentType(documentType: DocumentTypesViewObject) {
        travelPermitDetails = travelPermitDetails.copy(documentType = documentType)
        validate()
    }

    fun updateTravelType(permitType: PermitTypesViewObject) {
        travelPermitDetails = travelPermitDetails.copy(permitType = permitType)
        validate()
    }

    /**
     * Recomputes everything derived from the current details and posts it. The end picker's
     * minDate becomes the start date plus one day, or one day from now when no start is set; for
     * example, a start of 10 April allows ends from 11 April. isGregorian is taken from the start
     * picker before the details are posted.
     */
    fun validate() {
        val endDateViewObjectCalendar = Calendar.getInstance().apply {
            initializeCalendar()
            time = travelPermitDetails.startDate ?: Date()
            add(Calendar.DAY_OF_MONTH, 1)
        }
        endCalendarViewObject = endCalendarViewObject.copy(minDate = endDateViewObjectCalendar.time)
        endCalendarLiveData.postValue(endCalendarViewObject)
        travelPermitDetails = travelPermitDetails.copy(isGregorian = startCalendarViewObject.isGregorian)
        travelPermitDetailsLiveData.postValue(travelPermitDetails)
        var permitValidationErrorRes: Pair<Boolean, Resource> = Pair(first = false, second = Resource.Default)
        // Any missing choice posts (false, Default), so no duration message appears until the form
        // is complete.
        if (travelPermitDetails.documentType.type == TravelPermitDocumentType.NONE ||
            travelPermitDetails.permitType.type == TravelPermitType.NONE || travelPermitDetails.startDate == null || travelPermitDetails.endDate == null
        ) validationLiveData.postValue(permitValidationErrorRes)
        else {
            startDateCalendar.time = travelPermitDetails.startDate ?: Date()
            endDateCalendar.time = travelPermitDetails.endDate ?: Date()

            // The messages carry a plural of 90 days or 1 year, matching the caps that
            // validatePermitDuration applies.
            when (travelPermitDetails.permitType.type) {
                TravelPermitType.SINGLE -> validatePermitDuration(
                    endDateCalendar, R.string.travel_permit_single_duration_validation_message,
                    Resource.Plural(R.plurals.plural_days, 90, 90)
                )
                TravelPermitType.MULTIPLE -> validatePermitDuration(
                    endDateCalendar, R.string.travel_permit_multiple_duration_validation_message,
                    Resource.Plural(R.plurals.plural_years, 1, 1)
                )
                else -> validationLiveData.postValue(permitValidationErrorRes)
            }
        }
    }
}
