package com.zalvotor.android.individual.error

import com.zalvotor.android.individual.R
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.model.LocalizedValue

/**
 * App specific error handler.
 */
class IndividualErrorHandler(
    val appPreferences: AppPreferences,
    logoutManager: LogoutManager
) : ErrorHandler(logoutManager) {
    /**
     * The code is mapped before lookup, so -45 gets the 409 title, cannot_proceed.
     */
    override fun getTitle(code: Int): Resource {
        val mapedCode: Int = mapCode(code)
        val title: Int = getTitleResourceId(mapedCode)
        return Resource.TextId(title)
    }

    /**
     * Uses the unmapped code, so -45 keeps its own vehicle registration message while its title
     * comes from 409.
     */
    override fun getMessage(code: Int, message: LocalizedValue): Resource = with(appPreferences) {
        val messageString: String = message.getValue(language) //Detect correct message
        // A "-" from the server counts as no message, the same as an empty string.
        if (messageString.isEmpty() || messageString == "-") {//If no information received from server
            // -1 means there is no local text for this code, so the result is Resource.Default.
            val resourceId: Int = getMessageResourceId(code) //Detect the message by looking on the code
            //if a message identifier is found convert it to message
            if (resourceId != -1) Resource.TextId(resourceId) else Resource.Default
        } else {//If there is a message received from server then return it
            Resource.TextString(messageString)
        }
    }

    /**
     * Return a string from resources according to the code
     */
    fun getTitleResourceId(code: Int): Int = when (code) {
        -100 -> {
            R.string.no_internet_connection_error_message
        }
        409 -> R.string.cannot_proceed
        -43 -> R.string.maximum_otp_attempts_reached
        else -> {
            // Every code not listed above, including unlisted HTTP statuses, falls back to the
            // server connection title.
            R.string.server_connection_error_message
        }
    }

    /**
     * Return a string from resources according to the code
     */
    fun getMessageResourceId(code: Int): Int = when (code) {
        400 -> {/* BAD REQUEST */
            R.string.http_400_message
        }
        404 -> {/* NOT FOUND */
            R.string.http_404_message
        }
        429 -> {/* TOO MANY REQUESTS */
            R.string.http_429_message
        }
        501 -> {/* NOT IMPLEMENTED */
            R.string.http_501_message
        }
        -43 -> {/* MAXIMUM ATTEMPTS FOR OTP IS REACHED */
            R.string.maximum_otp_attempts_reached_message
        }
        -44 -> {/* System configuration mismatch*/
            R.string.system_configs_mismatch_error_message
        }
        -45 -> {/* Vehicle registration cannot be renewed */
            R.string.vehicle_registration_cannot_be_renewed
        }
        else -> -1
    }

    /**
     * Only -45 is remapped; all other codes pass through unchanged.
     */
    override fun mapCode(code: Int): Int = when (code) {
        -45 -> {
            409
        }
        else -> code
    }
}
