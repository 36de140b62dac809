/*
 * Checks, against RemoteOverLocalServer, how IndividualRemoteImpl turns Location headers of 201
 * and 202 replies into what callers read. A POST's 201 yields the last path segment as the session
 * id. A DELETE's 202 yields an empty outcome but keeps its last segment as the id of a later
 * verification GET. A PUT's 202 naming a transaction is followed by a GET whose body is mapped.
 * Each test builds its own server with a reply chosen by HTTP method and closes it through use.
 */
package com.zalvotor.android.network

import android.app.Application
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.data.model.RenewPassportData
import com.zalvotor.android.data.model.Verification
import com.zalvotor.android.data.model.VerificationType
import com.zalvotor.android.network.RemoteOverLocalServer.Reply
import com.zenrenex.data.model.Outcome
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rule: a 201/202 answer's Location header becomes what the callers read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationOutcomeTest {

    /**
     * Path prefix for user "u1", the user id RemoteOverLocalServer gives the data source.
     */
    private val api = "/evdara/individual/eservices/api/v3/User/u1"
    /**
     * A host other than the local server's: later requests still reach the local server, so only
     * the id taken from the Location matters.
     */
    private val host = "https://api.service.example"

    @Test
    fun lastLocationSegmentIsTheTokenAndTheVerificationId() = runBlocking {
        // POST answers 201 with a session Location, DELETE answers 202 with a verification
        // Location, and every other method gets a 200 OTP verification body.
        RemoteOverLocalServer { method, _ ->
            when (method) {
                "POST" -> Reply(201, location = "$host/evdara/individual/eservices/api/v3/AnonymousUser/S-7")
                "DELETE" -> Reply(202, location = "$host$api/Verifications/V-42")
                else -> Reply(200, """{"verificationType":"OTP"}""")
            }
        }.use { server ->
            val session = server.remote.createAnonymousSession("1000000001", "01/01/1990", "APPOINTMENTS", true, "c1", "abc", "r1")
            // The session id is the Location's last segment, not a body field, since the 201 has
            // no body.
            assertEquals("S-7", (session as Outcome.Success<String>).data)

            // The 202 itself reads as empty; its last segment is the id the one-time-code step then asks for.
            assertTrue(server.remote.cancelServiceAuthorization("SA-1") is Outcome.Empty<*>)
            val verification = server.remote.getVerification()
            assertEquals(VerificationType.OTP, (verification as Outcome.Success<Verification>).data.type)
            // The GET carries the id from the earlier DELETE's Location, so the two calls share
            // state inside the remote.
            assertEquals("GET $api/Verifications/V-42", server.requests.last())
        }
    }

    @Test
    fun transactionNamedInTheLocationIsFetchedAndMapped() = runBlocking {
        // PUT answers 202 naming the transaction; the follow-up GET returns its body.
        RemoteOverLocalServer { method, _ ->
            when (method) {
                "PUT" -> Reply(202, location = "$host$api/Transactions/T-9")
                else -> Reply(200, """{"transactionNumber":"T-9","transactionDate":"05/03/2024 14:30:00"}""")
            }
        }.use { server ->
            val data = RenewPassportData(LookupItem("B1", name = "Branch"), LookupItem("C1", name = "City"), "5", null, null, "")
            val transaction = (server.remote.renewPassport(data) as Outcome.Success<PassportTransaction>).data

            // Exactly two requests, in order: the remote itself follows the Location with a GET of
            // the transaction.
            assertEquals(listOf("PUT $api/Passports", "GET $api/Transactions/T-9"), server.requests)
            assertEquals("T-9", transaction.number)
            val date = Calendar.getInstance().apply { time = transaction.date!! }
            // The date text is read day first, so its second field becomes the month; Calendar
            // months are zero based, hence the MARCH constant.
            assertEquals(listOf(2024, Calendar.MARCH, 5, 14, 30), listOf(date[Calendar.YEAR], date[Calendar.MONTH],
                date[Calendar.DAY_OF_MONTH], date[Calendar.HOUR_OF_DAY], date[Calendar.MINUTE]))
        }
    }
}
