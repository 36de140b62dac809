/*
 * Builds the profile menu for one user and publishes it once through itemsLiveData when the view
 * model is created. Each entry pairs a string resource with a ProfileAction that the screen acts
 * on. The user's type decides which entries appear. Citizens get the national ID and family card
 * entries, and every other type gets the iqama and visa entries instead. The personal-information
 * entry also switches its info type between CITIZEN and RESIDENT. No other state is kept, so the
 * list never changes after construction.
 */
package com.zalvotor.android.individual.my_services.profile

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.UserType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.MyServicesViewModel
import com.zalvotor.android.individual.my_services.profile.personal.PersonalInformationViewModel
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.view.adapter2.Resource

class ChooseProfileInformationViewModel(private val userDetailed: UserDetailed):BaseViewModel() {
    /**
     * Only the init block writes this, so observers always see the single list built from the
     * constructor's user.
     */
    val itemsLiveData: MutableLiveData<List<MyServicesViewModel.MyProfileItem>> = MutableLiveData<List<MyServicesViewModel.MyProfileItem>>()

    init  {
        // postValue delivers the list on the main thread later rather than immediately. An
        // observer that attaches afterwards still receives this last posted value.
        itemsLiveData.postValue(buildProfileItems())
    }

    /**
     * Entry order is fixed: personal information, passport, national ID or iqama, visa, family
     * card, driving license, travel records, then labour importations. listOfNotNull drops
     * whichever of visaItem and familyCardItem returned null. A citizen therefore gets 7 entries
     * (no visa), and any other type also gets 7 (no family card).
     */
    private fun buildProfileItems(): List<MyServicesViewModel.MyProfileItem>{
        return listOfNotNull(
                MyServicesViewModel.MyProfileItem.MyDetailsItem(
                        Resource.TextId(R.string.my_personal_information),
                        MyServicesViewModel.ProfileAction.MyPersonalInformationAction(personalInformationType())),
                MyServicesViewModel.MyProfileItem.MyDetailsItem(
                        Resource.TextId(R.string.my_passport),
                        MyServicesViewModel.ProfileAction.MyPassportAction),
                nationalIdOrIqamaItem(),
                visaItem(),
                familyCardItem(),
                MyServicesViewModel.MyProfileItem.MyDetailsItem(
                        Resource.TextId(R.string.my_driving_license),
                        MyServicesViewModel.ProfileAction.MyDrivingLicence),
                MyServicesViewModel.MyProfileItem.MyDetailsItem(
                        Resource.TextId(R.string.my_travel_records),
                        MyServicesViewModel.ProfileAction.MyTravelRecords)
        ) + labourImportationItems()
    }

    /**
     * Returned as a list so it can be appended to the main list with "+".
     */
    private fun labourImportationItems(): List<MyServicesViewModel.MyProfileItem.MyDetailsItem> {
        return listOf(MyServicesViewModel.MyProfileItem.MyDetailsItem(
                Resource.TextId(R.string.labour_importations),
                MyServicesViewModel.ProfileAction.LabourImportationsAction))
    }

    /**
     * Only citizens get a family card entry; for anyone else the null is removed by listOfNotNull.
     */
    private fun familyCardItem(): MyServicesViewModel.MyProfileItem.MyDetailsItem?{
        return if(userDetailed.type == UserType.CITIZEN)
            MyServicesViewModel.MyProfileItem.MyDetailsItem(Resource.TextId(R.string.my_family_card),
                    MyServicesViewModel.ProfileAction.MyPersonalInformationAction(PersonalInformationViewModel.InfoFactory.Type.FAMILY))
        else
            null
    }

    /**
     * Never returns null: citizens get the national ID entry and every other type gets the iqama
     * entry.
     */
    private fun nationalIdOrIqamaItem(): MyServicesViewModel.MyProfileItem.MyDetailsItem{
       return if(userDetailed.type == UserType.CITIZEN)
            MyServicesViewModel.MyProfileItem.MyDetailsItem(Resource.TextId(R.string.my_national_id),
                    MyServicesViewModel.ProfileAction.MyPersonalInformationAction(PersonalInformationViewModel.InfoFactory.Type.NATIONAL_ID))
        else
           MyServicesViewModel.MyProfileItem.MyDetailsItem(Resource.TextId(R.string.my_iqama),
                   MyServicesViewModel.ProfileAction.MyPersonalInformationAction(PersonalInformationViewModel.InfoFactory.Type.IQAMA))
    }

    /**
     * Any type value other than CITIZEN maps to RESIDENT.
     */
    private fun personalInformationType(): PersonalInformationViewModel.InfoFactory.Type{
        return if(userDetailed.type == UserType.CITIZEN) PersonalInformationViewModel.InfoFactory.Type.CITIZEN else PersonalInformationViewModel.InfoFactory.Type.RESIDENT
    }

    /**
     * The visa entry is the inverse of familyCardItem: it is shown to every type except CITIZEN.
     */
    private fun visaItem(): MyServicesViewModel.MyProfileItem.MyDetailsItem?{
        return if(userDetailed.type != UserType.CITIZEN)
           MyServicesViewModel.MyProfileItem.MyDetailsItem(Resource.TextId(R.string.my_visa),
                    MyServicesViewModel.ProfileAction.MyPersonalInformationAction(PersonalInformationViewModel.InfoFactory.Type.VISA))
        else null
    }

}
