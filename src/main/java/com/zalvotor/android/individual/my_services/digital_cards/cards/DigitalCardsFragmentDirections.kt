/*
 * Builds NavDirections for the actions that leave the digital cards screen. Each direction class
 * is private, so the companion factories are the only entry points, and each returns an object
 * carrying an action id and a Bundle. The Bundle is rebuilt on every read of arguments. A custom
 * type goes in as Parcelable when its class implements Parcelable, else as Serializable, else
 * reading arguments throws UnsupportedOperationException. Because the directions are data classes,
 * two with equal fields compare equal.
 */
package com.zalvotor.android.individual.my_services.digital_cards.cards

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.zalvotor.android.data.model.DigitalCardType
import com.zalvotor.android.data.model.DigitalDrivingLicenseCard
import com.zalvotor.android.data.model.EmptyTransaction
import com.zalvotor.android.individual.R

import java.io.Serializable

class DigitalCardsFragmentDirections {
  private data class NextReviewDigitalId(
    public val digitalCardType: DigitalCardType
  ) : NavDirections {
    public override val actionId: Int get() = R.id.nextReviewDigitalId

    public override val arguments: Bundle get() {
      val result = Bundle()
      // The check is on the declared class and not the instance, so every value takes the same
      // branch.
      if (Parcelable::class.java.isAssignableFrom(DigitalCardType::class.java)) {
        result.putParcelable("digitalCardType", this.digitalCardType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DigitalCardType::class.java)) {
        result.putSerializable("digitalCardType", this.digitalCardType as Serializable)
      } else {
        throw UnsupportedOperationException(DigitalCardType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * drivingLicenseId defaults to null, but it comes first, so a caller that omits it must pass the
   * card by name.
   */
  private data class NextReviewDrivingLicense(
    public val drivingLicenseId: String? = null,
    public val digitalDrivingLicenseCard: DigitalDrivingLicenseCard?
  ) : NavDirections {
    public override val actionId: Int get() = R.id.nextReviewDrivingLicense

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("drivingLicenseId", this.drivingLicenseId)
      if (Parcelable::class.java.isAssignableFrom(DigitalDrivingLicenseCard::class.java)) {
        // The cast is to a nullable type, so a null card is stored as a null entry instead of
        // failing the cast.
        result.putParcelable("digitalDrivingLicenseCard", this.digitalDrivingLicenseCard as
            Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DigitalDrivingLicenseCard::class.java)) {
        result.putSerializable("digitalDrivingLicenseCard", this.digitalDrivingLicenseCard as
            Serializable?)
      } else {
        throw UnsupportedOperationException(DigitalDrivingLicenseCard::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class NextSuccess(
    public val digitalCardType: DigitalCardType,
    public val transaction: EmptyTransaction
  ) : NavDirections {
    public override val actionId: Int get() = R.id.nextSuccess

    /**
     * Each type is checked on its own, and a throw on the card type stops the build before the
     * transaction is added.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DigitalCardType::class.java)) {
        result.putParcelable("digitalCardType", this.digitalCardType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DigitalCardType::class.java)) {
        result.putSerializable("digitalCardType", this.digitalCardType as Serializable)
      } else {
        throw UnsupportedOperationException(DigitalCardType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
        result.putParcelable("transaction", this.transaction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
        result.putSerializable("transaction", this.transaction as Serializable)
      } else {
        throw UnsupportedOperationException(EmptyTransaction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class NextCard(
    public val digitalCardId: String,
    public val isDigitalCardExpired: Boolean
  ) : NavDirections {
    public override val actionId: Int get() = R.id.nextCard

    /**
     * Only plain types are stored, so building this bundle cannot throw.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("digitalCardId", this.digitalCardId)
      result.putBoolean("isDigitalCardExpired", this.isDigitalCardExpired)
      return result
    }
  }

  public companion object {
    public fun nextReviewDigitalId(digitalCardType: DigitalCardType): NavDirections =
        NextReviewDigitalId(digitalCardType)

    public fun nextReviewDrivingLicense(drivingLicenseId: String? = null,
        digitalDrivingLicenseCard: DigitalDrivingLicenseCard?): NavDirections =
        NextReviewDrivingLicense(drivingLicenseId, digitalDrivingLicenseCard)

    /**
     * This action carries no arguments, so a plain ActionOnlyNavDirections is enough.
     */
    public fun nextDigitalIdentityExpired(): NavDirections =
        ActionOnlyNavDirections(R.id.nextDigitalIdentityExpired)

    public fun nextSuccess(digitalCardType: DigitalCardType, transaction: EmptyTransaction):
        NavDirections = NextSuccess(digitalCardType, transaction)

    public fun nextCard(digitalCardId: String, isDigitalCardExpired: Boolean): NavDirections =
        NextCard(digitalCardId, isDigitalCardExpired)
  }
}
