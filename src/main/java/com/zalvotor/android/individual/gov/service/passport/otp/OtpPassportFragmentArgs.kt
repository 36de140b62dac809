/*
 * Holds the arguments for the passport OTP screen: a required Beneficiary and three strings for
 * renewal period, issuance period and branch name. It converts them to and from a navigation
 * Bundle. toBundle writes all four keys, so a Bundle it produced round-trips through fromBundle to
 * an equal object. fromBundle requires passportBeneficiary, while each string falls back to a
 * single space when its key is absent but throws when the key is present with a null value.
 */
package com.zalvotor.android.individual.gov.service.passport.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.Beneficiary
import java.io.Serializable

/**
 * The string defaults are a single space, not an empty string. fromBundle uses the same value for
 * absent keys, so both paths agree.
 */
data class OtpPassportFragmentArgs(
    val passportBeneficiary: Beneficiary,
    val renewalPeriod: String = " ",
    val issuancePeriod: String = " ",
    val branchName: String = " "
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch is chosen by the Beneficiary class, not the instance: Parcelable first, then
        // Serializable. Otherwise every call throws before any key is written.
        if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
            result.putParcelable("passportBeneficiary", this.passportBeneficiary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
            result.putSerializable("passportBeneficiary", this.passportBeneficiary as
                    Serializable)
        } else {
            throw UnsupportedOperationException(Beneficiary::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("renewalPeriod", this.renewalPeriod)
        result.putString("issuancePeriod", this.issuancePeriod)
        result.putString("branchName", this.branchName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpPassportFragmentArgs {
            // The class loader is set before any read so that a Parcelable Beneficiary can be read
            // back with this app's classes.
            bundle.classLoader = OtpPassportFragmentArgs::class.java.classLoader
            val __passportBeneficiary: Beneficiary?
            if (bundle.containsKey("passportBeneficiary")) {
                if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java) ||
                        Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
                    __passportBeneficiary = bundle.get("passportBeneficiary") as Beneficiary?
                } else {
                    throw UnsupportedOperationException(Beneficiary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__passportBeneficiary == null) {
                    throw IllegalArgumentException("Argument \"passportBeneficiary\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"passportBeneficiary\" is missing and does not have an android:defaultValue")
            }
            // Absent and null are treated differently. A Bundle without "renewalPeriod" yields "
            // ", while one holding renewalPeriod = null throws. issuancePeriod and branchName
            // below follow the same rule.
            val __renewalPeriod : String?
            if (bundle.containsKey("renewalPeriod")) {
                __renewalPeriod = bundle.getString("renewalPeriod")
                if (__renewalPeriod == null) {
                    throw IllegalArgumentException("Argument \"renewalPeriod\" is marked as non-null but was passed a null value.")
                }
            } else {
                __renewalPeriod = " "
            }
            val __issuancePeriod : String?
            if (bundle.containsKey("issuancePeriod")) {
                __issuancePeriod = bundle.getString("issuancePeriod")
                if (__issuancePeriod == null) {
                    throw IllegalArgumentException("Argument \"issuancePeriod\" is marked as non-null but was passed a null value.")
                }
            } else {
                __issuancePeriod = " "
            }
            val __branchName : String?
            if (bundle.containsKey("branchName")) {
                __branchName = bundle.getString("branchName")
                if (__branchName == null) {
                    throw IllegalArgumentException("Argument \"branchName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __branchName = " "
            }
            // Argument order is beneficiary, renewal, issuance, branch. Swapping the two period
            // strings would still compile, since both are String.
            return OtpPassportFragmentArgs(__passportBeneficiary, __renewalPeriod, __issuancePeriod, __branchName)
        }
    }
}
