/*
 * Holds the navigation arguments for the service authorization details fragment and converts them
 * to and from a Bundle under the keys authorizationId and authorizationType. toBundle writes both
 * keys. fromBundle reads them back, requires a non-null authorizationId and gives
 * authorizationType a default.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ServiceAuthorizationDetailsFragmentArgs(
    public val authorizationId: String,
    public val authorizationType: Int = 0
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("authorizationId", this.authorizationId)
    result.putInt("authorizationType", this.authorizationType)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ServiceAuthorizationDetailsFragmentArgs {
      // The class loader is set before any read so that the Bundle can unparcel its contents.
      bundle.setClassLoader(ServiceAuthorizationDetailsFragmentArgs::class.java.classLoader)
      val __authorizationId : String?
      if (bundle.containsKey("authorizationId")) {
        __authorizationId = bundle.getString("authorizationId")
        // A key that is present but holds null is rejected, just like an absent key; both cases
        // throw IllegalArgumentException.
        if (__authorizationId == null) {
          throw IllegalArgumentException("Argument \"authorizationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"authorizationId\" is missing and does not have an android:defaultValue")
      }
      val __authorizationType : Int
      // A missing type falls back to 0, which matches the constructor default; for example, a
      // Bundle holding only authorizationId gives authorizationType 0.
      if (bundle.containsKey("authorizationType")) {
        __authorizationType = bundle.getInt("authorizationType")
      } else {
        __authorizationType = 0
      }
      return ServiceAuthorizationDetailsFragmentArgs(__authorizationId, __authorizationType)
    }
  }
}
