/*
 * Routes the user from the authorised-person step to one of four follow-up screens. Each singleton
 * subclass finds the NavController that owns the given view and navigates along its own action.
 * Every subclass packs the same AddAuthorizedPersonViewObject into the destination's generated
 * args bundle. Callers pick a subclass and call it like a function through the shared invoke
 * operator, and no state is kept between calls.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.person

import android.view.View

import androidx.navigation.Navigation

import com.zalvotor.android.data.model.AddAuthorizedPersonViewObject
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.authorization.for_sector_visit.select_sector.SelectSectorFragmentArgs
import com.zalvotor.android.individual.my_services.authorization.for_service.service.ChooseAuthorizedServicesFragmentArgs
import com.zalvotor.android.individual.my_services.taqdeer.personal_information.AddPersonalInformationFragmentArgs

sealed class AuthorisationNavigator {
    /**
     * Marked operator so a chosen navigator runs as navigator(view, person); findNavController
     * throws IllegalStateException if no NavController sits above the view.
     */
    abstract operator fun invoke(view: View, addAuthorizedPersonViewObject: AddAuthorizedPersonViewObject)
    /**
     * Navigates along action next_add_details but builds its bundle with SelectSectorFragmentArgs,
     * the same args class the sector-visit case uses.
     */
    object VehicleAuthorizationNavigator : AuthorisationNavigator() {
        override fun invoke(view: View, addAuthorizedPersonViewObject: AddAuthorizedPersonViewObject) {
            Navigation.findNavController(view).navigate(
                R.id.next_add_details, SelectSectorFragmentArgs(
                    addAuthorizedPersonViewObject
                ).toBundle()
            )
        }
    }

    object SectorVisitAuthorizationNavigator : AuthorisationNavigator() {
        override fun invoke(view: View, addAuthorizedPersonViewObject: AddAuthorizedPersonViewObject) {
            Navigation.findNavController(view).navigate(
                R.id.next_choose_select_sector, SelectSectorFragmentArgs(
                    addAuthorizedPersonViewObject
                ).toBundle()
            )
        }
    }

    object ServiceAuthorizationNavigator : AuthorisationNavigator() {
        override fun invoke(view: View, addAuthorizedPersonViewObject: AddAuthorizedPersonViewObject) {
            Navigation.findNavController(view).navigate(
                R.id.next_choose_services, ChooseAuthorizedServicesFragmentArgs(
                    addAuthorizedPersonViewObject
                ).toBundle()
            )
        }
    }

    /**
     * The only case that uses the generic next action, passing the object through
     * AddPersonalInformationFragmentArgs.
     */
    object TaqdeerNavigator : AuthorisationNavigator() {
        override fun invoke(view: View, addAuthorizedPersonViewObject: AddAuthorizedPersonViewObject) {
            Navigation.findNavController(view).navigate(
                R.id.next, AddPersonalInformationFragmentArgs(addAuthorizedPersonViewObject).toBundle())
        }
    }
}
