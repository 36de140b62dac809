/*
 * Builds the navigation actions that leave the passport review screen: to the next step, to a
 * more-information screen, to an image preview and to an OTP step. Each action is a data class
 * that pairs a fixed action id with a Bundle of its arguments. That Bundle is built anew every
 * time arguments is read. Object arguments go in as Parcelable or Serializable, and text arguments
 * go in as plain strings. The companion functions are the entry points, and each returns its
 * action typed only as NavDirections.
 */
package com.zalvotor.android.individual.gov.service.passport.issue.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zenrenex.data.model.Transaction
import java.io.Serializable

class ReviewIssuePassportFragmentDirections private constructor() {
  /**
   * Action to R.id.next that carries the beneficiary and the transaction. If the caller omits the
   * period or the branch, each defaults to a single space, not an empty string.
   */
  data class Next(
    public val passportBeneficiary: Beneficiary,
    public val transaction: Transaction,
    public val issuancePeriod: String = " ",
    public val branchName: String = " "
  ) : NavDirections {
    public override val actionId: Int get() = R.id.next

    /**
     * For example, next(b, t) yields four entries: passportBeneficiary and transaction as objects,
     * and issuancePeriod and branchName each set to a single space.
     */
    public override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is tried before Serializable. If Beneficiary implements neither, the
        // UnsupportedOperationException is thrown when arguments is read, not when the action is
        // built.
        if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
          result.putParcelable("passportBeneficiary", this.passportBeneficiary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
          result.putSerializable("passportBeneficiary", this.passportBeneficiary as Serializable)
        } else {
          throw UnsupportedOperationException(Beneficiary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
          result.putParcelable("transaction", this.transaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
          result.putSerializable("transaction", this.transaction as Serializable)
        } else {
          throw UnsupportedOperationException(Transaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("issuancePeriod", this.issuancePeriod)
        result.putString("branchName", this.branchName)
        return result
      }
  }

  /**
   * Action to R.id.next_more_info that stores a single MoreInformation object under the key
   * moreInformation.
   */
  data class NextMoreInfo(
    public val moreInformation: MoreInformation
  ) : NavDirections {
    public override val actionId: Int get() = R.id.next_more_info

    public override val arguments: Bundle get() {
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

  /**
   * Action to R.id.next_image_preview. Unlike the other actions, it has only required strings, so
   * title and imagePath are both written every time.
   */
  data class NextImagePreview(
    public val title: String,
    public val imagePath: String
  ) : NavDirections {
    public override val actionId: Int get() = R.id.next_image_preview

    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("imagePath", this.imagePath)
        return result
      }
  }

  /**
   * Action to R.id.next_otp. It handles the beneficiary the same way Next does but has no
   * transaction. It adds a renewal period alongside the issuance period and the branch, and each
   * of these defaults to a single space.
   */
  data class NextOtp(
    public val passportBeneficiary: Beneficiary,
    public val issuancePeriod: String = " ",
    public val renewalPeriod: String = " ",
    public val branchName: String = " "
  ) : NavDirections {
    public override val actionId: Int get() = R.id.next_otp

    public override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
          result.putParcelable("passportBeneficiary", this.passportBeneficiary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
          result.putSerializable("passportBeneficiary", this.passportBeneficiary as Serializable)
        } else {
          throw UnsupportedOperationException(Beneficiary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("issuancePeriod", this.issuancePeriod)
        result.putString("renewalPeriod", this.renewalPeriod)
        result.putString("branchName", this.branchName)
        return result
      }
  }

  /**
   * Each factory function matches one action's constructor and defaults exactly, so callers can
   * navigate without naming the data classes.
   */
  public companion object {
    public fun next(
      passportBeneficiary: Beneficiary,
      transaction: Transaction,
      issuancePeriod: String = " ",
      branchName: String = " "
    ): NavDirections = Next(passportBeneficiary, transaction, issuancePeriod, branchName)

    public fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
        NextMoreInfo(moreInformation)

    public fun nextImagePreview(title: String, imagePath: String): NavDirections =
        NextImagePreview(title, imagePath)

    public fun nextOtp(
      passportBeneficiary: Beneficiary,
      issuancePeriod: String = " ",
      renewalPeriod: String = " ",
      branchName: String = " "
    ): NavDirections = NextOtp(passportBeneficiary, issuancePeriod, renewalPeriod, branchName)
  }
}
