/*
 * Holds navigation actions from the sponsorees list. Each one pairs an action id with a person id
 * and a transfer summary and packs them into a Bundle under the keys "personId" and
 * "transferSummary". The companion factories are the intended entry points. Equality and hashing
 * compare argument values, so two actions built from equal arguments are interchangeable.
 */
package com.zalvotor.android.individual.sponsoree.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.individual.R
import java.io.Serializable

public class SponsoreesFragmentDirections() {
  /**
   * Profile action; the transfer summary is optional and defaults to null in the factory.
   */
  public class NextSponsoreeProfileAction(
    public val personId: String,
    public val transferSummary: SponsorshipTransferCaseSummary?
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_sponsoree_profile

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("personId", this.personId)
      // The summary's class is checked at runtime, Parcelable before Serializable. If it is
      // neither, this variant leaves the key out instead of failing.
      if (Parcelable::class.java.isAssignableFrom(SponsorshipTransferCaseSummary::class.java)) {
        // A null summary is still written, as a null value under the key.
        result.putParcelable("transferSummary", this.transferSummary as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SponsorshipTransferCaseSummary::class.java)) {
        result.putSerializable("transferSummary", this.transferSummary as Serializable?)
      }
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NextSponsoreeProfileAction) return false
      if (this.personId != other.personId) return false
      if (this.transferSummary != other.transferSummary) return false
      return true
    }

    override fun hashCode(): Int {
      var result = personId.hashCode()
      // A null summary adds 0, so for person id p the hash is 31 * p.hashCode().
      result = 31 * result + (transferSummary?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "NextSponsoreeProfile(personId=$personId, transferSummary=$transferSummary)"
    }
  }

  /**
   * Release inquiry action; the summary is required, matching the fragment, which only navigates
   * here when one is present.
   */
  public class NextReleaseInquiryAction(
    public val personId: String,
    public val transferSummary: SponsorshipTransferCaseSummary
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_release_inquiry

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("personId", this.personId)
      if (Parcelable::class.java.isAssignableFrom(SponsorshipTransferCaseSummary::class.java)) {
        result.putParcelable("transferSummary", this.transferSummary as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SponsorshipTransferCaseSummary::class.java)) {
        result.putSerializable("transferSummary", this.transferSummary as Serializable)
      } else {
        // Thrown when arguments is read, not when the action is constructed.
        throw UnsupportedOperationException(SponsorshipTransferCaseSummary::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NextReleaseInquiryAction) return false
      if (this.personId != other.personId) return false
      if (this.transferSummary != other.transferSummary) return false
      return true
    }

    override fun hashCode(): Int {
      var result = personId.hashCode()
      // No null check is needed because transferSummary is non-null in this class.
      result = 31 * result + transferSummary.hashCode()
      return result
    }

    override fun toString(): String {
      return "NextReleaseInquiry(personId=$personId, transferSummary=$transferSummary)"
    }
  }

  public companion object {
    public fun nextSponsoreeProfile(personId: String, transferSummary: SponsorshipTransferCaseSummary? = null): NavDirections = NextSponsoreeProfileAction(personId, transferSummary)

    /**
     * Has no default for the summary, unlike nextSponsoreeProfile.
     */
    public fun nextReleaseInquiry(personId: String, transferSummary: SponsorshipTransferCaseSummary): NavDirections = NextReleaseInquiryAction(personId, transferSummary)
  }
}
