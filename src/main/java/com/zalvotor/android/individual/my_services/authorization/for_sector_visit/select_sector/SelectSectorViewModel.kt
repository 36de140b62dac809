/*
 * Holds the in-progress choice of sector, service, duration and comment for one authorized person
 * and turns it into SectorVisitDetails. Each setter replaces the immutable viewObject with a copy,
 * posts the changed parts to LiveData and reruns validate, which posts whether both a sector and a
 * service are chosen. initialize must run before reviewDetails, since goNextLiveData only exists
 * after it.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.select_sector

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.AddAuthorizedPersonViewObject
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.SectorVisitDetails
import com.zenrenex.common.presentation.BaseViewModel

class SelectSectorViewModel(
    private val authorizedPersonDetails: AddAuthorizedPersonViewObject
) : BaseViewModel() {

    val visitSectorLiveData: MutableLiveData<LookupItem> = MutableLiveData()
    val serviceLiveData: MutableLiveData<ViewObject> = MutableLiveData()
    val isEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData()

    lateinit var goNextLiveData: MutableLiveData<SectorVisitDetails>

    private var viewObject = ViewObject(
            comment = "",
            authorizationDuration = 0,
            service = LookupItem(name = ""),
            sector = LookupItem(name = ""))

    /**
     * Runs after the property initializers above it, so viewObject and isEnabledLiveData already
     * exist; the first posted value is false because both names start empty.
     */
    init {
        validate()
    }

    fun initialize() {
        goNextLiveData = MutableLiveData()
        visitSectorLiveData.postValue(viewObject.sector)
        serviceLiveData.postValue(viewObject)
    }

    fun reviewDetails() {
        goNextLiveData.postValue(
                SectorVisitDetails(
                        sectorVisit = viewObject.sector,
                        sectorVisitService = viewObject.service,
                        comment = viewObject.comment,
                        authorizationDuration = viewObject.authorizationDuration,
                        authorizedPersonDetails = authorizedPersonDetails
                ))
    }

    fun setComment(comment: String) {
        viewObject = viewObject.copy(
                comment = comment)
        validate()
    }

    fun setSector(sector: LookupItem) {
        // Choosing the same sector again does nothing and keeps the chosen service. A different
        // sector clears the service: with sector A and service X the form is enabled, but
        // switching to B posts false until a service is picked.
        if (sector != viewObject.sector) {
            viewObject = viewObject.copy(
                    sector = sector,
                    service = LookupItem(name = "")
            )
            visitSectorLiveData.postValue(sector)
            serviceLiveData.postValue(viewObject)
            validate()
        }
    }

    fun setService(service: LookupItem, authorizationDuration: Int) {
        viewObject = viewObject.copy(
                service = service,
                authorizationDuration = authorizationDuration
        )
        serviceLiveData.postValue(viewObject)
        validate()
    }

    fun validate() {
        val isEnabled = viewObject.sector.name.isNotEmpty() && viewObject.service.name.isNotEmpty()
        isEnabledLiveData.postValue(isEnabled)
    }
}
