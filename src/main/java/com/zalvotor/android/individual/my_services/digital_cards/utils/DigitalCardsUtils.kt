/*
 * Keeps the user's digital identity cards as one Gson JSON string in IndividualAppPreferences and
 * controls how the cards screen is opened. Reads parse that string into DigitalIdentity objects,
 * then filter them by type, owner idNumber or digitalCardId. Writes go through storeDigitalCard,
 * which merges the new card with the stored cards of the same owner and replaces the whole string.
 * deleteDigitalCard clears storage and re-stores the remaining cards one at a time along that same
 * path. handleDigitalCards shows an alert when nothing is stored; otherwise it runs the app lock
 * before starting DigitalCardsActivity.
 */
package com.zalvotor.android.individual.my_services.digital_cards.utils

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.zalvotor.android.data.IndividualAppPreferences
import com.zalvotor.android.data.model.DigitalCardType
import com.zalvotor.android.data.model.DigitalCardType.DRIVING_LICENSE
import com.zalvotor.android.data.model.DigitalCardType.IQAMA_ID
import com.zalvotor.android.data.model.DigitalCardType.NATIONAL_ID
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.shortcut.setUpShortcutMenu
import com.zalvotor.android.individual.login.LoginActivity
import com.zalvotor.android.individual.my_services.digital_cards.DigitalCardsActivity
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.DigitalIdentity
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.DigitalIdentity.DrivingLicenseDigitalIdentity
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.gson
import com.google.gson.reflect.TypeToken
import com.zenrenex.common.extensions.showPopupDialog
import com.zenrenex.common.view.BaseActivity
import com.zenrenex.common.view.adapter2.Resource

/**
 * Holds only constants: bundle extra keys and the request code used when the app lock starts
 * another activity.
 */
class DigitalCardsUtils {
    companion object {
        const val KEY_USER_ID = "userId"
        const val KEY_CURRENT_CARD_DETAILS_ID = "digitalCardId"
        const val KEY_CURRENT_CARD_EXPIRY_STATE = "expiryState"
        const val KEY_IS_LANGUAGE_CHANGED ="isLanguageChanged"
        const val KEY_CHECK_USER_SESSION = "checkUserSession"
        const val DIGITAL_CARDS_REQUEST_CODE = 31
    }
}

/**
 *  Shows an alert that there is no saved digital card
 */
fun Activity.showNoSavedDigitalCardsAlert() {
    // The OK button runs no extra action.
    showPopupDialog(
        title = Resource.TextId(R.string.no_save_digital_cards_alert_title),
        message = Resource.TextId(R.string.no_saved_digital_cards_alert_message),
        neutralButtonText = Resource.TextId(R.string.ok),
        isNeutralDialog = true,
        isCancellable = true,
        action = {}
    )
}


/**
 * retrieves all digital cards , and it returns true if the owner of the first one doesn't match the provided [userId]
 */
fun areThereDigitalCardsBelongToAnotherUser(appPreferences: IndividualAppPreferences, userId: String): Boolean =
    appPreferences.retrieveDigitalCards(listOf(IQAMA_ID, DRIVING_LICENSE, NATIONAL_ID))?.let { digitalIdentities ->
        if (digitalIdentities.isNotEmpty()) {
            // Only the first stored card's idNumber is compared. For example, cards [user X, user
            // Y] with userId X give false. A null or empty list also gives false.
            userId != digitalIdentities[0].idNumber
        } else false
    } ?: false

/**
 * delete a digitalCard with id [digitalCardId]
 */
fun IndividualAppPreferences.deleteDigitalCard(digitalCardId: String) {
    print(digitalCardId)
    // A null stored string leaves this list null, so storage is only cleared below.
    var digitalCardsList: List<DigitalIdentity>? =
        getDigitalCards()?.let {
            gson.fromJson<List<DigitalIdentity>>(
                it,
                object : TypeToken<List<DigitalIdentity?>?>() {}.type
            )
        }

    digitalCardsList = digitalCardsList?.let {
        it.filterNot { item: DigitalIdentity ->
            item.digitalCardId == digitalCardId
        }
    }?.let {
        ArrayList(it)
    }

    // Clearing must come first because storeDigitalCard reads back what is stored, and otherwise
    // the deleted card would be merged back in.
    deleteAllDigitalIds()
    if (!digitalCardsList.isNullOrEmpty()) {
        // Each call merges with the cards re-stored so far, so the list is rebuilt one card at a
        // time.
        digitalCardsList.forEach { storeDigitalCard(this, it) }
    }

}


/**
 * handle the app lock, then call the open digital card method with [checkUserSession]
 * @param checkUserSession if is true it will check the user session and open the digital card else it will open the digital card directly
 */
fun Activity.handleAppLockToOpenDigitalCards(checkUserSession: Boolean, userId: String?) {

    (this as BaseActivity).setTogglingSecurity(true)

    // Runs once the lock is passed. The receiver must be a BaseActivity, or the cast above throws
    // ClassCastException.
    val onUnlocked = {
        startDigitalCardsActivity(checkUserSession, userId )
    }

    // Ignores the requestCode it is given and always uses DIGITAL_CARDS_REQUEST_CODE (31), the
    // same value passed as requestIdCode below.
    val onStartActivity = { intent: Intent, requestCode: Int ->
        startActivityForResult(intent, DigitalCardsUtils.DIGITAL_CARDS_REQUEST_CODE)
    }

    handleAppLock(
        biometricAction = onUnlocked,
        requestIdCode = DigitalCardsUtils.DIGITAL_CARDS_REQUEST_CODE,
        startActivityForResultAction = onStartActivity
    )

}


fun Activity.handleDigitalCards(appPreferences: IndividualAppPreferences, checkUserSession: Boolean, userId: String? = null){
    if (appPreferences.hasDigitalCards())
        handleAppLockToOpenDigitalCards(checkUserSession, userId)
    else
        showNoSavedDigitalCardsAlert()
}


/**
 * Retrieve a digital identify by its unique id [digitalCardId]
 */
fun IndividualAppPreferences.retrieveDigitalCardById(digitalCardId: String): DigitalIdentity? {

    val digitalCardsList = getDigitalCards()?.let {
        gson.fromJson<List<DigitalIdentity>>(
            it,
            object : TypeToken<List<DigitalIdentity?>?>() {}.type
        )
    }
    // This check runs after parsing. An empty id throws IllegalArgumentException, and an id with
    // no match returns null.
    require(digitalCardId.isNotEmpty()) { "make sure this card  exists" }
    return digitalCardsList?.firstOrNull {
        digitalCardId == it.digitalCardId
    }
}


/**
 * Retrieve digital cards
 * @param cardType is list of card types that needs to be retrieve
 * @param userId id number of a user to get only his digital cards
 */
fun IndividualAppPreferences.retrieveDigitalCards(cardType: List<DigitalCardType>, userId: String? = null): List<DigitalIdentity>? {

    val digitalCardsList = getDigitalCards()?.let {
        gson.fromJson<List<DigitalIdentity>>(
            it,
            object : TypeToken<List<DigitalIdentity?>?>() {}.type
        )
    }
    // A null or empty userId filters by type only; otherwise each card's idNumber must also equal
    // userId. For example, userId "" with [DRIVING_LICENSE] returns every stored driving license.
    return if (userId.isNullOrEmpty()) {
        digitalCardsList?.filter { cardType.contains(it.identityType) }
    } else {
        digitalCardsList?.filter { cardType.contains(it.identityType) && it.idNumber == userId }

    }
}


/**
 * Launcher shortcuts need API 25, the level this annotation names.
 */
@RequiresApi(api = Build.VERSION_CODES.N_MR1)
fun Activity.setUpShortcutMenuDigitalId(appPreferences: IndividualAppPreferences) {
    val shortcutShortLabel = if (appPreferences.hasDigitalCards())
        Resource.TextId(R.string.access_digital_cards).text(this)
    else
        getString(R.string.activate_digital_cards)

    // The shortcut enters through LoginActivity with the start-digital-cards extra set.
    // REORDER_TO_FRONT brings a running instance forward.
    val target = Intent(this, LoginActivity::class.java).apply {
        val bundle = Bundle()
        bundle.putBoolean("extra_start_digital_cards", true)
        putExtras(bundle)
        action = Intent.ACTION_VIEW
        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

    }

    setUpShortcutMenu(shortcutShortLabel, target)

}

/**
 * Open digital card activity
 * @param checkUserSession if is true it will check the user session and open the digital card else it will open the digital card directly
 * @return Call to open [DigitalCardsActivity]
 */
fun Activity.startDigitalCardsActivity(checkUserSession: Boolean, userId: String? = null) {
    return DigitalCardsActivity.openDigitalCardsActivity(checkUserSession, this, userId)
}


fun storeDigitalCard(appPreferences: IndividualAppPreferences, digitalIdentity: DigitalIdentity) = with(appPreferences) {

    // A card without identityType throws before storage is touched.
    val cardType = digitalIdentity.identityType ?: throw IllegalArgumentException("card type is invalid.")

    // When idNumber is non-empty, both lookups are limited to that owner, so the rewritten list
    // holds only the new card and that owner's cards.
    val drivingLicenses = retrieveDigitalCards(
        listOf(DRIVING_LICENSE),
        digitalIdentity.idNumber
    ) ?: emptyList()
    val nationalIds = retrieveDigitalCards(
        listOf(
            NATIONAL_ID,
            IQAMA_ID
        ), digitalIdentity.idNumber
    ) ?: emptyList()
    val digitalIdentities = ArrayList<DigitalIdentity>()

    when (cardType) {
        // A new national or iqama id replaces any stored ones for the same owner; only the owner's
        // driving licenses are kept.
        NATIONAL_ID, IQAMA_ID -> {
            digitalIdentities.add(digitalIdentity)
            digitalIdentities.addAll(drivingLicenses)
        }
        // Example: stored [NID A, DL 1, DL 2]; storing a DL 2 with the same digitalCardId gives
        // [new DL 2, NID A, DL 1]. Both sides are cast, so driving-license entries must be
        // DrivingLicenseDigitalIdentity.
        DRIVING_LICENSE -> {
            digitalIdentities.add(digitalIdentity)
            digitalIdentities.addAll(nationalIds)
            digitalIdentities.addAll(drivingLicenses.filterNot {
                (it as DrivingLicenseDigitalIdentity).digitalCardId == (digitalIdentity as DrivingLicenseDigitalIdentity).digitalCardId
            })
        }
        else -> {
        }
    }
    // The whole stored string is replaced by the merged list, serialized with the shared gson.
    deleteAllDigitalIds()
    setDigitalCard(gson.toJson(digitalIdentities))
}
