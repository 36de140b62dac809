package com.zalvotor.android.individual.gov.service.passport

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.picker.view.CustomCropImageActivity
import com.zalvotor.android.individual.common.picker.view.PickerFactoryActivity
import com.zalvotor.android.individual.testing.Driver
import com.zalvotor.android.individual.testing.Screens
import com.zalvotor.android.individual.testing.tap
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

// Steps the passport tests share.

/** Clicks the view that shows [text] under [root], or its nearest parent that takes clicks. */
internal fun Driver.clickText(root: View, text: String) {
    Screens.clickable(Screens.textView(root, text) ?: throw AssertionError("no '$text' in ${Screens.visibleTexts(root)}")).tap()
    idle()
}

/** uitester's family tab → [member]'s profile → the services sheet → [service] (then [subService] in the sheet it opens). */
internal fun Driver.openMemberService(member: String, service: String, subService: String? = null): MainActivity {
    val main = signIn("uitester")
    main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(R.id.fragment_family).tap()
    waitUntil("the members") { Screens.capture(main, "family").contains(member) }
    clickText(main.window.decorView, member)
    waitUntil("the profile") { navController(main).currentDestination?.id == R.id.fragment_family_member_profile }
    val fab = main.findViewById<View>(R.id.floatingActionButton)
    waitUntil("the services button") { fab.isShown }
    // The sheet opens once the person's services have come; a tap before that opens nothing.
    waitUntil("the services sheet") {
        shadowOf(main.application).latestPopupWindow?.isShowing == true || run { fab.tap(); idle(); false }
    }
    clickText(shadowOf(main.application).latestPopupWindow.contentView, service)
    if (subService != null) {
        waitUntil("the passport services") { ShadowDialog.getLatestDialog()?.isShowing == true }
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, subService)
    }
    return main
}

/**
 * Attaches a photo on [flow]'s period step through the app's picker, as a user does: the attachment's sheet, "Upload
 * from gallery", the photo the gallery gives back, Save on the crop screen. Each activity's result goes back to the
 * one that started it, as Android hands it on.
 */
internal fun Driver.pickPhoto(flow: Activity) {
    val attach = flow.findViewById<View>(R.id.attachLinearLayout)
    waitUntil("the photo attachment") { attach.isShown && attach.hasOnClickListeners() }
    attach.tap()
    idle()
    val gallery = flow.getString(R.string.upload_from_gallery)
    var sheet: Dialog? = null
    waitUntil("the picker's sheet") {
        sheet = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && Screens.textView(it.window!!.decorView, gallery) != null }
        sheet != null
    }
    clickText(sheet!!.window!!.decorView, gallery)
    shadowOf(flow.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)
    val toPicker = shadowOf(flow).nextStartedActivityForResult
    val picker = open(PickerFactoryActivity::class.java, toPicker.intent)
    val toGallery = shadowOf(picker).nextStartedActivityForResult
    val photo = File(picker.cacheDir, "photo.png")
    val bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40, 90, 160)) }
    photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    shadowOf(picker).receiveResult(toGallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    val toCrop = shadowOf(picker).nextStartedActivityForResult
    val crop = open(CustomCropImageActivity::class.java, toCrop.intent)
    // Save crops once the photo has loaded.
    waitUntil("the cropped photo") { crop.findViewById<View>(R.id.save_cropping_button).tap(); crop.isFinishing }
    shadowOf(picker).receiveResult(toCrop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
    shadowOf(flow).receiveResult(toPicker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    idle()
    Screens.capture(flow, flow.javaClass.simpleName.removeSuffix("Activity") + "-period")
}
