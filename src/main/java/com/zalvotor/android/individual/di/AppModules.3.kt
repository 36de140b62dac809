/*
 * Builds three Kodein modules that wire up the app's object graph. appModules binds the
 * application Context, schedulers and a long run of preference stores. networkModule builds
 * request factories and the photos API on top of the BaseUrlPrefs bound in appModules, so it works
 * only in a container that also imports appModules. cachingModule binds the local caching data
 * sources. Singleton bindings create their object on first lookup and reuse it, provider bindings
 * build a new object on every lookup, and instance bindings hold an object created when the module
 * is built.
 */
package com.zalvotor.android.individual.di

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Build
import com.zalvotor.android.individual.common.usecase.CompositeLocalDataSource
import com.zalvotor.android.individual.debug_info.DebugInfoProviderImpl
import com.zenrenex.common.base_url.BaseUrlPrefs
import com.zenrenex.common.extensions.decode
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.Kodein
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.allInstances
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

private const val TAG_PHOTO_FACTORY = "tag_photo_factory"

/**
 * This tag names the RequestFactory binding and is also passed into the factory, so the PhotosApi
 * lookup must use this same constant.
 */
private const val TAG_REQUEST_FACTORY = "request_factory"

@Suppress("RemoveExplicitTypeArguments")
fun appModules(appContext: Context, endpoint: String): Kodein.Module {
    return Kodein.Module("appModule") {
        // Tagged, so only lookups that ask for TAG_APP_CONTEXT get this Context; the
        // DebugInfoProvider binding below captures appContext directly instead.
        bind<Context>(TAG_APP_CONTEXT) with singleton { appContext }

        bind<AppSchedulers>() with singleton { AppSchedulers() }

        bind<BaseUrlPrefs>() with singleton {
            // Receives the endpoint passed to appModules and an encoded string that is decoded
            // once, when the singleton is first requested.
            BaseUrlPrefs(
                2478,
                instance(),
                endpoint,
                "IkFBUElDSURTVEowMDAwMDAwMDU3MjcwMTIwMTgyNDA2MjY5OTE0TUFORFgi".decode()
            )
        }

        bind<MyMmkv>() with singleton {
            MyMmkv(instance(), instance())
        }

        bind<LogDir>() with singleton {
            LogDir(instance(), instance())
        }

        bind<TimberFileTree>() with singleton {
            // The third argument resolves the binding tagged userFileLog, not an untagged binding
            // of the same type.
            TimberFileTree(instance(), instance(), instance(tag = "userFileLog"))
        }

        bind<OceanScannerSdk>() with singleton {
            OceanScannerSdk()
        }
        bind<PushPreferences>() with singleton {
            PushPreferences(instance())
        }
        bind<TcpPrefs>() with singleton {
            TcpPrefs(instance())
        }
        bind<AppSetupPrefs>() with singleton {
            AppSetupPrefs(instance())
        }
        bind<LogPrefs>() with singleton {
            LogPrefs(instance())
        }
        bind<WorkModePrefs>() with singleton {
            WorkModePrefs(instance())
        }
        bind<HttpPrefs>() with singleton {
            HttpPrefs(instance())
        }
        bind<AppRestartPrefs>() with singleton {
            AppRestartPrefs(instance())
        }

        bind<BatteryDataPrefs>() with singleton {
            BatteryDataPrefs(instance())
        }

        bind<LocationPrefs>() with singleton {
            LocationPrefs(instance())
        }

        bind<UserIdPrefs>() with singleton {
            UserIdPrefs(instance())
        }

        bind<SmkInfoPrefs>() with singleton {
            SmkInfoPrefs(instance())
        }

        bind<MqttProducerPrefs>() with singleton {
            MqttProducerPrefs(instance())
        }

        bind<TokenPrefs>() with singleton {
            TokenPrefs(instance())
        }

        // Provider binding: every lookup of ModeStore gets a new ModeStorePrefs, unlike the
        // singleton prefs around it.
        bind<ModeStore>() with provider {
            ModeStorePrefs(instance())
        }

        bind<TemperaturePrefs>() with singleton {
            TemperaturePrefs(instance())
        }

        bind<LastPositionPrefs>() with singleton {
            LastPositionPrefs(instance())
        }

        bind<LastTrackPositionPrefs>() with singleton {
            LastTrackPositionPrefs(instance())
        }

        // Provider binding, so each lookup gets its own ResetTime object.
        bind<ResetTime>() with provider {
            ResetTime()
        }

        bind<LastAlarmPrefs>() with singleton {
            LastAlarmPrefs(instance())
        }

        bind<SystemVersionPrefs>() with singleton {
            SystemVersionPrefs(instance())
        }

        bind<AppVersionPrefs>() with singleton {
            AppVersionPrefs(instance())
        }

        bind<AlarmInfoPrefs>() with singleton {
            AlarmInfoPrefs(instance())
        }

        bind<BlackPrefs>() with singleton {
            BlackPrefs(instance())
        }

        bind<RediusPrefs>() with singleton {
            RediusPrefs(instance())
        }

        // A new DebugInfoProviderImpl is built on every lookup, always from the captured
        // appContext.
        bind<DebugInfoProvider>() with provider { DebugInfoProviderImpl(appContext) }
    }
}

@Suppress("RemoveExplicitTypeArguments")
fun networkModule(): Kodein.Module {
    return Kodein.Module("networkModule") {
        // Provider binding, so each lookup builds a new factory, reads the current activeOssDomain
        // as its starting base URL and registers the change listener again on the shared
        // BaseUrlPrefs singleton.
        bind<RequestFactory>(TAG_REQUEST_FACTORY) with provider {
            val baseUrlPrefs = instance<BaseUrlPrefs>()
            val baseUrl = baseUrlPrefs.activeOssDomain
            baseUrlPrefs.registerOnChangeListener(baseUrlPrefs.onActiveDomainChangeListener)

            RequestFactory(
                TAG_REQUEST_FACTORY,
                intArrayOf(UNAUTHORIZED_STATUS_CODE, NOT_FOUND_STATUS_CODE, TIMEOUT_STATUS_CODE),
                baseUrl
            ) {
                // This lambda reads activeOssDomain again each time the factory calls it, so the
                // factory is not limited to the baseUrl captured above.
                baseUrlPrefs.activeOssDomain
            }.apply {
                // If this registration throws IllegalStateException, the exception is swallowed
                // and the factory is still returned, just without the progress listener.
                try {
                    ProgressManager.getInstance().registerLoadProgressListener(this)
                } catch (e: IllegalStateException) {
                    // expected
                }
            }
        }

        // Singleton: the API is built from a single request made by a single factory, so factories
        // that the provider creates later do not change it.
        bind<PhotosApi>() with singleton {
            val request = instance<RequestFactory>(TAG_REQUEST_FACTORY).createRequest()
            NetworkActionApi.newInstance(PhotosApi::class.java, request)
        }
    }
}

@Suppress("RemoveExplicitTypeArguments")
fun cachingModule(): Kodein.Module {
    return Kodein.Module("cacheModule") {
        // This object is constructed when the module is built, not on first lookup, and the same
        // object is returned every time.
        bind<PhotoCachingDataSource>() with instance(PhotoCachingDataSource())

        bind<VideoServerCachingDataSource>() with instance(VideoServerCachingDataSource())

        // Lazy singleton; the binding's own Kodein context is handed to the helper that builds it.
        bind<CompositeLocalDataSource>() with singleton {
            getCompositeLocalDataSource(this)
        }
    }
}
