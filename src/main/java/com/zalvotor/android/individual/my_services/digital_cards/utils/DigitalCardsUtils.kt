package com.zalvotor.android.individual.my_services.digital_cards.utils

/**
 * Keys and a request code shared by name; a sender and reader must use the same value.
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
