/*
 * The expired tab, shown at pager position 1. It points DashboardItemFragment at the view model's
 * expiredLiveData and supplies the expired empty-state string.
 */
package com.zalvotor.android.individual.dashboard

import androidx.lifecycle.MutableLiveData

import com.zalvotor.android.individual.R
import com.zenrenex.common.view.renderer.ViewState

class ExpiredFragment : DashboardItemFragment() {

    override fun itemsLiveData(viewModel: DashboardViewModel): MutableLiveData<ViewState<List<DashboardItemViewObject>>> =
            viewModel.expiredLiveData

    override fun emptyStateText(): Int = R.string.dashboard_empty_state_subtitle_expired
}
