package com.zalvotor.android.individual.testing

import android.content.SharedPreferences
import android.content.pm.Signature
import android.content.pm.SigningInfo
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import com.zalvotor.android.individual.app.EvdaraIndividual
import com.zalvotor.android.individual.login.SessionStore
import com.zenrenex.common.app.EvdaraApplication
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import stub.StubServer

/**
 * The app as Robolectric hosts it in tests: the real EvdaraIndividual, installed with a signing certificate as a device
 * holds one for every app (a test one, not the release one), with an in-memory AndroidKeyStore for its encrypted
 * preferences, pointed at the stand-in server through the "baseUrl" preference before any screen opens.
 */
class TestApp : EvdaraIndividual() {

    override fun onCreate() {
        FakeAndroidKeyStore.install()
        val signingInfo = Shadow.newInstanceOf(SigningInfo::class.java)
        shadowOf(signingInfo).setSignatures(arrayOf(Signature("3082010a0282010100c0ffee")))
        shadowOf(packageManager).getInternalMutablePackageInfo(packageName).signingInfo = signingInfo
        // On a device the manifest's startup provider starts ProcessLifecycleOwner before the app does; Robolectric
        // creates no providers by itself.
        resetProcessLifecycle()
        // The session lives in memory, in an object that a new process starts without.
        SessionStore.clear()
        SessionStore.clientSessionToken = null
        // FileProvider keeps the folders it resolved in a static cache; each test's app has folders of its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
        super.onCreate()
        // Each test (Robolectric makes a new Application for each) gets a server that starts from the seed.
        current?.stop()
        current = StubServer.start(0)
        val prefs: SharedPreferences = EvdaraApplication.kodein.direct.instance()
        prefs.edit().putString("baseUrl", server.baseUrl()).commit()
    }

    /**
     * ProcessLifecycleOwner is one object for the whole process; a device runs the app in a new process each time,
     * while Robolectric runs test after test in one. The activities of the last test count no longer.
     */
    private fun resetProcessLifecycle() {
        val owner = ProcessLifecycleOwner.get()
        for ((field, value) in listOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true)) {
            ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(owner, value)
        }
        val lifecycle = owner.lifecycle as LifecycleRegistry
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    companion object {
        private var current: StubServer? = null

        /** The stand-in server of the running test. */
        val server: StubServer get() = checkNotNull(current)
    }
}
