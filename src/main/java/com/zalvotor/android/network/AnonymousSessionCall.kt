/*
 * Sends a request to create an anonymous user session. The constructor holds the form values, and
 * bind builds an AnonymousSessionRequestBody from them and awaits the Retrofit Response. The
 * body's user id comes from sessionUserId, not from bind's userId argument.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.AnonymousSessionRequestBody
import com.zalvotor.android.network.models.DualDateBody
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

class AnonymousSessionCall(
    private val isGregorian: Boolean,
    private val dateOfBirth: String,
    private val sessionUserId: String,
    private val serviceCode: String,
    private val captchaId: String,
    private val captchaValue: String,
    private val requestId: String,
) {
    suspend fun bind(
        service: EvdaraIndividualService,
        userId: String,
    ): Response<Unit> {
        // Exactly one date field is filled: if isGregorian is false, dateOfBirth goes into
        // hijriDate and the Gregorian field is left unset.
        val dob = if (isGregorian) {
            DualDateBody(gregorianDate = dateOfBirth)
        } else {
            DualDateBody(hijriDate = dateOfBirth)
        }
        return service.createAnonymousUserSession(
            AnonymousSessionRequestBody(
                userId = sessionUserId,
                dateOfBirth = dob,
                service = serviceCode,
                captchaId = captchaId,
                captchaValue = captchaValue,
            ),
            requestId,
        ).await()
    }
}
