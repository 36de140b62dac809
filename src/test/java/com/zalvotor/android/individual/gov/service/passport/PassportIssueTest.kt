/*
 * Drives the passport-issue flow end to end under Robolectric against the test server held by
 * TestApp, then checks both the screens and the server's JSON state. details() goes from a
 * member's services sheet into IssuePassportActivity and waits until the delivery step has loaded
 * both addresses and the prefilled mobile number. issue() then walks through the address, period,
 * review and one-time code steps, and each test supplies the period step as a lambda. Server state
 * is read through getters, so a dependent looked up after an action shows what the flow's requests
 * changed, and state.requests records each call with its status for the endpoint checks.
 */
package com.zalvotor.android.individual.gov.service.passport

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.zalvotor.android.data.repository.PassportRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.passport.issue.IssuePassportActivity
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import com.zalvotor.android.individual.testing.tap
import com.zalvotor.android.network.RemoteOverLocalServer
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.model.Outcome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * From the services sheet of Noura, a daughter without a passport (family tab → member → services): the
 * delivery address, email and mobile, the period, the preview, the one-time code and the issued passport; for Fahad,
 * a minor whose passport expired, with a photo picked through the app's picker. Noura is left without a passport
 * afterwards, as the seed has her.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class, qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PassportIssueTest {

    private val app = Driver()
    /**
     * A getter rather than a stored value, so every read goes back to the shared server and sees
     * what the flow has written.
     */
    private val state get() = TestApp.server.state()
    /**
     * Looks up dependent 1099887766 of the uitester account on every access; first() throws if the
     * seed lacks her, so a missing dependent fails the test instead of yielding null.
     */
    private val noura get() = state.accountBySignInName("uitester").json.getAsJsonArray("dependents")
        .map { it.asJsonObject }.first { it.get("id").asString == "1099887766" }

    @After
    fun close() = app.close()

    /**
     * A null current destination, as before a graph is set, counts as false, so this can be polled
     * inside waitUntil from the start.
     */
    private fun at(flow: Activity, destination: Int) = app.navController(flow).currentDestination?.id == destination

    private fun click(flow: Activity, id: Int) {
        val v = flow.findViewById<View>(id)
        // Waits until the view is both shown and enabled, so a tap never lands on a control the
        // screen has not unlocked yet; the resource entry name makes the wait's description name
        // the view.
        app.waitUntil("an enabled ${flow.resources.getResourceEntryName(id)}") { v.isShown && v.isEnabled }
        v.tap()
        app.idle()
    }

    /** Family tab → [member]'s profile → the services sheet → Issue passport → the delivery details with the addresses. */
    private fun details(member: String = "Noura Khalid Abdullah Alqahtani"): Activity {
        // The entry is found by its localized label from R.string.issue_passport rather than a
        // hard-coded string.
        val main = app.openMemberService(member, ApplicationProvider.getApplicationContext<Application>().getString(R.string.issue_passport))
        val flow = app.follow(main, IssuePassportActivity::class.java)
        app.waitUntil("the delivery details") { at(flow, R.id.add_passport_details_fragment) }
        // A count of 2 means both addresses are in the group as radio buttons; issue() relies on
        // there being a second one at index 1.
        app.waitUntil("the two national addresses") { flow.findViewById<RadioGroup>(R.id.addressRadioGroup).childCount == 2 }
        // The user's own number comes filled in, as the screen takes it (5xxxxxxxx); the review opens with it.
        val mobile = state.accountBySignInName("uitester").json.get("mobileNumber").asString
        // Compares the field with the stored mobileNumber verbatim, so any reformatting by the
        // screen would keep this wait from finishing.
        app.waitUntil("the user's mobile number") { flow.findViewById<EditText>(R.id.phoneNumberEditText).text.toString() == mobile }
        return flow
    }

    /** The second address → the period ([period] picks it; a minor's photo is picked) → the review → the right code. */
    private fun issue(flow: Activity, period: (() -> Unit)) {
        // Index 1 selects the second address, which details() has already made sure exists.
        flow.findViewById<RadioGroup>(R.id.addressRadioGroup).getChildAt(1).tap()
        app.idle()
        click(flow, R.id.reviewPassportInformationButton)
        // The period is picked once the screen shows the person it is for.
        app.waitUntil("the period") { at(flow, R.id.fragment_add_passport_period) && flow.findViewById<TextView>(R.id.dateOfBirthEditText)?.text?.isNotEmpty() == true }
        // The caller's lambda runs only here, once the period step is showing, so it can choose
        // ten years or attach a photo at the right moment.
        period()
        click(flow, R.id.reviewInformationButton)
        app.waitUntil("the review") { at(flow, R.id.fragment_review_issue_passport) }
        // The preview has to be visible before the screenshot and the header check, or both would
        // see a half-built review.
        app.waitUntil("the preview") { flow.findViewById<View>(R.id.imagePreviewLinearLayout).isShown }
        Screens.capture(flow, "passport-issue-review")
        // The header must read issuance_period, which sets this review apart from the renewal
        // review that shows renewal_period.
        assertEquals(flow.getString(R.string.issuance_period), flow.findViewById<View>(R.id.headerItem).findViewById<TextView>(R.id.nameTextView).text.toString())
        // A minor's photo is the one attached, which the user doesn't confirm.
        if (flow.findViewById<View>(R.id.photoCheckBox).isShown) click(flow, R.id.photoCheckBox)
        // The translation and terms boxes are ticked before confirming; click() waits until the
        // confirmation button is enabled.
        click(flow, R.id.translatedCheckBox)
        click(flow, R.id.acceptTermsAndConditionCheckbox)
        click(flow, R.id.confirmationButton)
        app.waitUntil("the one-time code") { at(flow, R.id.fragment_otp_passport) }
        // Only setting the text is needed, with no button press; the test server takes 1234 as the
        // right code and the flow moves on to the issued screen.
        flow.findViewById<EditText>(R.id.otpEditText).setText("1234")
        app.waitUntil("the issued passport") { at(flow, R.id.fragment_passport_issued) }
    }

    @Test
    fun issueForADependentEndsWithHerNewPassport() {
        val flow = details()
        issue(flow) { click(flow, R.id.tenYearsRadioButton) }
        // The passport may reach the server's JSON after the screen changes, so this waits for it
        // instead of asserting at once.
        app.waitUntil("the passport on the server") { noura.has("passport") }
        val passport = noura.getAsJsonObject("passport")
        // The expiry is ten years from the server's today(), not the device clock, so the check
        // matches whatever day the test runs.
        assertEquals(state.today().plusYears(10).toString(), passport.get("expiryDate").asString)
        assertEquals("Riyadh", passport.getAsJsonObject("issuanceCity").get("en").asString)
        app.waitUntil("the new number and its tracking number") {
            // The tracking number on screen is the passport number with DT in front, so both
            // strings have to be visible.
            Screens.visibleTexts(flow.window.decorView).containsAll(listOf(passport.get("number").asString, "DT" + passport.get("number").asString))
        }
        val requests = state.requests.toList()
        // The log must hold the PreInfo POST answered 201 and the final POST answered 303, both
        // under dependent 1099887766.
        assertTrue(requests.any { it.startsWith("POST ") && it.contains("/Dependents/1099887766/Passports/PreInfo -> 201") })
        assertTrue(requests.any { it.startsWith("POST ") && it.contains("/Dependents/1099887766/Passports -> 303") })
    }

    @Test
    fun minorsIssueWithAPickedPhotoOpensARequest() {
        // Fetched once: the same JsonObject is changed below and read again later for the request
        // the flow creates.
        val fahad = state.accountBySignInName("uitester").json.getAsJsonArray("dependents")
            .map { it.asJsonObject }.first { it.get("id").asString == "1112233445" }
        // Adds PASSPORT_MINOR_ISSUE to the dependent's services in the server state before
        // navigating, so the sheet is built from the changed list.
        fahad.getAsJsonArray("services").add("PASSPORT_MINOR_ISSUE")
        val flow = details("Fahad Khalid Abdullah Alqahtani")
        issue(flow) {
            // Runs inside the period step: the review button has to stay disabled until pickPhoto
            // attaches a photo.
            assertFalse("no review before the photo", flow.findViewById<View>(R.id.reviewInformationButton).isEnabled)
            app.pickPhoto(flow)
        }
        // For a minor the outcome is an in-progress issue request on the dependent, not a
        // passport.
        val request = fahad.getAsJsonObject("minorPassportRequest")
        assertEquals("REQUEST_ISSUE", request.get("requestType").asString)
        assertEquals("REQUEST_INPROGRESS", request.get("requestStatus").asString)
        app.waitUntil("the request's number") { Screens.visibleTexts(flow.window.decorView).contains(request.get("referenceNumber").asString) }
        // A minor's issue goes to MinorPassports and is answered 303.
        assertTrue(state.requests.any { it.startsWith("POST ") && it.contains("/Dependents/1112233445/MinorPassports -> 303") })
    }

    @Test
    fun anInvalidNewEmailIsRefusedBeforeAnythingIsSent() {
        val flow = details()
        // Index 0 picks the first address, unlike issue(), which takes the second.
        flow.findViewById<RadioGroup>(R.id.addressRadioGroup).getChildAt(0).tap()
        app.idle()
        val next = flow.findViewById<Button>(R.id.reviewPassportInformationButton)
        // With the prefilled email the details are already valid, so Next must be enabled before
        // anything is changed.
        app.waitUntil("the details accepted with the current email") { next.isEnabled }
        click(flow, R.id.newEmailRadioButton)
        // This value must bring up new_email_address_validation_error on the layout and disable
        // Next; the value set afterwards must clear both.
        flow.findViewById<EditText>(R.id.emailEditText).setText("noura@example")
        app.idle()
        val email = flow.findViewById<TextInputLayout>(R.id.emailInputLayout)
        app.waitUntil("the email refused") { email.error?.toString() == flow.getString(R.string.new_email_address_validation_error) }
        assertFalse(next.isEnabled)
        flow.findViewById<EditText>(R.id.emailEditText).setText("noura@example.com")
        // The error clearing and Next re-enabling are awaited together, since they settle after
        // the text changes.
        app.waitUntil("the email accepted") { email.error == null && next.isEnabled }
        // The e-mail and mobile fields say what they take.
        Screens.capture(flow, "passport-issue-details")
        assertEquals(listOf(flow.getString(R.string.e_mail), flow.getString(R.string.phone_number)),
            listOf(email.hint?.toString(), flow.findViewById<TextInputLayout>(R.id.phoneNumberInputLayout).hint?.toString()))
        // Nothing was sent: the flow is still on the details step and the dependent still has no
        // passport.
        assertTrue(at(flow, R.id.add_passport_details_fragment))
        assertNull(noura.get("passport"))
    }

    @Test
    fun aBeneficiaryTheCacheNoLongerHoldsIsAnErrorNotACrash() {
        // As after the cache's hour: the review's and the period's lookups get an error to show.
        RemoteOverLocalServer { _, _ -> RemoteOverLocalServer.Reply(204) }.use { server ->
            assertTrue(PassportRepository(server.remote, LocalDataSource(), null).getPassportBeneficiary() is Outcome.Error)
        }
    }
}
