/*
 * Checks how an error reply from the server becomes what the user sees. RemoteOverLocalServer
 * answers a request with a fixed status and body, and the vehicle details call turns that reply
 * into an ErrorMessage. IndividualErrorHandler then maps the ErrorMessage to a view state for a
 * given language. Each test builds the reply with vehicleError and passes the result through
 * shown. It then checks the code, the title and the message of the view state.
 */
package com.zalvotor.android.individual.error

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.RenewPassportData
import com.zalvotor.android.individual.R
import com.zalvotor.android.network.RemoteOverLocalServer
import com.zalvotor.android.network.RemoteOverLocalServer.Reply
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.ARABIC
import com.zenrenex.data.ENGLISH
import com.zenrenex.data.model.ErrorMessage
import com.zenrenex.data.model.Outcome
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rule: an error answer from the server becomes the title and message the user sees (ErrorListMapper, IndividualErrorHandler). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerErrorMessageTest {

    /**
     * A new handler is built on every call. Its preferences use a shared preferences file named
     * after the language, so English and Arabic handlers keep no stored state in common.
     */
    private fun handler(language: String): IndividualErrorHandler {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The logout use case does nothing and returns Outcome.empty(), so building LogoutManager
        // needs no real logout.
        val noLogout = object : AsyncUseCase<Unit, Unit>() {
            override suspend fun run(input: Unit): Outcome<Unit> = Outcome.empty()
        }
        return IndividualErrorHandler(
            AppPreferences(context.getSharedPreferences("errors-$language", 0), language),
            LogoutManager(noLogout, context, Activity::class.java)
        )
    }

    /** The vehicle details call is the one that maps its errors with ErrorListMapper. */
    private fun vehicleError(code: Int, body: String): ErrorMessage = runBlocking {
        // The server ignores both request arguments and answers every request with the same status
        // and body. The server is closed after the call, and the !! makes the test fail if the
        // call returns no error message.
        RemoteOverLocalServer { _, _ -> Reply(code, body) }.use { it.remote.getVehiclesDetails("V-1").errorMessage()!! }
    }

    /**
     * Returns the view state the handler chooses for the error, such as an error state or a
     * session-expired state.
     */
    private fun shown(language: String, error: ErrorMessage) = handler(language).invoke<Unit>(error)

    /**
     * Builds a body holding one error entry with an en_US and an ar_SA text. The texts are
     * inserted without escaping, so they must not contain quotes.
     */
    private fun errorList(en: String, ar: String) =
        """{"errorModelList":[{"errorMessage":{"en_US":"$en","ar_SA":"$ar"}}]}"""

    @Test
    fun serverTextIsShownInTheUsersLanguage() {
        // A 400 whose body carries text in both languages.
        val error = vehicleError(400, errorList("The vehicle is not yours", "المركبة ليست لك"))
        assertEquals(400, error.code)

        val english = shown(ENGLISH, error) as ViewState.ErrorState<*>
        // The title stays the app's own connection error string even when the server sends its own
        // text.
        assertEquals(Resource.TextId(R.string.server_connection_error_message), english.title)
        assertEquals(Resource.TextString("The vehicle is not yours"), english.message)
        assertEquals(400, english.code)
        // The same ErrorMessage given to an Arabic handler yields the ar_SA text, so the language
        // is chosen when the error is shown, not when the reply is mapped.
        assertEquals(Resource.TextString("المركبة ليست لك"), (shown(ARABIC, error) as ViewState.ErrorState<*>).message)
    }

    @Test
    fun withoutServerTextTheStatusPicksTheLocalMessage() {
        // "-" in both languages counts as no server text, so the message comes from the status:
        // 404 gives http_404_message.
        val dash = vehicleError(404, errorList("-", "-"))
        assertEquals(Resource.TextId(R.string.http_404_message), (shown(ENGLISH, dash) as ViewState.ErrorState<*>).message)

        // A body that is no error list (a proxy's page) still keeps the status.
        val page = vehicleError(400, "<html>Bad Request</html>")
        assertEquals(400, page.code)
        assertEquals(Resource.TextId(R.string.http_400_message), (shown(ARABIC, page) as ViewState.ErrorState<*>).message)

        // An empty body with a 503 gives Resource.Default as the message, not a status-specific
        // string.
        val unknown = vehicleError(503, "")
        assertEquals(Resource.Default, (shown(ENGLISH, unknown) as ViewState.ErrorState<*>).message)
    }

    @Test
    fun updateRequiredKeeps510AndUnauthorisedExpiresTheSession() {
        // 510 reaches the renderers as an error state with its own code, which the login screens read as "update required".
        val update = shown(ENGLISH, vehicleError(510, errorList("-", "-"))) as ViewState.ErrorState<*>
        // The 510 code survives into the error state unchanged.
        assertEquals(510, update.code)

        // A 401 becomes a SessionExpiredState rather than an ErrorState, even with an empty body.
        assertTrue(shown(ENGLISH, vehicleError(401, "")) is ViewState.SessionExpiredState<*>)
    }

    @Test
    fun anEmptyErrorListStillKeepsTheStatus() {
        // An empty errorModelList is treated like a missing body: 400 still picks
        // http_400_message.
        val empty = vehicleError(400, """{"errorModelList":[]}""")
        assertEquals(400, empty.code)
        assertEquals(Resource.TextId(R.string.http_400_message), (shown(ENGLISH, empty) as ViewState.ErrorState<*>).message)
    }

    @Test
    fun aRefusedPassportRenewalIsAnErrorNotTheCodeStep() = runBlocking {
        val data = RenewPassportData(LookupItem("PC1-B1", name = "Branch"), LookupItem("PC1", name = "City"), "5_YEARS",
            null, null, "", "png", null, "iVBORw0KGgo=")
        // Both renewal calls get the same 400 reply. Each must yield an error message carrying
        // that code rather than a successful result.
        RemoteOverLocalServer { _, _ -> Reply(400, errorList("Choose a branch of the issuing city.", "اختر فرعا في مدينة الإصدار.")) }.use {
            assertEquals(400, it.remote.renewPassport(data).errorMessage()?.code)
            assertEquals(400, it.remote.renewMinorDependentPassport("D-1", data).errorMessage()?.code)
        }
    }
}
