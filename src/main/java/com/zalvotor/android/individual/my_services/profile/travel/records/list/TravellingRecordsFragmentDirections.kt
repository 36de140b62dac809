/*
 * Builds the navigation action to the travel record details screen and packs the chosen
 * TravelRecordSummary into its argument Bundle under the key "record". Callers go through the
 * companion factory, which returns the action as a plain NavDirections.
 */
package com.zalvotor.android.individual.my_services.profile.travel.records.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.TravelRecordSummary
import com.zalvotor.android.individual.R
import java.io.Serializable

class TravellingRecordsFragmentDirections private constructor() {
  private data class NextFragmentTravellingRecordDetails(
    val record: TravelRecordSummary
  ) : NavDirections {
    override val actionId: Int = R.id.next_fragment_travelling_record_details

    override val arguments: Bundle get() {
      val result = Bundle()
      // The check uses the declared class, not the runtime object, so every record takes the same
      // branch. Parcelable wins over Serializable, and if the class implements neither, reading
      // arguments throws.
      if (Parcelable::class.java.isAssignableFrom(TravelRecordSummary::class.java)) {
        result.putParcelable("record", this.record as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TravelRecordSummary::class.java)) {
        result.putSerializable("record", this.record as Serializable)
      } else {
        throw UnsupportedOperationException(TravelRecordSummary::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun nextFragmentTravellingRecordDetails(record: TravelRecordSummary): NavDirections =
        NextFragmentTravellingRecordDetails(record)
  }
}
