/*
 * Builds the navigation actions that a service authorization details screen can take. These
 * actions lead to the OTP entry, success, cancel and more-information destinations. The companion
 * object's factory functions are the only way to create them, because the outer constructor and
 * each action class are private. Each action returns a NavDirections whose actionId names the
 * destination and whose arguments getter packs the fields into a new Bundle on every read. Object
 * arguments are stored as Parcelable or Serializable according to their declared class, and a
 * class that is neither makes the getter throw.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.ProcessAuthorizationTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.my_services.authorization.otp.OtpAuthorizationViewObject
import java.io.Serializable

public class ServiceAuthorizationDetailsFragmentDirections private constructor() {
  /**
   * Holds the view object for the OTP step and two Int values. The Int values go into the Bundle
   * unchanged under "loadingMessage" and "authorizationAction", and nothing here checks that they
   * are valid.
   */
  private data class NextOtp(
    public val otpAuthorizationViewObject: OtpAuthorizationViewObject,
    public val loadingMessage: Int,
    public val authorizationAction: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.next_otp

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is built on each read, so a receiver that changes one Bundle does not
        // affect a later read.
        val result = Bundle()
        // The test is on the declared class, not the runtime object, so the same branch is taken
        // on every call. Parcelable is checked first, so a class implementing both interfaces goes
        // through putParcelable.
        if (Parcelable::class.java.isAssignableFrom(OtpAuthorizationViewObject::class.java)) {
          result.putParcelable("otpAuthorizationViewObject", this.otpAuthorizationViewObject as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OtpAuthorizationViewObject::class.java)) {
          result.putSerializable("otpAuthorizationViewObject", this.otpAuthorizationViewObject as
              Serializable)
        } else {
          // This is thrown from the getter, so it only appears when arguments is read, not when
          // the action is created.
          throw UnsupportedOperationException(OtpAuthorizationViewObject::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("loadingMessage", this.loadingMessage)
        result.putInt("authorizationAction", this.authorizationAction)
        return result
      }
  }

  /**
   * The title and message default to a single space rather than an empty string. A caller that
   * leaves them out still stores non-empty strings.
   */
  private data class NextSuccess(
    public val successTitle: String = " ",
    public val successMessage: String = " ",
    public val transaction: ProcessAuthorizationTransaction,
  ) : NavDirections {
    public override val actionId: Int = R.id.next_success

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("successTitle", this.successTitle)
        result.putString("successMessage", this.successMessage)
        if (Parcelable::class.java.isAssignableFrom(ProcessAuthorizationTransaction::class.java)) {
          result.putParcelable("transaction", this.transaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProcessAuthorizationTransaction::class.java)) {
          result.putSerializable("transaction", this.transaction as Serializable)
        } else {
          throw UnsupportedOperationException(ProcessAuthorizationTransaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Uses the same keys, defaults and storage rules as NextSuccess. Only actionId differs, pointing
   * at next_cancel.
   */
  private data class NextCancel(
    public val successTitle: String = " ",
    public val successMessage: String = " ",
    public val transaction: ProcessAuthorizationTransaction,
  ) : NavDirections {
    public override val actionId: Int = R.id.next_cancel

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("successTitle", this.successTitle)
        result.putString("successMessage", this.successMessage)
        if (Parcelable::class.java.isAssignableFrom(ProcessAuthorizationTransaction::class.java)) {
          result.putParcelable("transaction", this.transaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProcessAuthorizationTransaction::class.java)) {
          result.putSerializable("transaction", this.transaction as Serializable)
        } else {
          throw UnsupportedOperationException(ProcessAuthorizationTransaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Stores its single argument under "moreInformation", using the same
   * Parcelable-then-Serializable rule.
   */
  private data class NextMoreInfo(
    public val moreInformation: MoreInformation,
  ) : NavDirections {
    public override val actionId: Int = R.id.next_more_info

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MoreInformation::class.java)) {
          result.putParcelable("moreInformation", this.moreInformation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MoreInformation::class.java)) {
          result.putSerializable("moreInformation", this.moreInformation as Serializable)
        } else {
          throw UnsupportedOperationException(MoreInformation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * The return type is the NavDirections interface, so callers cannot reach the private fields.
     * Because these are data classes, two calls with equal inputs give equal directions.
     */
    public fun nextOtp(
      otpAuthorizationViewObject: OtpAuthorizationViewObject,
      loadingMessage: Int,
      authorizationAction: Int,
    ): NavDirections = NextOtp(otpAuthorizationViewObject, loadingMessage, authorizationAction)

    /**
     * For example, nextSuccess(transaction = t) gives successTitle " ", successMessage " " and t
     * stored under "transaction".
     */
    public fun nextSuccess(
      successTitle: String = " ",
      successMessage: String = " ",
      transaction: ProcessAuthorizationTransaction,
    ): NavDirections = NextSuccess(successTitle, successMessage, transaction)

    public fun nextCancel(
      successTitle: String = " ",
      successMessage: String = " ",
      transaction: ProcessAuthorizationTransaction,
    ): NavDirections = NextCancel(successTitle, successMessage, transaction)

    public fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
        NextMoreInfo(moreInformation)
  }
}
