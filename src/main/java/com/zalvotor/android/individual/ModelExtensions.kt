/*
 * Extension helpers for the individual-app screens. They lay out a backdrop fragment under system
 * insets and set up its toolbar, turn user, person and beneficiary models into images, authorizer
 * items and person item types, compute an age check, and save downloaded PDF bytes to a file. The
 * functions share no state, and toAuthorizerItem reuses UserDetailed.getImage.
 */
package com.zalvotor.android.individual

import android.annotation.SuppressLint
import android.content.Context

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView

import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.ServiceAuthorizerType
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.UserType
import com.zalvotor.android.individual.common.person.model.PersonItemType
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.data.model.Image
import com.zenrenex.data.model.LocalizedValue

import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.math.floor

/**
 * Pads the content bottom by the system bottom inset and scrolls to the end. The lambda then
 * returns insets that keep left, top and right but set the bottom to 0, since the padding already
 * covers it.
 */
fun BackDropFragment.applyInsets(contentView: NestedScrollView) {
    requireView().requestApplyInsets()
    requireView().onWindowInsets { insets ->
        contentView.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
        contentView.scrollY = contentView.maxScrollAmount + insets.systemWindowInsetBottom
        newSystemWindowInsets(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, 0)
    }
}

/**
 * Returns the first space-separated word of the value in the given language, e.g. "Anna Maria"
 * gives "Anna". A blank value or "-" gives "-".
 */
fun LocalizedValue.getFirstName(language: String) = getValue(language).let { name ->
    if(name.isBlank() || name == "-")
        "-"
    else
        try {
            name.split(" ")[0]
        } catch (e: Exception) {
            "-"
        }
}.dashIfEmpty()

/**
 * A missing user id becomes an empty string.
 */
fun UserDetailed.getImage(): Image = ProfileImage(userBasic?.id?.value ?: "")

@SuppressLint("SimpleDateFormat")
fun isAgeLessThan(referenceAge: Int, dateOfBirth: Date?): Pair<Boolean, Int> {
    return try {
        val cal = Calendar.getInstance()
        cal.time = dateOfBirth ?: throw NullPointerException("no date")

        val diff = System.currentTimeMillis() - cal.timeInMillis
        // toDays truncates to whole days, which are then divided by the mean year length.
        val years = TimeUnit.MILLISECONDS.toDays(diff) / 365.2422
        val age = floor(years).toInt()

        Pair(years < referenceAge, if(age == 0) 1 else age)
    } catch (e: Exception) {
        Pair(true, referenceAge)
    }
}

/**
 * Installs the toolbar as the activity's action bar with the given title and an up button. Its
 * navigation icon is then set to the close drawable as the last step.
 */
fun BackDropFragment.setupToolbar(title: String, toolbar: Toolbar) {
    nonNullActivity.setSupportActionBar(toolbar)
    nonNullActivity.supportActionBar?.title = title
    nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    toolbar.setNavigationIcon(R.drawable.ic_close_white)
}

/**
 * The authorization id and both service lists start empty, the type is DEFAULT, and a missing
 * passport number becomes "".
 */
fun UserDetailed.toAuthorizerItem(isSelected: Boolean): AuthorizerItem {
    return AuthorizerItem(
        authorizationId = "",
        userId = userId,
        fullName = fullName,
        personalServices = listOf(),
        isSelected = isSelected,
        type = ServiceAuthorizerType.DEFAULT,
        image = this.getImage(),
        services = listOf(),
        authorizerIdExpiryDate = userBasic?.userIdInfo?.expiryDate,
        authorizerPassportExpiryDate = passportsSummary?.expiryDate,
        authorizerPassportNumber = passportsSummary?.number ?: "",
    )
}

/**
 * The four citizen and resident kinds map one to one, and every other user type maps to SECTION.
 */
fun UserType.toPersonItemType() = when (this) {
    UserType.CITIZEN -> PersonItemType.CITIZEN
    UserType.RESIDENT -> PersonItemType.RESIDENT
    UserType.PENDING_RESIDENT -> PersonItemType.PENDING_RESIDENT
    UserType.RELEASED_RESIDENT -> PersonItemType.RELEASED_RESIDENT
    else -> PersonItemType.SECTION
}

/**
 * Writes to the app's files directory and replaces any existing file of that name. ".pdf" is
 * appended only if the name does not already contain it anywhere.
 */
fun PdfDownloadResponse.writeFileToDisk(context: Context) =
    File(context.filesDir, if(this.fileName.contains(".pdf")) this.fileName else "${this.fileName}.pdf").also { file ->
        file.writeBytes(bytes)
    }

/**
 * Same naming and overwrite rules as above, but in a directory the caller supplies.
 */
fun PdfDownloadResponse.writeFileToDisk(filesDir: File) =
    File(filesDir, if(this.fileName.contains(".pdf")) this.fileName else "${this.fileName}.pdf").also { file ->
        file.writeBytes(bytes)
    }

fun PersonDetails.getImage(): Image = PersonImage(photoId)

/**
 * PERSONAL beneficiaries use the profile image. All others use their photo id, with null becoming
 * "", which makes PersonImage skip the fetch.
 */
fun Beneficiary.getImage(): Image = when (type) {
    BeneficiaryType.PERSONAL -> ProfileImage(id.value)
    else -> PersonImage(photoId ?: "")
}
