/*
 * View model for the renewal success screen. It provides the title, message and list items that
 * the ServiceSuccessViewModel base class displays. On creation it clears the dashboard cache. The
 * list shows the plate number and the new expiry date, plus a delivery action only when the
 * vehicle has a delivery document id. Tapping that action posts a DeliverDocumentsCommand to
 * deliveryLiveData, which the fragment runs before finishing its activity.
 */
package com.zalvotor.android.individual.gov.service.vehicle_registration.success

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.data.model.VehicleRegistrationTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.gov.service.DeliverDocumentsCommand
import com.zenrenex.common.Command
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

internal class VehicleRegistrationRenewedViewModel(
  transaction: VehicleRegistrationTransaction,
  analyticsLogger: AnalyticsLogger,
  dashboardCache: LocalDataSource<List<TimelineEntry>>,
  private val dateFormatter: DateFormatter
) : ServiceSuccessViewModel<VehicleRegistrationTransaction>(transaction, analyticsLogger) {

  /**
   * Holds the latest command for the fragment to run; nothing is posted until the delivery action
   * is tapped.
   */
  val deliveryLiveData = MutableLiveData<Command>()

  init {
    // Runs once per view model instance, so the cache is cleared when the model is created, not
    // each time the view is recreated.
    dashboardCache.clear()
  }

  override fun getMessage(transaction: VehicleRegistrationTransaction): Resource {
    return Resource.TextId(R.string.vehicle_registration_renwal_success_subtitle)
  }

  override fun getItems(transaction: VehicleRegistrationTransaction): List<Item2> {
    return listOf(
        Item2.Information(
            Resource.TextId(R.string.plate_number),
            Resource.TextString(transaction.vehicleInfo.plateNumber.dashIfEmpty())
        ),
        Item2.Information(
            Resource.TextId(R.string.new_expiry_date),
            Resource.TextString(
                transaction.vehicleInfo.expiryDate.formatDate(
                    format = DateFormatter.Type.SHORT_DATE,
                    dateFormatter = dateFormatter
                )
            )
        )
    ) + createActions(transaction)
  }

  override fun getExtra(transaction: VehicleRegistrationTransaction): Resource.Default {
    return Resource.Default
  }

  override fun getTitle(transaction: VehicleRegistrationTransaction): Resource {
    return Resource.TextId(R.string.vehicle_registeration_renewed)
  }

  fun createActions(transaction: VehicleRegistrationTransaction): List<Item2.Action> {
    // isNotBlank treats "" and "  " as absent, giving an empty list, while "D1" yields one primary
    // action.
    return if (transaction.vehicleInfo.documentDeliveryId.isNotBlank())
      listOf(
          Item2.Action(
              Resource.TextId(R.string.request_delivery),
              Item2.Type.ACTION_PRIMARY
          ) {
            // The owner id of the transaction becomes the personId of the delivery request.
            deliverDocuments(transaction.vehicleInfo.documentDeliveryId, transaction.ownerId)
          }
      ) else emptyList()
  }

  fun deliverDocuments(
    deliveryDocumentId: String,
    personId: String
  ) {
    // postValue can be called from any thread and is delivered on the main thread; if several
    // values are posted before dispatch, only the last one is kept.
    deliveryLiveData.postValue(
        DeliverDocumentsCommand(
            beneficiaryType = BeneficiaryType.PERSONAL,
            personId = personId,
            deliveryDocumentId = deliveryDocumentId
        )
    )
  }

  override fun analyticsServiceName(): String {
    return ""
  }

}
