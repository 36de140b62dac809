/*
 * Models the actions a digital card can offer, with each subclass pairing a label from
 * actionResource with behaviour run through invoke(v, activity). The two activate actions either
 * ask the user to log in, when built from the login flow, or navigate to the matching review
 * screen. DeleteDigitalCard goes through the shared confirmation popup. The popup's action runs
 * the caller's delete callback, rebuilds the shortcut menu, navigates to a success screen and
 * finally stops that card type's expiration notification.
 */
package com.zalvotor.android.individual.my_services.digital_cards.data_provider

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.navigation.Navigation
import com.zalvotor.android.data.IndividualAppPreferences
import com.zalvotor.android.data.model.DigitalCardType
import com.zalvotor.android.data.model.EmptyTransaction
import com.zalvotor.android.data.model.EmptyTransactionType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.digital_cards.digital_id.review.ReviewDigitalIdFragmentArgs
import com.zalvotor.android.individual.my_services.digital_cards.driving_license.review.ReviewDigitalDrivingLicenseFragmentArgs
import com.zalvotor.android.individual.my_services.digital_cards.success.DeleteDigitalCardSuccessFragmentArgs
import com.zalvotor.android.individual.my_services.digital_cards.utils.setUpShortcutMenuDigitalId
import com.zenrenex.common.extensions.showPopupDialog
import com.zenrenex.common.view.adapter2.Resource

sealed class DigitalCardAction {

    fun showDeleteDigitalCardPopup(
        context: Context,
        digitalCardType: DigitalCardType,
        action: () -> Unit
    ) {
        // Both dialog texts use the same card label: NATIONAL_ID and IQAMA_ID map to digital_id,
        // and every other type, DRIVING_LICENSE included, maps to digital_license.
        val message = when (digitalCardType) {
            DigitalCardType.NATIONAL_ID, DigitalCardType.IQAMA_ID -> context.getString(R.string.digital_id)
            else -> context.getString(R.string.digital_license)
        }.let { Resource.TextId(R.string.delete_digital_card_template, it) }
        val title = when (digitalCardType) {
            DigitalCardType.NATIONAL_ID,
            DigitalCardType.IQAMA_ID -> context.getString(R.string.digital_id)
            else -> context.getString(R.string.digital_license)
        }.let { Resource.TextId(R.string.message_digital_card_delete_template, it) }
        // The dialog action calls the caller's callback before stopping the notification, so
        // whatever the callback does, such as navigating away, happens first.
        context.showPopupDialog(
            title = message,
            message = title,
            positiveButtonText = Resource.TextId(R.string.label_delete),
            negativeButtonText = Resource.TextId(R.string.cancel),
            action = {
                action.invoke()
                val notificationName = when (digitalCardType) {
                    // The notification name uses the same grouping as the labels, so for example
                    // an IQAMA_ID card stops digital_id_local_notification.
                    DigitalCardType.NATIONAL_ID, DigitalCardType.IQAMA_ID -> "digital_id_local_notification"
                    else -> "driving_license_local_notification"
                }
                stopDigitalCardExpirationNotification(notificationName, context)
            }
        )
    }

    abstract fun actionResource(): Resource
    /**
     * Declared as an operator, so callers can write action(v, activity).
     */
    abstract operator fun invoke(v: View, activity: Activity)

    class ActivateDigitalId(private val digitalCardType: DigitalCardType, private val isComingFromLoginFlow: Boolean) : DigitalCardAction() {
        override fun actionResource(): Resource {
            return Resource.TextId(
                R.string.activate_digital_card_template,
                Resource.TextId(R.string.digital_id)
            )
        }

        override fun invoke(v: View, activity: Activity) {
            // From the login flow the user is only prompted to log in, and no navigation takes
            // place.
            if (isComingFromLoginFlow) {
                v.context.showLoginToActivate()
            } else {
                Navigation.findNavController(v).navigate(
                    R.id.nextReviewDigitalId,
                    ReviewDigitalIdFragmentArgs(digitalCardType).toBundle()
                )
            }
        }
    }

    class ActivateDigitalDrivingLicense(private val drivingLicenseId: String, private val isComingFromLoginFlow: Boolean) :
        DigitalCardAction() {
        override fun actionResource(): Resource {
            return Resource.TextId(
                R.string.activate_digital_card_template,
                Resource.TextId(R.string.digital_license)
            )
        }

        override fun invoke(v: View, activity: Activity) {
            if (isComingFromLoginFlow) {
                v.context.showLoginToActivate()
            } else {
                // The review screen receives the license id and null for its second argument.
                Navigation.findNavController(v).navigate(
                    R.id.nextReviewDrivingLicense,
                    ReviewDigitalDrivingLicenseFragmentArgs(drivingLicenseId, null).toBundle()
                )
            }
        }
    }

    class DeleteDigitalCard(
        private val appPreferences: IndividualAppPreferences,
        private val digitalCardType: DigitalCardType,
        val deleteAction: () -> Unit
    ) : DigitalCardAction() {
        override fun actionResource(): Resource {
            // This test singles out DRIVING_LICENSE, while the popup singles out NATIONAL_ID and
            // IQAMA_ID; every other type here gets the digital_id label.
            return if (digitalCardType == DigitalCardType.DRIVING_LICENSE) {
                Resource.TextId(
                    R.string.delete_digital_card_template,
                    Resource.TextId(R.string.digital_license)
                )
            } else {
                Resource.TextId(
                    R.string.delete_digital_card_template,
                    Resource.TextId(R.string.digital_id)
                )
            }
        }

        /**
         * The annotation limits this call to API 25 (N_MR1) or later.
         */
        @RequiresApi(Build.VERSION_CODES.N_MR1)
        override fun invoke(v: View, activity: Activity) {
            // Inside the popup action the steps run in this order: delete, rebuild the shortcut
            // menu from appPreferences, then navigate to the success screen with the card type and
            // a DIGITAL_IDENTITY EmptyTransaction; the nav controller is looked up from v only at
            // that point.
            showDeleteDigitalCardPopup(
                v.context,
                digitalCardType = digitalCardType,
                action = {
                    deleteAction.invoke()
                    activity.setUpShortcutMenuDigitalId(appPreferences)
                    Navigation.findNavController(v).navigate(
                        R.id.nextSuccess,
                        DeleteDigitalCardSuccessFragmentArgs(
                            digitalCardType,
                            EmptyTransaction(EmptyTransactionType.DIGITAL_IDENTITY)
                        ).toBundle()
                    )
                }
            )
        }
    }

}
