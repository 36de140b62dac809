/*
 * Carries the review screen's two navigation arguments, a nullable visit visa and a nullable
 * border id, to and from an Android Bundle. toBundle stores the visa as a Parcelable or a
 * Serializable, depending on which interface the VisitVisa class implements, and then stores the
 * border id as a string. fromBundle reads the same two keys back. Both keys must be present for
 * fromBundle to succeed, even though their values may be null.
 */
package com.zalvotor.android.individual.my_services.visit_visas.extend.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.VisitVisa
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ReviewExtendVisitVisaFragmentArgs(
    val visitVisa: VisitVisa?,
    val borderId: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check tests the class, not the instance, so a null visa still takes this branch and
    // stores null under the key.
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewExtendVisitVisaFragmentArgs {
      // Setting this class loader lets the Bundle find the VisitVisa class when it unparcels the
      // stored value.
      bundle.setClassLoader(ReviewExtendVisitVisaFragmentArgs::class.java.classLoader)
      val __visitVisa : VisitVisa?
      if (bundle.containsKey("visitVisa")) {
        if (Parcelable::class.java.isAssignableFrom(VisitVisa::class.java) ||
            Serializable::class.java.isAssignableFrom(VisitVisa::class.java)) {
          // A stored value of some other type fails this cast with a ClassCastException, while a
          // stored null simply gives a null visa.
          __visitVisa = bundle.get("visitVisa") as VisitVisa?
        } else {
          throw UnsupportedOperationException(VisitVisa::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitVisa\" is missing and does not have an android:defaultValue")
      }
      val __borderId : String?
      if (bundle.containsKey("borderId")) {
        // A key that is present but holds null gives a null borderId, not an exception.
        __borderId = bundle.getString("borderId")
      } else {
        throw IllegalArgumentException("Required argument \"borderId\" is missing and does not have an android:defaultValue")
      }
      return ReviewExtendVisitVisaFragmentArgs(__visitVisa, __borderId)
    }
  }
}
