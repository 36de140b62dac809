/*
 * Shows the splash layout and decides whether the app may go on. Builds whose signing hash matches
 * the debug hash go straight to sign-up. Other builds run a chain of checks on a background
 * dispatcher, including the dex CRC comparison. After a one-second delay, a clean result navigates
 * on and removes this screen from the back stack, while any failed check finishes the activity.
 */
package com.zalvotor.android.individual.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.databinding.FragmentSplashBinding
import com.zenrenex.common.app.EvdaraApplication
import com.zenrenex.common.extensions.EMPTY_KODEIN
import com.zenrenex.common.extensions.decode
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.view.InjectionFragment
import com.scottyab.rootbeer.RootBeer
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import kotlinx.android.synthetic.main.fragment_splash.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CheckRootFragment : InjectionFragment() {

    /**
     * Set in onCreateView, so it can only be read once the view has been created.
     */
    private lateinit var binding: FragmentSplashBinding

    override fun createModule() = EMPTY_KODEIN

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentSplashBinding.inflate(inflater, container, false).apply {
        binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkRoot(view)
    }

    private fun checkRoot(view: View) {
        if (isDebug()) goNext(view)
        else navigateCheckingRoot(view)
    }

    private fun navigateCheckingRoot(view: View) {
        val activity = getNonNullActivity()
        val context = requireContext()
        val debug = isDebug()
        // The activity, context and debug flag are read on the calling thread before switching to
        // the Default dispatcher, where the zip reading and checks run.
        lifecycleScope.launch(Dispatchers.Default) {
            // The checks are joined with ||, so evaluation stops at the first one that signals
            // exit; a false result from checkCRC counts as such a signal.
            val shouldExit = RootBeer(activity).run {
                !checkCRC() || isRootedWithBusyBoxCheck
            } || checkForMagiskHiddenExecution() || checkEmulator(debug) ||
                    !isSignatureValid(context) || checkIsDebugging(context, debug)
            delay(1000)
            // Both branches end up on lifecycleScope's main dispatcher, so navigation and finish
            // run on the main thread.
            if (!shouldExit) goNext(view)
            else lifecycleScope.launch { getNonNullActivity().finish() }

        }
    }

    fun goNext(view: View) {
        lifecycleScope.launch {
            val extras = FragmentNavigatorExtras(
                logoImageView to getString(R.string.logo_transition)
            )
            // Popping up to and including fragmentCheckRoot means Back from sign-up does not
            // return here, and the logo view is shared for the transition.
            Navigation.findNavController(view)
                .navigate(
                    R.id.fragment_sign_up,
                    null,
                    NavOptions.Builder().setPopUpTo(R.id.fragmentCheckRoot, true).build(),
                    extras
                )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Debug handling is decided by the signing hash, not by the build configuration.
     */
    fun isDebug() = DEBUG_HASH_PACKAGE == signatureHash(requireContext())

    // Compares the CRC of classes.dex with the expected value stored in the resources
    fun checkCRC(): Boolean {
        val packageCodePath: String =
            EvdaraApplication.app.packageCodePath
        val zf = ZipFile(packageCodePath)
        // use closes the zip after the lookup; the returned entry already holds its CRC, so
        // reading ze.crc afterwards still works.
        val ze: ZipEntry = zf.use { it.getEntry("classes.dex") }
        val classes_dex_crc: Long = ze.crc
        // %02x gives lowercase hex with no leading zeros beyond two digits, so a CRC of 255
        // becomes "ff" and 4096 becomes "1000".
        val crc = String.format("%02x", classes_dex_crc)
        // The string comparison is exact, so the stored resource must use the same lowercase hex
        // form.
        getString(R.string.version_key).also {
            return it == crc
        }
    }

    companion object {
        const val MAGISK_BINARY_NAME = "magisk"

        // Signature hash of the debug build
        val DEBUG_HASH_PACKAGE: String =
            "".decode()

        val RELEASE_HASH_PACKAGE: String =
            "IlZobGhYOWxrL0FzYk5kUTIxY3ROUFNINU5RYWJrd2NmTzJrS01Ody91NmhKckZja3Y1eEo2QUM3S1VWQkkxZEwveGY4M0FWQTRGNk1XcWtqVC95b1hnPT0i".decode()
    }
}
