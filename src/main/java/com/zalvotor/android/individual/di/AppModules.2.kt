/*
 * Declares one Kodein module that says how the app builds its network services, request factories
 * and its logout, error, warning and startup helpers. Each binding gets its constructor arguments
 * from other bindings through instance(). Singleton bindings are built once, on first use, and
 * then shared. Kodein resolves dependencies on demand, so the order of the bindings here does not
 * matter.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.individual.error.IndividualErrorHandler
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Kodein module creator for network and other necessary classes.
 */
val networkModule = Kodein.Module {
    // Bound as a provider, so every retrieval of MainService calls ServiceCreator.create again and
    // returns a new instance, unlike the singleton bindings below.
    bind<MainService>() with provider {
        ServiceCreator.create(
            appPreferences = instance(),
            logoutManager = instance(),
            apiService = MainService::class.java
        )
    }
    bind<RestService>() with singleton {
        ServiceCreator.createRest(
            appPreferences = instance(),
            logoutManager = instance()
        )
    }
    bind<DownloadService>() with singleton {
        ServiceCreator.createDownloadService(appPreferences = instance())
    }
    // This binding is tagged, so it is injected only when the same tag is requested.
    // instanceOrNull passes null when the third argument's type has no binding.
    bind<RequestFactory>(tag = "request_factory") with singleton {
        RequestFactory(instance(), instance(), instanceOrNull())
    }
    bind<TagPhotoFactory>(tag = "tag_photo_factory") with singleton {
        // Because this binding is a singleton, it keeps the one MainService resolved on first use,
        // even though MainService itself is a provider.
        TagPhotoFactory(instance<MainService>(), instance())
    }
    bind<LogoutManager>() with singleton {
        LogoutManagerImpl(
            appPreferences = instance(),
            logoutService = instance(),
            warningHandler = instance()
        )
    }
    // WarningFabricator needs this ErrorHandler, which needs LogoutManager, which needs
    // WarningHandler. None of these links loops back to an earlier one.
    bind<ErrorHandler>() with singleton {
        IndividualErrorHandler(
            appPreferences = instance(),
            logoutManager = instance()
        )
    }
    bind<UriHandler>() with singleton { UriHandlerImpl(context = instance()) }
    bind<LogServiceConnectorFactory>() with singleton {
        LogServiceConnectorFactory(
            localDataBridge = instance(),
            eventLogHandler = instance()
        )
    }
    bind<WarningFabricator>() with singleton {
        WarningFabricatorImpl(
            errorHandler =  instance(),
            libMiscTools = instance()
        )
    }
    bind<UsernameManager>() with singleton {
        UsernameManagerImpl(LocalManager.invoke(context = instance(), appPreferences = instance()))
    }
    // The start mode is fixed to Regular for the shared SplashStarter.
    bind<SplashStarter>() with singleton {
        SplashStarterImpl(
            context = instance(),
            appPreferences = instance(),
            wordsRetriever = instance(),
            startMode = StartMode.Regular
        )
    }
    bind<WarningHandler>() with singleton { WarningHandlerImpl(context = instance()) }
    bind<LibMiscTools>() with singleton { LibMiscTools(context = instance()) }

}
