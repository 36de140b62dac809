/*
 * Dashboard tab for appointments. It supplies the shared item fragment with the view model's
 * appointment data and the appointments empty-state text resource.
 */
package com.zalvotor.android.individual.dashboard

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.individual.R
import com.zenrenex.common.view.renderer.ViewState

class DashboardAppointmentsFragment : DashboardItemFragment() {

    /**
     * Returns the view model's own live data instance, so values posted there reach this tab.
     */
    override fun itemsLiveData(viewModel: DashboardViewModel): MutableLiveData<ViewState<List<DashboardItemViewObject>>> {
        return viewModel.appointmentsLiveData
    }

    override fun emptyStateText(): Int {
        return R.string.dashboard_empty_state_subtitle_appointments
    }
}
