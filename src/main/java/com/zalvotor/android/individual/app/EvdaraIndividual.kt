package com.zalvotor.android.individual.app

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.zalvotor.android.individual.BuildConfig
import com.zenrenex.common.app.AppLifecycleObserver
import com.zenrenex.common.app.EvdaraApplication
import com.zenrenex.common.extensions.decode
import org.kodein.di.Kodein
import org.kodein.di.LazyKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The individuals' application: holds the global Kodein that every activity extends.
 */
open class EvdaraIndividual : EvdaraApplication() {

    companion object {
        /**
         * How long an activated digital ID stays valid in the debug and releaseExternal build types,
         * in seconds; 90 days unless the developer screen sets another value.
         */
        var digitalIdExpirationDayInSeconds: Long = 60L * 60L * 24L * 90L
            private set

        fun setDigitalIdExpiryInSeconds(seconds: Long) {
            digitalIdExpirationDayInSeconds = seconds
        }
    }

    private var lazyKodein: LazyKodein = createKodein(this)

    override val kodein: Kodein
        get() = lazyKodein

    // The observer registered with the process lifecycle; replaced when the Kodein is rebuilt.
    private var appLifecycleObserver: AppLifecycleObserver? = null

    override fun onCreate() {
        super.onCreate()
        app = this
        initialiseFirebase()
        registerAppLifecycleObserver()
    }

    /**
     * The server address is the built-in, encoded endpoint; BaseUrlPrefs stores it only while no
     * other address has been chosen.
     */
    override fun createKodein(context: Context): LazyKodein = Kodein.lazy {
        import(individualModule(context, BuildConfig.ENDPOINT.decode()))
    }

    /**
     * Drops every singleton (remotes, services built for the old base url, caches, session timer)
     * by building the Kodein again; the new lifecycle observer takes the old one's place.
     */
    override fun resetKodein() {
        lazyKodein = createKodein(this)
        registerAppLifecycleObserver()
    }

    private fun registerAppLifecycleObserver() {
        // The process lifecycle takes observers on the main thread only; a logout resets the
        // Kodein on a worker thread.
        val register = {
            val lifecycle = ProcessLifecycleOwner.get().lifecycle
            appLifecycleObserver?.let { lifecycle.removeObserver(it) }
            appLifecycleObserver = kodein.direct.instance<AppLifecycleObserver>().also {
                lifecycle.addObserver(it)
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) register() else Handler(Looper.getMainLooper()).post { register() }
    }

    /**
     * On a device FirebaseInitProvider sets up the default app from the build's google-services
     * values before onCreate; where it has not run, the default app is set up here from the same
     * values, which DebugInfoProviderImpl and the messaging token read.
     */
    private fun initialiseFirebase() {
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseOptions.fromResource(this)?.let { FirebaseApp.initializeApp(this, it) }
        }
    }
}
