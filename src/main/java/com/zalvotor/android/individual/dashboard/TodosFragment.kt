package com.zalvotor.android.individual.dashboard

import androidx.lifecycle.MutableLiveData

import com.zalvotor.android.individual.R
import com.zenrenex.common.view.renderer.ViewState

class TodosFragment : DashboardItemFragment() {

    override fun itemsLiveData(viewModel: DashboardViewModel): MutableLiveData<ViewState<List<DashboardItemViewObject>>> =
            viewModel.todosLiveData

    override fun emptyStateText(): Int = R.string.dashboard_empty_state_subtitle_to_do
}
