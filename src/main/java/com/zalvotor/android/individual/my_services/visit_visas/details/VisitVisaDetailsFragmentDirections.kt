/*
 * Builds the navigation action from the visit visa details screen to the extend step, carrying an
 * optional visa and an optional border identifier.
 */
package com.zalvotor.android.individual.my_services.visit_visas.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.VisitVisa
import com.zalvotor.android.individual.R
import java.io.Serializable

class VisitVisaDetailsFragmentDirections private constructor() {
  data class NextExtendVisitVisa(
    val visitVisa: VisitVisa?,
    val borderId: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_extend_visit_visa

    /**
     * Built on each read. The visa goes in as Parcelable or as Serializable, whichever VisitVisa
     * implements, checked at runtime. If it implements neither, reading arguments throws
     * UnsupportedOperationException. Null values for either field are stored as null.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(VisitVisa::class.java)) {
        result.putParcelable("visitVisa", this.visitVisa as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(VisitVisa::class.java)) {
        result.putSerializable("visitVisa", this.visitVisa as Serializable?)
      } else {
        throw UnsupportedOperationException(VisitVisa::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("borderId", this.borderId)
      return result
    }
  }

  companion object {
    fun nextExtendVisitVisa(visitVisa: VisitVisa?, borderId: String?): NavDirections =
        NextExtendVisitVisa(visitVisa, borderId)
  }
}
