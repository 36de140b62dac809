/*
 * Shows a titled screen that renders an HTML raw resource in a WebView. onViewCreated reads the
 * title and resource id from the arguments and makes the layout's toolbar the activity's action
 * bar. It then launches a job on an IO scope that reads the resource through readRawResourceAsync
 * and switches to the main thread to load the text. onDestroyView cancels that job, so the load
 * should not reach a destroyed view.
 */
package com.zenrenex.common.gov.validation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.evdara.android.common.R
import com.zenrenex.common.extensions.EMPTY_KODEIN
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.view.InjectionFragment
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.Kodein

class MoreInformationFragment : InjectionFragment() {

    override fun createModule(): Kodein.Module = EMPTY_KODEIN

    private val ioScope = CoroutineScope(Dispatchers.IO)

    private var loadJob: Job? = null

    /**
     * Copies the raw resource into memory one byte at a time until read returns -1. On an
     * IOException the stack trace is printed and the bytes read so far are still returned. The
     * stream is closed in every case, and toString decodes the bytes with the platform default
     * charset.
     */
    fun readRawResourceAsync(resourceId: Int): Deferred<String> {
        return ioScope.async {
            val inputStream = resources.openRawResource(resourceId)
            val os = ByteArrayOutputStream()
            try {
                while (true) {
                    val red = inputStream.read()
                    if (red == -1) break
                    os.write(red)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                inputStream.close()
            }
            os.toString()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_more_information, container, false)
    }

    override fun onDestroyView() {
        loadJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        view.onWindowInsets { insets -> insets }
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString(ARG_TITLE) ?: ""
        // With no arguments bundle the title is empty and the id becomes 0.
        val rawResourceId = arguments?.getInt(ARG_HTML) ?: 0

        // stylesheet used as the base URL of the HTML, chosen by layout direction
        val isRTL = view.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val cssName = if(isRTL) "evdara_business_ar.css" else "evdara_business_en.css"
        val url = "file:///android_asset/$cssName"


        setupToolbar(title)


        // The job is kept so that onDestroyView can cancel it; requireView runs only after the
        // read completes.
        loadJob = ioScope.launch {
            val html = readRawResourceAsync(rawResourceId).await()
            withContext(Dispatchers.Main) {
                val infoWebView = requireView().findViewById<WebView>(R.id.infoWebView)
                infoWebView.loadDataWithBaseURL(url,  html, "text/html", "utf-8", null)
            }
        }

    }


    fun setupToolbar(title: String) {
        val activity = nonNullActivity
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.title = title
        // The up arrow delegates to the activity's back handling.
        toolbar.setNavigationOnClickListener { nonNullActivity.onBackPressed() }
    }

    companion object {
        /**
         * These argument keys must match the keys the caller puts in the fragment's arguments
         * bundle.
         */
        const val ARG_TITLE = "title"
        const val ARG_HTML = "htmlRes"
    }

}
