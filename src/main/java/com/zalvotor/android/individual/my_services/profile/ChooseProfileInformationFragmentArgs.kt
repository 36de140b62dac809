/*
 * Carries one required UserDetailed value as a navigation argument by packing it into a Bundle
 * under the "user" key and reading it back. toBundle picks the Bundle method by checking at
 * runtime which interface UserDetailed implements. fromBundle throws instead of returning a
 * partial object when the key is absent, the type is unsupported or the stored value is null. Both
 * methods must use the same "user" key.
 */
package com.zalvotor.android.individual.my_services.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.UserDetailed
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ChooseProfileInformationFragmentArgs(
        val user: UserDetailed
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is always stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(UserDetailed::class.java)) {
            result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserDetailed::class.java)) {
            result.putSerializable("user", this.user as Serializable)
        } else {
            throw UnsupportedOperationException(UserDetailed::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseProfileInformationFragmentArgs {
            // The class loader is set before reading so the bundle can unmarshal the app's own
            // UserDetailed class rather than only framework types.
            bundle.classLoader = ChooseProfileInformationFragmentArgs::class.java.classLoader
            val __user : UserDetailed?
            if (bundle.containsKey("user")) {
                if (Parcelable::class.java.isAssignableFrom(UserDetailed::class.java) || Serializable::class.java.isAssignableFrom(UserDetailed::class.java)) {
                    __user = bundle.get("user") as UserDetailed?
                } else {
                    throw UnsupportedOperationException(UserDetailed::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The "as UserDetailed?" cast lets a stored null through, so null is rejected here
                // to keep the constructor's non-null parameter valid.
                if (__user == null) {
                    throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            return ChooseProfileInformationFragmentArgs(__user)
        }
    }
}
