/*
 * Base application class for Kodein dependency injection. The companion forwards kodein and
 * resetKodein to the stored app instance, which must be assigned first or the lateinit access
 * throws.
 */
package com.zenrenex.common.app

import android.app.Application
import android.content.Context
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.LazyKodein

const val SHARED_PREFS_NAME = "individualSecuredSharedPrefs"

abstract class EvdaraApplication : Application(), KodeinAware{

    companion object {
        lateinit var app: EvdaraApplication
        val kodein: Kodein
            get() = app.kodein

        fun resetKodein(){
            app.resetKodein()
        }
    }

    open fun isTest(): Boolean = false

    abstract fun createKodein(context: Context): LazyKodein

    abstract fun resetKodein()

}
