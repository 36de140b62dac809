/*
 * Opens an encrypted SharedPreferences file protected by a master key, using the application
 * Context that Kodein holds under the "AppContext" tag. The master key is built in one of two ways
 * depending on API level. It is then passed to EncryptedSharedPreferences, which encrypts keys
 * with AES256_SIV and values with AES256_GCM. Each invocation builds a fresh MasterKey and a fresh
 * preferences object.
 */
package com.zalvotor.android.individual.di

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object EncryptedPrefsProvider : (NoArgSimpleBindingKodein<*>) -> SharedPreferences {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): SharedPreferences {
        val context = kodein.dkodein.Instance(TT(object : TypeReference<Context>() {}), tag = "AppContext")

        // KeyGenParameterSpec exists only from API 23 (M); below that level, the builder falls
        // back to its own AES256_GCM key scheme.
        val masterKey = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val keySpec = KeyGenParameterSpec.Builder(
                    "individualSecuredSharedPrefs",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                    .setKeySize(256)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .build()

            // The alias given here must equal the spec's alias, and the same string also serves as
            // the preferences file name.
            MasterKey.Builder(context, "individualSecuredSharedPrefs")
                    .setKeyGenParameterSpec(keySpec)
                    .build()
        } else {
            MasterKey.Builder(context, "individualSecuredSharedPrefs")
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()
        }

        return EncryptedSharedPreferences.create(
                context,
                "individualSecuredSharedPrefs",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
