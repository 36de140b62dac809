/*
 * Applies a chosen language to an existing context's resources and returns a wrapper around that
 * context. wrap reads the shared Configuration, sets the layout direction, reads the current
 * locale through the getter that suits the API level, and switches the default and configured
 * locale only when the language differs. It then writes the configuration back into the context's
 * resources. The four helpers split access between the older single locale field and the newer
 * locale list.
 */
package com.zenrenex.common

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import java.util.Locale

class EvdaraContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        fun getLocale(config: Configuration): Locale {
            // Reads the single-locale field; wrap takes this path up to and including API 24,
            // because its check is a strict "> N".
            return config.locale
        }

        fun setLocale(config: Configuration, locale: Locale) {
            config.locale = locale
        }


        @TargetApi(24)
        fun getSystemLocale(config: Configuration): Locale {
            // Takes the first entry of the locale list as the current locale.
            return config.locales[0]
        }

        @TargetApi(24)
        fun setSystemLocale(config: Configuration, locale: Locale) {
            config.setLocale(locale)

        }

        @SuppressLint("ObsoleteSdkInt")
        fun wrap(mainContext: Context, language: String): ContextWrapper {
            val resources = mainContext.resources
            val configuration = resources.configuration
            val layoutDirection = Locale(language)
            // The layout direction is applied before the comparison below, so it changes even when
            // the locale switch is skipped.
            configuration.setLayoutDirection(layoutDirection)
            val currentLocale: Locale = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                getSystemLocale(configuration)
            } else {
                getLocale(configuration)
            }
            // The switch is skipped when the language is empty or already current; for example, a
            // current locale of "en" and a language of "en" leave both the default and the
            // configuration alone.
            if (language != "" && currentLocale.language != language) {
                val locale = Locale(language)
                // Locale.setDefault changes the process-wide default, not just this context, so
                // formatting elsewhere in the app follows it.
                Locale.setDefault(locale)
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    setSystemLocale(configuration, locale)
                } else {
                    setLocale(configuration, locale)
                }
            }
            // The Configuration object came from these same resources and was changed in place, so
            // this call updates mainContext's own resources, not only the returned wrapper.
            mainContext.resources.updateConfiguration(configuration, mainContext.resources.displayMetrics)
            return EvdaraContextWrapper(mainContext)
        }
    }


}
