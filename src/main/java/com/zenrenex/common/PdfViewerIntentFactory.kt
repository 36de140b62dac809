/*
 * Builds ACTION_VIEW intents for a local file exposed through a FileProvider and grants read and
 * write URI access to every app that can handle the intent. createViewPdfIntentFrom calls
 * createViewIntent, which resolves the MIME type from the file extension, builds the content URI
 * and grants access. It then asks the package manager for handlers: with none it returns null,
 * otherwise it sets securedViewing on the lifecycle observer and returns the intent.
 * revokeFilePermission withdraws the same flags for the same URI.
 */
package com.zenrenex.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.zenrenex.common.app.AppLifecycleObserver
import java.io.File

class PdfViewerIntentFactory(
    private val context: Context,
    private val appLifecycleObserver: AppLifecycleObserver,
    private val applicationId: String
) {
    @SuppressLint("QueryPermissionsNeeded")
    fun createViewIntent(pdfFile: File?): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                pdfFile?.extension ?: throw IllegalStateException("File must not be null")
            )
            // After the throwing elvis above, pdfFile is smart-cast to non-null.
            val pdfFileUri = pdfFile.let { getPdfFileUri(pdfFile) }
            setDataAndType(pdfFileUri, mimeType)
            // Access is granted inside the builder, so the handler query runs twice on the
            // createViewPdfIntentFrom path.
            grantPermissions(this, pdfFileUri)
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun queryActivities(intent: Intent): List<ResolveInfo> {
        return context.packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun createViewPdfIntentFrom(pdfFile: File?): Intent? {

        val intent = createViewIntent(pdfFile)
        val activities = queryActivities(intent)

        // An empty handler list returns null and leaves securedViewing unchanged.
        return if (activities.isEmpty()) {
            null
        } else {
            appLifecycleObserver.securedViewing = true
            intent
        }
    }

    fun getPdfFileUri(file: File): Uri {
        // The authority is the application id plus ".provider" (for "app.id" it is
        // "app.id.provider") and must match a declared provider, or FileProvider throws.
        return FileProvider.getUriForFile(context, "$applicationId.provider", file)
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun grantPermissions(pdfViewerIntent: Intent, pdfFileUri: Uri) {
        val resolveInfos = queryActivities(pdfViewerIntent)
        // One grant per resolved activity, so two installed viewers give two grants.
        resolveInfos.forEach {
            val packageName = it.activityInfo.packageName
            context.grantUriPermission(packageName, pdfFileUri, getGrantFlags())
        }
    }

    fun loadPdfFileFromPath(pdfPath: String?): File? {
        // A null path throws IllegalStateException; a non-null path is wrapped without checking
        // that the file exists.
        return pdfPath?.let {
            File(it)
        } ?: throw IllegalStateException("File must not be null")
    }

    fun revokeFilePermission(pdfFile: File?) {
        // A null file is ignored without error.
        pdfFile?.let {
            context.revokeUriPermission(getPdfFileUri(pdfFile), getGrantFlags())
        }
    }

    fun getGrantFlags(): Int {
        // Both flags are combined with a bitwise or; grant and revoke share this value, so a
        // revoke matches the earlier grant.
        return Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
    }
}
