/*
 * Hands the base fragment the view model's received-authorizations LiveData, which wraps the list
 * of landing items in a ViewState.
 */
package com.zalvotor.android.individual.my_services.authorization.landing.item

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.individual.my_services.authorization.landing.Item
import com.zenrenex.common.view.renderer.ViewState

class ReceivedAuthorizationsFragment : AuthorizationItemsFragment() {

    override fun watchAuthorizations(): MutableLiveData<ViewState<List<Item>>> = viewModel.receivedAuthorizationsLiveData

}
