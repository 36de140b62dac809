package com.zenrenex.common.image_loader

import android.content.Context
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.RequestManager

/**
 * Entry point to Glide with [ElmGlideModule] applied: its options go into the builder before Glide
 * is first set up here, and its components are registered right after.
 */
object GlideApp {

    @Volatile
    private var initialized = false

    @JvmStatic
    fun get(context: Context): Glide {
        initialize(context)
        return Glide.get(context)
    }

    @JvmStatic
    fun with(context: Context): RequestManager {
        initialize(context)
        return Glide.with(context)
    }

    @JvmStatic
    fun with(fragment: Fragment): RequestManager {
        initialize(fragment.requireContext())
        return Glide.with(fragment)
    }

    private fun initialize(context: Context) {
        if (initialized) return
        synchronized(this) {
            if (initialized) return
            val appContext = context.applicationContext
            val module = ElmGlideModule()
            val builder = GlideBuilder()
            module.applyOptions(appContext, builder)
            Glide.init(appContext, builder)
            val glide = Glide.get(appContext)
            module.registerComponents(appContext, glide, glide.registry)
            initialized = true
        }
    }
}
