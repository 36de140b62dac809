/*
 * Holds the state of the form where the user adds details for a missing document. It keeps one
 * immutable MissingDocumentData that each setter replaces with a copy and then rechecks through
 * validate, which posts to enableLiveData whether the date, country, city and reason are all
 * filled. initialise must run before goNext, because it creates goNextLiveData; it also posts the
 * saved country and city. Picking a country resets the city to an empty item, so the city must be
 * chosen again.
 */
package com.zalvotor.android.individual.my_services.missing_documents.add_details

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.MissingDocumentData
import com.zalvotor.android.data.model.MissingDocumentReason
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.view_object.TimeViewObject
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.initializeCalendar
import java.util.Calendar
import java.util.Date

class AddMissingDocumentDetailsViewModel(
        private var missingDocumentData: MissingDocumentData,
        private val dateFormatter: DateFormatter) : BaseViewModel() {

    /**
     * This is assigned only in setMissingDate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var missingDate: Date
    /**
     * This is created in initialise, so calling goNext before initialise throws.
     */
    lateinit var goNextLiveData: MutableLiveData<MissingDocumentData>

    /**
     * These are placeholders that validate compares against with !=, and setCountryId uses
     * emptyCity as the reset value.
     */
    private val emptyCountry = LookupItem("", "", "")
    private val emptyCity = LookupItem("", "", "")
    val missingDateLiveData = MutableLiveData<String>()
    val todayLiveData = MutableLiveData<TimeViewObject>()
    val enableLiveData = MutableLiveData<Boolean>()
    val countryLiveData = MutableLiveData<LookupItem>()
    val cityLiveData = MutableLiveData<CityViewObject>()


    /**
     * Running validate here makes the enable flag match the incoming data before the user changes
     * anything.
     */
    init {
        validate()
        postToday()
    }

    fun postMissingDate(date: Date) {
        missingDateLiveData.postValue(dateFormatter.toShortGregorianDate(date))
    }

    /**
     * Calendar.MONTH is zero-based, so March posts month 2, the same convention setMissingDate
     * expects.
     */
    fun postToday() {
        val calendar = Calendar.getInstance()
        calendar.initializeCalendar()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        todayLiveData.postValue(TimeViewObject(year, month, day))
    }

    fun goNext() {
        goNextLiveData.postValue(missingDocumentData)
    }

    fun initialise() {
        goNextLiveData = MutableLiveData()
        countryLiveData.postValue(missingDocumentData.missingDocumentCountryId)
        // The country id is paired with the city so that the view knows which country the city
        // list belongs to.
        cityLiveData.postValue(CityViewObject(missingDocumentData.missingDocumentCountryId.id, missingDocumentData.missingDocumentCityId))

    }

    fun setCityId(missingDocumentCity: LookupItem) {
        missingDocumentData = missingDocumentData.copy(missingDocumentCityId = missingDocumentCity)
        cityLiveData.postValue(CityViewObject(missingDocumentData.missingDocumentCountryId.id, missingDocumentData.missingDocumentCityId))
        validate()
    }

    fun setComment(missingDocumentComments: String) {
        missingDocumentData = missingDocumentData.copy(missingDocumentComments = missingDocumentComments)
        validate()
    }

    fun setCountryId(missingDocumentCountry: LookupItem) {
        // The old city cannot belong to the new country, so it is cleared and validate then
        // reports false until a city is set.
        missingDocumentData = missingDocumentData.copy(missingDocumentCountryId = missingDocumentCountry, missingDocumentCityId = emptyCity)
        countryLiveData.postValue(missingDocumentCountry)
        cityLiveData.postValue(CityViewObject(missingDocumentData.missingDocumentCountryId.id, missingDocumentData.missingDocumentCityId))
        validate()
    }

    /**
     * Calendar.set changes only year, month and day, while other fields keep the values left after
     * initializeCalendar.
     */
    fun setMissingDate(year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar.initializeCalendar()
        calendar.set(year, month, day)
        missingDate = calendar.time
        postMissingDate(missingDate)
        missingDocumentData = missingDocumentData.copy(missingDocumentDate = missingDate)

        validate()
    }

    fun setMissingReason(missingDocumentReason: MissingDocumentReason) {
        missingDocumentData = missingDocumentData.copy(missingDocumentReason = missingDocumentReason.name)
        validate()
    }

    /**
     * postValue lets this run from any thread. For example, a country chosen with the city still
     * reset posts false.
     */
    fun validate() {
        enableLiveData.postValue(
                missingDocumentData.missingDocumentDate !== null &&
                        missingDocumentData.missingDocumentCountryId != emptyCountry &&
                        missingDocumentData.missingDocumentCityId != emptyCity &&
                        missingDocumentData.missingDocumentReason.isNotEmpty()
        )
    }

    /**
     * This pairs a city with its country id for cityLiveData.
     */
    class CityViewObject(
            val countryId: String,
            val city: LookupItem
    )
}
