/*
 * Gathers top-level extension helpers for Android views, text, dialogs, navigation intents and
 * image loading. Most act on their receiver at once; the only shared values are the email regex
 * and an empty Kodein module. A few helpers chain: showDialogView goes through getNonNullActivity
 * to showPopupDialog, which must show the dialog before handleButtonsGravity can reach its
 * buttons. setupFullScreenErrorMessage runs setupFullScreenErrorMessageWithRetry and then
 * overrides its retry-button visibility, and openMapOptions falls back to openWebMapLocation. The
 * @JvmName functions give Java callers fixed names for the extensions, and the text checks
 * classify characters by numeric code ranges.
 */
package com.zenrenex.common.extensions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import com.evdara.android.common.R
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.zenrenex.common.app.EvdaraApplication
import com.zenrenex.common.image_loader.GlideApp
import com.zenrenex.common.span.TopAlignSuperscriptSpan
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Resource

import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

import java.util.Locale
import java.util.regex.Pattern

import kotlin.math.absoluteValue

import org.kodein.di.Kodein

const val GOOGLE_MAPS_APP = "com.google.android.apps.maps"
const val HUAWEI_MAPS_APP = "com.huawei.maps.app"


/**
 * A Kodein module named "EmptyModule" with no bindings.
 */
val EMPTY_KODEIN = Kodein.Module("EmptyModule") {}

val EMAIL_ADDRESS: Pattern = Pattern.compile(
    "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + "\\@" + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\." + "[a-zA-Z0-9][a-zA-Z0-9\\-]{1,25}" + ")+"
)

fun Context.openWebMapLocation(lat: Double, lon: Double) {
    // Builds a web URL with latitude and longitude joined by '+'. If no app can handle it, the
    // exception is swallowed and nothing happens.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?z=12&t=m&q=loc:$lat+$lon"))
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No app can open the map link; ignore
    }
}

/**
 * Runs f once, on the first global layout pass where both measured sizes are positive. The
 * listener removes itself before calling f, so later layouts never trigger it again.
 */
inline fun <T : View> T.afterMeasured(crossinline f: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}

/**
 * Forwards the full text after every change, including changes made through setText. The other two
 * TextWatcher callbacks are left empty.
 */
fun EditText.afterTextChange(afterTextChange: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            afterTextChange(editable.toString())
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    })
}

fun AppBarLayout.animateContentAlpha(alphaListener: (Float) -> Unit) {
    addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
            // A zero offset means fully expanded, so it maps straight to 1 and skips a division
            // when totalScrollRange is 0. Otherwise alpha falls linearly with the offset; for
            // example, offset -50 with range 200 gives 1 - 0.25 = 0.75.
            alphaListener(if (offset == 0) 1f else 1f - offset.absoluteValue.toFloat() / totalScrollRange)
        }
    })
}

fun BlurView.applyBlur(activity: Activity, radius: Float = 15f) {
    // Skipped entirely when the application reports isTest(). Otherwise the activity's application
    // must be an EvdaraApplication, or the cast fails.
    if (!(activity.application as EvdaraApplication).isTest()) {
        // The activity layout must contain R.id.parentLayout, holding R.id.backgroundImageView,
        // whose drawable becomes the blurred window background.
        val container = activity.findViewById<ViewGroup>(R.id.parentLayout)
        val background = container.findViewById<ImageView>(R.id.backgroundImageView)
        this.setupWith(container)
            .windowBackground(background.drawable)
            .blurAlgorithm(RenderScriptBlur(activity))
            .setHasFixedTransformationMatrix(false)
            .setBlurAutoUpdate(true)
            .blurRadius(radius)
    }
}


/**
 * Returns true for an empty string. One non-letter, non-digit character (including a space) makes
 * it false.
 */
fun String.isAlphaNumeric(): Boolean {
    for (char in this.toCharArray()) {
        if (!char.isLetterOrDigit()) return false
    }
    return true
}

fun String.arabicToDecimal(): String {
    // Maps two ten-code ranges onto the ASCII digits by fixed offsets. For example, 1632 - 1584 =
    // 48 and 1776 - 1728 = 48, so each range starts at the code of '0'. Every other character is
    // copied unchanged, so the length never changes.
    val chars = CharArray(length)
    for (i in 0 until length) {
        val ch = this[i]
        chars[i] = when {
            ch.code in 1632..1641 -> (ch.code - 1584).toChar()
            ch.code in 1776..1785 -> (ch.code - 1728).toChar()
            else -> ch
        }
    }
    return String(chars)
}

/**
 * Every character must pass one of Char.isArabic, isSpace or isSpecialCharacter. An empty string
 * returns true.
 */
fun String.isArabic(): Boolean {
    for (char in this.toCharArray()) {
        if (!char.isArabic() && !char.isSpace() && !char.isSpecialCharacter()) return false
    }
    return true
}

fun isEmailValid(email: String): Boolean {
    // An empty string is rejected before the regex runs, and matches() requires the whole string
    // to fit the pattern.
    return !TextUtils.isEmpty(email) && EMAIL_ADDRESS.matcher(email).matches()
}

fun Char.isArabic(): Boolean {
    // Accepts any code from 1536 to 1791 inclusive. This range also holds both digit ranges that
    // arabicToDecimal converts.
    return code in 1536..1791
}

/**
 * Accepts code 32 and the non-breaking space code 160. Tabs and newlines do not count.
 */
fun Char.isSpace() = code == 32 || code == 160

fun Char.isSpecialCharacter(): Boolean {
    return code in 697..879 || code == 46 || code == 39 || code == 34 || code == 45 || code == 44 || code == 38
}


fun Context.areNotificationsEnabled() = NotificationManagerCompat.from(this).areNotificationsEnabled()

fun CollapsingToolbarLayout.changeCollapsingToolbarScrollFlags(scrollFlags: Int) {
    // Only works when the parent is an AppBarLayout; otherwise the cast throws. Assigning
    // layoutParams back makes the view request a new layout, so the new flags take effect.
    val collapsingToolbarLayoutParams = layoutParams as AppBarLayout.LayoutParams
    collapsingToolbarLayoutParams.scrollFlags = scrollFlags
    layoutParams = collapsingToolbarLayoutParams
}

fun <T> Context.onRtl(rtl: () -> T, ltr: () -> T): T {
    // Reads the layout direction from the current configuration and runs only one of the two
    // lambdas.
    return when (resources.configuration.layoutDirection) {
        View.LAYOUT_DIRECTION_RTL -> rtl()
        else -> ltr()
    }
}

fun Context.closeAllAndReturnTo(targetActivityClass: Class<*>, activity: Activity?, extras: Bundle = Bundle.EMPTY) {
    val intent = Intent(this, targetActivityClass).apply {
        // CLEAR_TASK together with NEW_TASK makes the target the only activity in a new task.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        putExtras(extras)
    }

    // When activity is null, finishing is skipped and only the cleared-task launch removes the old
    // screens.
    activity?.finishAffinity()
    startActivity(intent)
}

/**
 * Returns an unstarted animator; the caller must start it or add it to a set.
 */
fun View.createFadeInAnimation(duration: Long = 500): Animator {
    return ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).setDuration(duration)
}

fun View.createFadeOutAnimation(duration: Long = 500): Animator {
    return ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).setDuration(duration)
}

/**
 * Scales X and Y with the same values and repeat settings, and plays both together. The returned
 * set is not started.
 */
fun View.createScaleAnimation(from: Float = 0f, to: Float = 1.2f, repeatMode: Int = ObjectAnimator.RESTART, repeatCount: Int = 0): Animator {
    return AnimatorSet().apply {
        val scaleDown = ObjectAnimator.ofFloat(this@createScaleAnimation, "scaleX", from, to).apply {
            this.repeatMode = repeatMode
            this.repeatCount = repeatCount
        }
        val scaleDownY = ObjectAnimator.ofFloat(this@createScaleAnimation, "scaleY", from, to).apply {
            this.repeatMode = repeatMode
            this.repeatCount = repeatCount
        }
        playTogether(scaleDown, scaleDownY)
    }
}

fun Fragment.getNonNullActivity(): AppCompatActivity {
    // Throws NullPointerException when the fragment is detached. Throws ClassCastException when
    // the host is not an AppCompatActivity.
    return activity as AppCompatActivity? ?: throw NullPointerException("This fragment isn't attached to an activity")
}

@get:JvmName("nonNullActivity")
val Fragment.nonNullActivity: AppCompatActivity
    get() = getNonNullActivity()

@JvmName("nonNullActivityOf")
fun getNonNullActivity(fragment: Fragment): AppCompatActivity = fragment.getNonNullActivity()

fun AlertDialog.handleButtonsGravity() {
    /**
     * Handle Gravity of buttons based on language
     */
    val buttonPanel = getButton(DialogInterface.BUTTON_POSITIVE).parent as? LinearLayout
    // START or END are chosen from the dialog context's layout direction. Because buttonPanel is a
    // safe cast, nothing changes when the button parent is not a LinearLayout.
    val languageDirection = context.resources.configuration.layoutDirection
    if (languageDirection == View.LAYOUT_DIRECTION_RTL) {
        buttonPanel?.gravity = Gravity.START
    } else {
        buttonPanel?.gravity = Gravity.END
    }
    // Hide the second child of the button bar
    buttonPanel?.getChildAt(1)?.visibility = View.GONE
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        windowToken,
        0
    )
}

fun BaseFragment.inflateAndSetTheme(inflater: LayoutInflater, container: ViewGroup?, theme: Int): View {
    // Clones the inflater with a themed wrapper around the host activity, so only this fragment's
    // views get the theme. Passing false for attachToRoot leaves attaching to the caller.
    return inflater.cloneInContext(ContextThemeWrapper(getNonNullActivity(), theme)).inflate(getLayoutRes(), container, false)
}


fun <T> ImageView.loadImage(
    parentFragment: Fragment,
    image: T,
    placeholder: Int,
    requestOptions: RequestOptions = RequestOptions.circleCropTransform()
) {
    // Glide.with(fragment) ties the request to the fragment's lifecycle. The same placeholder is
    // shown while loading and on error.
    GlideApp.with(parentFragment).load(image).placeholder(placeholder).error(placeholder).apply(requestOptions)
        .into(this)
}

fun newSystemWindowInsets(insets: Insets): WindowInsetsCompat {
    return WindowInsetsCompat.Builder().setSystemWindowInsets(insets).build()
}

/**
 * Wraps the four values in Insets and delegates to the single-argument overload.
 */
fun newSystemWindowInsets(left: Int, top: Int, right: Int, bottom: Int): WindowInsetsCompat {
    return newSystemWindowInsets(Insets.of(left, top, right, bottom))
}

fun View.onWindowInsets(block: (WindowInsetsCompat) -> WindowInsetsCompat) {
    // The block gets compat insets. Only the four system-window values it returns are copied back
    // into the platform insets, and that copy is returned as the listener's result.
    setOnApplyWindowInsetsListener { _, insets ->
        val newInsets = block(insets.toCompat())
        insets.replaceSystemWindowInsets(
            newInsets.systemWindowInsetLeft,
            newInsets.systemWindowInsetTop,
            newInsets.systemWindowInsetRight,
            newInsets.systemWindowInsetBottom
        )
    }
}

fun Context.openMapOptions(lat: Double, lon: Double) {
    // Tries a geo URI first and falls back to the web map link only when no app handles it.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lon?q=$lat,$lon"))
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        openWebMapLocation(lat, lon)
    }
}

fun Context.openNotificationSettings() {
    val intent = Intent()
    // Chooses the intent by SDK level. API 26 and up passes EXTRA_APP_PACKAGE, the middle branch
    // passes "app_package" and "app_uid" extras, and the oldest branch opens the app details
    // screen through a package: URI.
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
        }
        else -> {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:" + packageName)
        }
    }
    startActivity(intent)
}

fun Fragment.openWebPage(url: String) {
    val webpage: Uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, webpage)
    // ActivityNotFoundException is not caught here, so it reaches the caller.
    startActivity(intent)
}

// Restarts this activity, optionally clearing the back stack
fun Activity.restart(extras: Bundle = Bundle.EMPTY, clearAllScreens: Boolean = true) {
    // Relaunches the same activity class with "language_changed" set to true. Extras are added
    // afterwards, so a caller key with that name replaces it.
    val intent = Intent(this, javaClass)

    intent.putExtra("language_changed", true)
    if (clearAllScreens) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    intent.putExtras(extras)

    startActivity(intent)
}

fun Context.returnToLoginScreen(
    showExtraInfo: Boolean = false,
    targetActivityClass: Class<*>,
    logoutReason: LogoutReason?,
    activity: Activity?
) {
    // The new task replaces the existing one. "checkRoot" is always false, and "logoutReason" is
    // added only when showExtraInfo is true, as the ordinal or null.
    val intent = Intent(this, targetActivityClass).apply {
        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        putExtra("showMoreInfo", showExtraInfo)
        if (showExtraInfo) {
            putExtra("logoutReason", logoutReason?.ordinal)
        }
        putExtra("checkRoot", false)
    }
    activity?.finishAffinity()
    startActivity(intent)
}

fun EditText.setEditTextMaxLength(length: Int) {
    // Replaces every existing input filter with one length filter.
    filters = arrayOf(InputFilter.LengthFilter(length))
}

fun TextView.setReadMoreClickListener(textToHighlight: String, click: (View) -> Unit) {
    val ssb = this.text
    // Only the first occurrence is made clickable. The text must contain textToHighlight, or the
    // span range starts at -1.
    val startPoint = ssb.indexOf(textToHighlight)
    val endPoint = startPoint + textToHighlight.length
    val spannableString = SpannableString(this.text)
    val td = object : ClickableSpan() {
        override fun onClick(v: View) = click(v)
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            /**
             * Do not show underline for text
             */
            ds.isUnderlineText = false
        }
    }
    spannableString.setSpan(td, startPoint, endPoint, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = spannableString
    // LinkMovementMethod is what routes taps to the ClickableSpan, and the transparent highlight
    // stops the tapped range from being tinted.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.highlightColor = Color.TRANSPARENT
}

/**
 * When show is false, the button is only hidden; any earlier click handler stays in place.
 */
fun Button.setupButton(show: Boolean = true, @StringRes textRes: Int = 0, action: (View) -> Unit = {}) {
    if (show) {
        visibility = View.VISIBLE
        setText(textRes)
        InstrumentationCallbacks.setOnClickListenerCalled(this, View.OnClickListener { action(it) })
    } else {
        visibility = View.GONE
    }
}

fun View.setupFullScreenErrorMessage(title: String, message: String, code: Int, retryAction: () -> Unit) {
    // Runs the shared setup first, then overrides its retry visibility. As a result, the button is
    // visible only for codes -2 and -100, whatever the inner function set.
    setupFullScreenErrorMessageWithRetry(title, message, code) { retryAction() }
    val retryButton = findViewById<Button>(R.id.retryButton)
    retryButton?.visibility = if (code == -2 || code == -100) View.VISIBLE else View.GONE
}

@JvmName("setupFullScreenErrorMessageOn")
fun setupFullScreenErrorMessage(view: View, title: String, message: String, code: Int, retryAction: () -> Unit) =
    view.setupFullScreenErrorMessage(title, message, code, retryAction)

@JvmName("setupFullScreenErrorMessageWithRetryOn")
fun setupFullScreenErrorMessageWithRetry(view: View, title: String, message: String, code: Int, retry: () -> Unit) =
    view.setupFullScreenErrorMessageWithRetry(title, message, code, retry)

fun View.setupFullScreenErrorMessageWithRetry(title: String, message: String, code: Int, retry: () -> Unit) {
    // Codes 409 and -46 get the error icon and no retry button. Every other code gets the warning
    // icon and a visible retry button wired to retry.
    val errorImageRes = when (code) {
        409, -46 -> R.drawable.ic_error
        else -> R.drawable.ic_warning
    }

    // Each view is looked up with a safe call, so a layout missing any of these ids is skipped
    // silently.
    findViewById<TextView>(R.id.errorTitleTextView)?.text = title
    findViewById<TextView>(R.id.errorMessageTextView)?.text = message
    findViewById<ImageView>(R.id.errorImageView)?.setImageResource(errorImageRes)
    val retryButton = findViewById<Button>(R.id.retryButton)
    retryButton?.run {
        if (code == 409 || code == -46) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            InstrumentationCallbacks.setOnClickListenerCalled(this, View.OnClickListener { retry() })
        }
    }
}

fun ImageView.show(
    image: Any,
    requestOptions: RequestOptions = RequestOptions.circleCropTransform(),
    @DrawableRes placeholder: Int = R.drawable.ic_username
) {
    // Uses the view's context rather than a fragment, and disables both caches so the image is
    // loaded fresh every time.
    GlideApp.with(this.context).load(image)
        .placeholder(placeholder).error(placeholder)
        .apply(requestOptions)
        /**
         * Bypass the memory and disk caches
         */
        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(this)
}

fun Fragment.showDialogView(title: Resource, message: Resource) {
    // Opens a single-button neutral dialog on the host activity and throws when the fragment is
    // detached.
    getNonNullActivity().showPopupDialog(title, message, isNeutralDialog = true)
}

@JvmName("showDialogViewIn")
fun showDialogView(fragment: Fragment, title: Resource, message: Resource) = fragment.showDialogView(title, message)

fun Context.showPopupDialog(
    title: Resource = Resource.Default,
    message: Resource,
    positiveButtonText: Resource = Resource.TextId(R.string.yes),
    negativeButtonText: Resource = Resource.TextId(R.string.no),
    neutralButtonText: Resource = Resource.TextId(R.string.ok),
    isNeutralDialog: Boolean = false,
    isCancellable: Boolean = true,
    hideNegativeButton: Boolean = false,
    action: () -> Unit = {}
) {
    val alertDialogBuilder = MaterialAlertDialogBuilder(this)
    // Null is passed as the parent because the dialog itself places the inflated view.
    val dialogView = LayoutInflater.from(this).inflate(R.layout.message_alert_dialog, null)
    val messageTextView = dialogView.findViewById<TextView>(R.id.dialogMessageTextView)

    messageTextView.text = message.text(this)

    // A neutral dialog has only the neutral button. Otherwise it shows a positive button and,
    // unless hideNegativeButton is set, a negative one. Only the positive or neutral button runs
    // action, before dismissing; the negative button only dismisses.
    if (isNeutralDialog) {
        alertDialogBuilder.setNeutralButton(neutralButtonText.text(this)) { dialog, _ ->
            action()
            dialog.dismiss()
        }
    } else {
        alertDialogBuilder.setPositiveButton(positiveButtonText.text(this)) { dialog, _ ->
            action()
            dialog.dismiss()
        }
        if (!hideNegativeButton) {
            alertDialogBuilder.setNegativeButton(
                negativeButtonText.text(this),
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            )
        }
    }

    alertDialogBuilder.setTitle(title.text(this)).setView(dialogView).setCancelable(isCancellable).create().apply {
        // show() must come first, because the dialog's buttons exist only after it is shown, and
        // handleButtonsGravity reads them.
        show()
        handleButtonsGravity()
    }
}

fun Activity.showSessionExpired(@StringRes titleRes: Int, @StringRes messageRes: Int) {
    // A neutral, non-cancellable dialog whose button only dismisses it.
    showPopupDialog(
        title = Resource.TextId(titleRes),
        message = Resource.TextId(messageRes),
        isNeutralDialog = true,
        isCancellable = false,
        action = {}
    )
}

fun WindowInsets.toCompat(): WindowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(this)

fun TextInputLayout.toggleError(errorMessage: String?) {
    // A null message clears and disables the error; any other message, even an empty one, enables
    // it.
    if (errorMessage == null) {
        isErrorEnabled = false
        error = null
    } else {
        isErrorEnabled = true
        error = errorMessage
    }
}

fun TextInputLayout.toggleErrorOrHelperText(errorMessage: String?, helperMessage: String) {
    // Without an error, the helper text is shown. Going from helper to error, the helper is turned
    // off before the error is enabled. When an error is already shown, only its message is
    // replaced.
    if (errorMessage == null) {
        error = null
        isErrorEnabled = false
        helperText = helperMessage
        isHelperTextEnabled = true
    } else {
        if (isErrorEnabled) {
            error = errorMessage
        } else {
            helperText = null
            isHelperTextEnabled = false
            isErrorEnabled = true
            error = errorMessage
        }
    }
}

/**
 * String.format here uses the default locale, so the decimal separator follows it. For example,
 * 3.14159 gives "3.14".
 */
fun Double.withTwoDecimals(): String = "%.2f".format(this)

fun String.spannableSuperscriptPrice(locale: Locale): SpannableString {
    // The dot is used only when locale equals Locale.ENGLISH exactly; a locale with a country,
    // such as en-US, searches for "٫" instead. For example, "12.50" with ENGLISH gives index 2, so
    // ".50" becomes the raised part.
    val decimalIndex = indexOf(if (locale == Locale.ENGLISH) "." else "٫")
    val spannableString = SpannableString(this)
    // Raises everything from the separator to the end of the string. The string must contain the
    // separator, or the span would start at -1.
    spannableString.setSpan(
        TopAlignSuperscriptSpan(0.35f),
        decimalIndex,
        length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}
