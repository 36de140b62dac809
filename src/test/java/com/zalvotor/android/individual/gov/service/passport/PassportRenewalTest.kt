/*
 * Drives the passport-renewal flow against the test server and checks the screens, the stored
 * passport and the request log. review() starts from the dashboard card and picks ten years, then
 * branchAndReview() picks the city and branch through LookupsActivity and takes the review through
 * to the one-time code screen, where each test enters its own code. pickLookup() hands
 * LookupsActivity's result code and intent back to the renewal activity through Robolectric
 * shadows, and find() searches only the shown views for an exact text. saraPassport is a deep copy
 * taken when the test instance is built and restored in @After, so a renewal that replaces the
 * passport does not carry over into other tests.
 */
package com.zalvotor.android.individual.gov.service.passport

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.picker.view.CustomCropImageActivity
import com.zalvotor.android.individual.common.picker.view.PickerFactoryActivity
import com.zalvotor.android.individual.gov.service.passport.renew.RenewPassportActivity
import com.zalvotor.android.individual.lookup.LookupsActivity
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.TestApp
import com.zalvotor.android.individual.testing.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * From the dashboard card of Sara's passport: period, issuing branch, the preview with the fee, the one-time
 * code and the renewed passport with its delivery branch; for Fahad, a minor, from his services sheet with a photo
 * picked through the app's picker. Sara's passport is put back afterwards, as other tests read its card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class, qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PassportRenewalTest {

    private val app = Driver()
    private val state get() = TestApp.server.state()
    /**
     * Dependent 1087654321 is read anew on every access, so checks see the passport after the
     * server replaced it.
     */
    private val sara get() = state.accountBySignInName("uitester").json.getAsJsonArray("dependents")
        .map { it.asJsonObject }.first { it.get("id").asString == "1087654321" }
    /**
     * Taken when the instance is built, before any flow runs; deepCopy keeps it apart from the
     * live object the renewal changes, and it serves both as the expected value for a refused code
     * and as what close() restores.
     */
    private val saraPassport = sara.getAsJsonObject("passport").deepCopy()
    private val fahad get() = state.accountBySignInName("uitester").json.getAsJsonArray("dependents")
        .map { it.asJsonObject }.first { it.get("id").asString == FAHAD }

    @After
    fun close() {
        // Put back before the driver closes; add replaces whatever passport property the flow left
        // behind.
        sara.add("passport", saraPassport)
        app.close()
    }

    private fun at(flow: Activity, destination: Int) = app.navController(flow).currentDestination?.id == destination

    private fun click(flow: Activity, id: Int) {
        val v = flow.findViewById<View>(id)
        // Waits for the view to be shown and enabled, so a tap never lands on a control still
        // locked by the screen.
        app.waitUntil("an enabled ${flow.resources.getResourceEntryName(id)}") { v.isShown && v.isEnabled }
        v.tap()
        app.idle()
    }

    /** Touches the field, picks the name in LookupsActivity and hands its result back to the screen. */
    private fun pickLookup(flow: Activity, field: Int, name: String) {
        val edit = flow.findViewById<EditText>(field)
        app.waitUntil("an enabled ${flow.resources.getResourceEntryName(field)}") { edit.isShown && edit.isEnabled }
        // A bare ACTION_UP at the origin is dispatched straight to the field, which then starts
        // the LookupsActivity followed below.
        edit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        app.idle()
        val lookups = app.follow(flow, LookupsActivity::class.java)
        app.waitUntil(name) { find(lookups.window.decorView, name) != null }
        var row: View? = find(lookups.window.decorView, name)
        // The matched text may not take clicks itself, so the walk climbs parents until one is
        // clickable; row!! fails the test if none is.
        while (row != null && !row.isClickable) row = row.parent as? View
        row!!.tap()
        app.idle()
        // LookupsActivity finishes itself once a row is picked; its result is only read after
        // that.
        app.waitUntil("the pick") { lookups.isFinishing }
        // The lookup's result code and intent are handed to the flow through its shadow, keyed by
        // the intent that started the lookup.
        shadowOf(flow).receiveResult(lookups.intent, shadowOf(lookups).resultCode, shadowOf(lookups).resultIntent)
        // The field shows the picked name only once the flow has processed that result.
        app.waitUntil(name) { edit.text.toString() == name }
    }

    private fun find(view: View, text: String): View? = when {
        // A hidden view ends the search for its whole subtree, so a match under a hidden parent is
        // never returned; otherwise the first match depth-first in child order wins.
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** Dashboard card of Sara's passport → renewal → ten years → Riyadh, Naseem branch → the review. */
    private fun review(): Activity {
        val main = app.signIn("uitester")
        // The card is found by the start of its text, and its action button starts the renewal.
        app.dashboardCard(main, "The passport of Sara expires on").findViewById<View>(R.id.actionButton).tap()
        val flow = app.follow(main, RenewPassportActivity::class.java)
        // The period is picked once the screen shows the person it is for.
        app.waitUntil("the period") { at(flow, R.id.add_renew_passport_period_fragment) && flow.findViewById<TextView>(R.id.dateOfBirthEditText)?.text?.isNotEmpty() == true }
        Screens.capture(flow, "passport-renewal-period")
        Screens.assertLabels(flow, listOf(R.string.date_of_birth, R.string.passport_expiry_date),
            listOf(R.id.dateOfBirthTextInputLayout, R.id.expiryDateTextInputLayout))
        click(flow, R.id.tenYearsRadioButton)
        // The id is used both to tell an adult from a minor and to match the PreInfo request for
        // the preview.
        return branchAndReview(flow, "1087654321")
    }

    /** From the period step: Riyadh, Naseem branch → the review with its preview → the one-time code. */
    private fun branchAndReview(flow: Activity, personId: String): Activity {
        // Only the FAHAD id counts as a minor; any other id follows the adult path.
        val minor = personId == FAHAD
        click(flow, R.id.selectBranchButton)
        app.waitUntil("the branch") { at(flow, R.id.fragment_renew_passport_select_branch) }
        pickLookup(flow, R.id.passportCityEditText, "Riyadh")
        pickLookup(flow, R.id.branchEditText, "Riyadh Passports Office - Naseem")
        Screens.capture(flow, "passport-renewal-branch")
        click(flow, R.id.reviewInformationButton)
        app.waitUntil("the review") { at(flow, R.id.fragment_review_renew_passport) }
        // An adult also needs a PreInfo lookup for that person answered 200; a minor only needs
        // the not-available placeholder gone, and a missing placeholder view counts as not gone.
        app.waitUntil("the preview") {
            (minor || state.requests.any { it.contains("/Dependents/$personId/Passports/PreInfo/") && it.endsWith("-> 200") }) &&
                flow.findViewById<View>(R.id.previewNotAvailableLinearLayout)?.visibility == View.GONE
        }
        Screens.capture(flow, "passport-renewal-review")
        assertEquals(flow.getString(R.string.renewal_period), flow.findViewById<View>(R.id.headerItem).findViewById<TextView>(R.id.nameTextView).text.toString())
        // A minor's photo is the one attached, which the user doesn't confirm.
        if (!minor) click(flow, R.id.photoCheckBox)
        click(flow, R.id.translatedCheckBox)
        click(flow, R.id.acceptTermsAndConditionCheckbox)
        click(flow, R.id.confirmationButton)
        app.waitUntil("the one-time code") { at(flow, R.id.fragment_otp_passport) }
        return flow
    }

    @Test
    fun renewalForTenYearsEndsWithTheNewPassportAndItsDeliveryBranch() {
        val flow = review()
        // The PreInfo POST, answered 201, has been made before any code is entered.
        assertTrue(state.requests.any { it.startsWith("POST ") && it.contains("/Dependents/1087654321/Passports/PreInfo -> 201") })
        flow.findViewById<EditText>(R.id.otpEditText).setText("1234")
        app.waitUntil("the renewed passport") { at(flow, R.id.fragment_passport_renewed) }
        val passport = sara.getAsJsonObject("passport")
        val number = passport.get("number").asString
        // Ten years from the server's today(), so the check holds whatever day the test runs.
        assertEquals(state.today().plusYears(10).toString(), passport.get("expiryDate").asString)
        app.waitUntil("the new number and branch") {
            Screens.visibleTexts(flow.window.decorView).containsAll(listOf(number, "Riyadh Passports Office - Naseem"))
        }
        // A renewal replaces the passport with a PUT answered 303.
        assertTrue(state.requests.any { it.startsWith("PUT ") && it.contains("/Dependents/1087654321/Passports -> 303") })
    }

    @Test
    fun minorsRenewalWithAPickedPhotoOpensARequestAtTheBranch() {
        val renew = ApplicationProvider.getApplicationContext<Application>().getString(R.string.renew_passport)
        // The same renew_passport label is passed as both the service and the sub-service.
        val main = app.openMemberService("Fahad Khalid Abdullah Alqahtani", renew, renew)
        val flow = app.follow(main, RenewPassportActivity::class.java)
        app.waitUntil("the period") { at(flow, R.id.add_renew_passport_period_fragment) && flow.findViewById<TextView>(R.id.dateOfBirthEditText)?.text?.isNotEmpty() == true }
        val next = flow.findViewById<View>(R.id.selectBranchButton)
        // The branch step stays locked until pickPhoto attaches a photo.
        assertFalse("no branch before the photo", next.isEnabled)
        app.pickPhoto(flow)
        // The returned Activity is the flow already held, so it is not kept.
        branchAndReview(flow, FAHAD)
        flow.findViewById<EditText>(R.id.otpEditText).setText("1234")
        app.waitUntil("the request") { at(flow, R.id.fragment_passport_renewed) }
        val request = fahad.getAsJsonObject("minorPassportRequest")
        // For a minor the result is an in-progress renewal request on the dependent rather than a
        // new passport.
        assertEquals("REQUEST_RENEW", request.get("requestType").asString)
        assertEquals("REQUEST_INPROGRESS", request.get("requestStatus").asString)
        app.waitUntil("the request's number and branch") {
            Screens.visibleTexts(flow.window.decorView).containsAll(listOf(request.get("referenceNumber").asString, "Riyadh Passports Office - Naseem"))
        }
        assertTrue(state.requests.any { it.startsWith("PUT ") && it.contains("/Dependents/$FAHAD/MinorPassports -> 303") })
    }

    @Test
    fun aWrongCodeIsRefusedAndThePassportStays() {
        val flow = review()
        flow.findViewById<EditText>(R.id.otpEditText).setText("9999")
        // The error comes back, the flow stays on the code step, and the passport still equals the
        // copy taken before the test.
        assertEquals("The verification code is not correct.", app.waitForErrorMessage())
        assertTrue(at(flow, R.id.fragment_otp_passport))
        assertEquals(saraPassport, sara.getAsJsonObject("passport"))
    }

    @Test
    fun aGalleryThatGivesBackNoPhotoLeavesThePhotoToAttach() {
        val renew = ApplicationProvider.getApplicationContext<Application>().getString(R.string.renew_passport)
        val flow = app.follow(app.openMemberService("Fahad Khalid Abdullah Alqahtani", renew, renew), RenewPassportActivity::class.java)
        val attach = flow.findViewById<View>(R.id.attachLinearLayout)
        // Waits for the click listener too, since a tap before it is set would do nothing.
        app.waitUntil("the photo attachment") { attach.isShown && attach.hasOnClickListeners() }
        attach.tap()
        val gallery = flow.getString(R.string.upload_from_gallery)
        app.waitUntil("the picker's sheet") { ShadowDialog.getLatestDialog()?.let { it.isShowing && Screens.textView(it.window!!.decorView, gallery) != null } == true }
        app.clickText(ShadowDialog.getLatestDialog().window!!.decorView, gallery)
        // Permissions are granted after the gallery is chosen and before the picker opens, so the
        // picker runs without asking.
        shadowOf(flow.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The intent the flow started for a result is opened as a real PickerFactoryActivity, so
        // its own results can be fed in by hand.
        val toPicker = shadowOf(flow).nextStartedActivityForResult
        val picker = app.open(PickerFactoryActivity::class.java, toPicker.intent)
        // The gallery answers OK but hands back no photo.
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        // Even with no photo the picker starts the crop step, whose result goes back to the picker
        // and the picker's result to the flow.
        val toCrop = shadowOf(picker).nextStartedActivityForResult
        val crop = app.open(CustomCropImageActivity::class.java, toCrop.intent)
        shadowOf(picker).receiveResult(toCrop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        shadowOf(flow).receiveResult(toPicker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        app.idle()
        // The picker ends with RESULT_CANCELED, so the attach area stays and the branch step
        // remains locked.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).resultCode)
        assertTrue(attach.isShown)
        assertFalse(flow.findViewById<View>(R.id.selectBranchButton).isEnabled)
    }

    companion object {
        /**
         * The id of the minor dependent; branchAndReview treats only this id as a minor.
         */
        const val FAHAD = "1112233445"
    }
}
