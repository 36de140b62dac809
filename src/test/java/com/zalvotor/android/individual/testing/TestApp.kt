package com.zalvotor.android.individual.testing

import android.content.SharedPreferences
import android.content.pm.Signature
import android.content.pm.SigningInfo
import androidx.startup.InitializationProvider
import com.zalvotor.android.individual.app.EvdaraIndividual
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
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
        super.onCreate()
        val prefs: SharedPreferences = EvdaraApplication.kodein.direct.instance()
        prefs.edit().putString("baseUrl", server.baseUrl()).commit()
    }

    companion object {
        /** One stand-in server for the whole run; each test resets its state. */
        val server: StubServer by lazy { StubServer.start(0) }
    }
}
