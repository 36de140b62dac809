/*
 * Declares the Kodein module that EvdaraIndividual.createKodein imports. It binds each type the
 * app resolves either to a creator object from the di package or to an inline lambda. Singleton
 * bindings are created on their first lookup and shared for the life of one container, while
 * provider bindings build a fresh object on every lookup. AppPreferences and Remote resolve to the
 * same objects as IndividualAppPreferences and IndividualRemote. The endpoint argument is used
 * only by BaseUrlPrefs, and resetKodein builds a new container from this module, which is when
 * these singletons are created again.
 */
package com.zalvotor.android.individual.app

import android.app.KeyguardManager
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.security.ProviderInstaller
import com.zalvotor.android.data.IndividualAppPreferences
import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.data.model.Dashboard
import com.zalvotor.android.data.model.DigitalCardSummaryModel
import com.zalvotor.android.data.model.PersonSummary
import com.zalvotor.android.data.model.QabulAttachment
import com.zalvotor.android.data.model.ServicePreferenceSpouse
import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.data.model.TrafficViolationsList
import com.zalvotor.android.data.model.UserBasic
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.Vehicle
import com.zalvotor.android.data.model.VehicleCoOwnerAuthorizationSummary
import com.zalvotor.android.data.model.VehicleDriverAuthorizationSummary
import com.zalvotor.android.data.model.VehicleInfo
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.data.repository.ConfigurationRepository
import com.zalvotor.android.data.repository.MiscRepository
import com.zalvotor.android.data.repository.UserRepository
import com.zalvotor.android.individual.BuildConfig
import com.zalvotor.android.individual.common.usecase.CompositeLocalDataSource
import com.zalvotor.android.individual.debug_info.DebugInfoProvider
import com.zalvotor.android.individual.debug_info.DebugInfoProviderImpl
import com.zalvotor.android.individual.di.AccountConfigurationRepositoryBinding
import com.zalvotor.android.individual.di.AccountManagementServiceBinding
import com.zalvotor.android.individual.di.AccountRemoteFactory
import com.zalvotor.android.individual.di.AlternateServiceFactoryBinding
import com.zalvotor.android.individual.di.AnalyticsLoggerBinding
import com.zalvotor.android.individual.di.AppLifecycleObserverProvider
import com.zalvotor.android.individual.di.AuthorizationRepositoryProvider
import com.zalvotor.android.individual.di.AuthorizerItemListSourceFactory
import com.zalvotor.android.individual.di.CompositeLocalDataSourceBinding
import com.zalvotor.android.individual.di.ConfigurationRepositoryBinding
import com.zalvotor.android.individual.di.DashboardSourceFactory
import com.zalvotor.android.individual.di.DateConverterProvider
import com.zalvotor.android.individual.di.DateFormatterProvider
import com.zalvotor.android.individual.di.DateSourceFactory
import com.zalvotor.android.individual.di.DateStyleProvider
import com.zalvotor.android.individual.di.DigitalCardSummaryModelListSourceFactory
import com.zalvotor.android.individual.di.EncryptedPrefsProvider
import com.zalvotor.android.individual.di.ErrorHandlerBinding
import com.zalvotor.android.individual.di.EvdaraIndividualServiceBinding
import com.zalvotor.android.individual.di.FilesDirProvider
import com.zalvotor.android.individual.di.GetLookupProvider
import com.zalvotor.android.individual.di.GovServiceFactoryProvider
import com.zalvotor.android.individual.di.IndividualAppPreferencesProvider
import com.zalvotor.android.individual.di.IndividualConfigurationDataSourceBinding
import com.zalvotor.android.individual.di.IndividualConverterFactoryBinding
import com.zalvotor.android.individual.di.IndividualRemoteFactory
import com.zalvotor.android.individual.di.KeyguardManagerBinding
import com.zalvotor.android.individual.di.LogoutBinding
import com.zalvotor.android.individual.di.LogoutManagerBinding
import com.zalvotor.android.individual.di.MiscRepositoryProvider
import com.zalvotor.android.individual.di.NetworkModuleAccountManagementApiVersionFactory
import com.zalvotor.android.individual.di.NetworkModuleRequestTimeout
import com.zalvotor.android.individual.di.NetworkMonitorProvider
import com.zalvotor.android.individual.di.NotificationManagementServiceBinding
import com.zalvotor.android.individual.di.NotificationRemoteImplBinding
import com.zalvotor.android.individual.di.NotificationUtilsProvider
import com.zalvotor.android.individual.di.OkHttpClientProviderBinding
import com.zalvotor.android.individual.di.PdfViewerIntentFactoryProvider
import com.zalvotor.android.individual.di.PersonSummaryListSourceFactory
import com.zalvotor.android.individual.di.PhotoRemoteFactory
import com.zalvotor.android.individual.di.PhotoServiceBinding
import com.zalvotor.android.individual.di.QabulAttachmentSourceFactory
import com.zalvotor.android.individual.di.RetrofitServiceFactoryBinding
import com.zalvotor.android.individual.di.ServicePreferenceSpouseListSourceFactory
import com.zalvotor.android.individual.di.SessionStoreLookup
import com.zalvotor.android.individual.di.SessionStoreProvider
import com.zalvotor.android.individual.di.TAG_APP_CONTEXT
import com.zalvotor.android.individual.di.TimelineEntryListSourceFactory
import com.zalvotor.android.individual.di.TokenExpiryTimerProvider
import com.zalvotor.android.individual.di.TokenServiceProvider
import com.zalvotor.android.individual.di.TrafficViolationsListSourceFactory
import com.zalvotor.android.individual.di.UserBasicSourceFactory
import com.zalvotor.android.individual.di.UserDetailedSourceFactory
import com.zalvotor.android.individual.di.UserRepositoryBinding
import com.zalvotor.android.individual.di.VehicleCoOwnerAuthorizationSummaryListSourceFactory
import com.zalvotor.android.individual.di.VehicleDriverAuthorizationSummaryListSourceFactory
import com.zalvotor.android.individual.di.VehicleInfoSourceFactory
import com.zalvotor.android.individual.di.VehicleListSourceFactory
import com.zalvotor.android.individual.di.ViewModelFactoryProvider
import com.zalvotor.android.individual.di.cachingModule
import com.zalvotor.android.individual.gov.service.GovServiceFactory
import com.zalvotor.android.individual.login.SessionStore
import com.zalvotor.android.individual.lookup.usecase.GetLookup
import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zalvotor.android.network.service.PhotoService
import com.zenrenex.common.PdfViewerIntentFactory
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.app.AppLifecycleObserver
import com.zenrenex.common.base_url.BaseUrlPrefs
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.extensions.decode
import com.zenrenex.common.helper.EvdaraProviderInstallListener
import com.zenrenex.common.helper.EvdaraProviderInstaller
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.AccountRemote
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.NotificationRemote
import com.zenrenex.data.NotificationUtils
import com.zenrenex.data.PhotoRemote
import com.zenrenex.data.Remote
import com.zenrenex.data.cache.ConfigurationDataSource
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.DateStyle
import com.zenrenex.data.push_notifications.PushNotificationTokenService
import com.zenrenex.data.repository.AccountConfigurationRepository
import com.zenrenex.network.AccountManagementApiVersion
import com.zenrenex.network.INetworkMonitor
import com.zenrenex.network.builder.IOkHttpClientProvider
import com.zenrenex.network.builder.RetrofitFactory
import com.zenrenex.network.builder.ServiceFactory
import com.zenrenex.network.service.AccountManagementService
import com.zenrenex.network.service.NotificationManagementService
import java.io.File
import java.util.Date
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * The application-wide bindings, assembled from the binding objects in di/. The service factories,
 * remotes and repositories are singletons, so a new base url takes effect only with a new Kodein.
 */
fun individualModule(context: Context, endpoint: String) = Kodein.Module("individualModule") {
    //<editor-fold desc="Application">
    bind<Context>(TAG_APP_CONTEXT) with instance(context)
    // Built by EncryptedPrefsProvider on first lookup; it is the only untagged SharedPreferences
    // binding, so every instance<SharedPreferences>() in this container returns this one object.
    bind<SharedPreferences>() with singleton(creator = EncryptedPrefsProvider)
    // The creator object is constructed when the module is applied; the singleton then runs it on
    // the first lookup only.
    bind<IndividualAppPreferences>() with singleton(creator = IndividualAppPreferencesProvider())
    // Resolves to the same IndividualAppPreferences object, so code asking for AppPreferences and
    // code asking for IndividualAppPreferences share one instance and its state.
    bind<AppPreferences>() with singleton { instance<IndividualAppPreferences>() }
    // Takes the app version code, the endpoint passed to individualModule and the decoded client
    // id; the second argument is looked up in this container by the constructor's parameter type.
    bind<BaseUrlPrefs>() with singleton {
        BaseUrlPrefs(BuildConfig.VERSION_CODE, instance(), endpoint, BuildConfig.CLIENT_ID.decode())
    }
    // One KeyguardManager per container from KeyguardManagerBinding, reused by every lookup until
    // resetKodein builds a new container.
    bind<KeyguardManager>() with singleton(creator = KeyguardManagerBinding)
    // The only untagged File binding, so a plain instance<File>() anywhere in the container
    // returns this object; a second untagged File binding here would conflict with it.
    bind<File>() with singleton(creator = FilesDirProvider)
    bind<AnalyticsLogger>() with singleton(creator = AnalyticsLoggerBinding)
    bind<PdfViewerIntentFactory>() with singleton(creator = PdfViewerIntentFactoryProvider)
    // A provider, so every lookup builds a new DebugInfoProviderImpl from the context given to
    // individualModule rather than reusing one.
    bind<DebugInfoProvider>() with provider { DebugInfoProviderImpl(context) }
    // Also a provider: each lookup runs GovServiceFactoryProvider again and returns a new factory.
    bind<GovServiceFactory>() with provider(GovServiceFactoryProvider)
    // Each lookup returns a new ViewModelProvider.Factory, so screens do not share one factory
    // object.
    bind<ViewModelProvider.Factory>() with provider(ViewModelFactoryProvider)
    //</editor-fold>

    //<editor-fold desc="Session">
    bind<SessionStore>() with singleton(creator = SessionStoreProvider())
    bind<TokenStore>() with singleton(creator = SessionStoreLookup())
    // One timer per container; after resetKodein the next lookup creates a new timer from
    // TokenExpiryTimerProvider.
    bind<TokenExpiryTimer>() with singleton(creator = TokenExpiryTimerProvider())
    // One observer per container; EvdaraIndividual.registerAppLifecycleObserver looks it up after
    // each resetKodein and swaps it on the process lifecycle.
    bind<AppLifecycleObserver>() with singleton(creator = AppLifecycleObserverProvider())
    // Kodein's generic bindings keep the type arguments, so this binding serves AsyncUseCase<Unit,
    // Unit> only; another use case with the same arguments would need a tag.
    bind<AsyncUseCase<Unit, Unit>>() with singleton(creator = LogoutBinding)
    bind<LogoutManager>() with singleton(creator = LogoutManagerBinding)
    bind<ErrorHandler>() with singleton(creator = ErrorHandlerBinding)
    bind<NotificationUtils>() with singleton(creator = NotificationUtilsProvider())
    bind<PushNotificationTokenService>() with singleton(creator = TokenServiceProvider())
    // PlayServicesProviderInstaller holds no state, so one shared instance serves every caller.
    bind<EvdaraProviderInstaller>() with singleton { PlayServicesProviderInstaller() }
    // A new listener object for each lookup.
    bind<EvdaraProviderInstallListener>() with provider { EvdaraProviderInstallListener() }
    //</editor-fold>

    //<editor-fold desc="Network">
    bind<INetworkMonitor>() with singleton(creator = NetworkMonitorProvider())
    // The only untagged Long binding, so any instance<Long>() in this container gets the request
    // timeout, recomputed on each lookup because it is a provider.
    bind<Long>() with provider(NetworkModuleRequestTimeout)
    bind<IOkHttpClientProvider>() with singleton(creator = OkHttpClientProviderBinding)
    bind<RetrofitFactory>() with singleton(creator = IndividualConverterFactoryBinding)
    // Tagged: an untagged instance<ServiceFactory>() finds no binding, so callers must name
    // request_factory or tag_photo_factory.
    bind<ServiceFactory>("request_factory") with singleton(creator = RetrofitServiceFactoryBinding)
    // The second ServiceFactory, reachable only through the tag_photo_factory tag.
    bind<ServiceFactory>("tag_photo_factory") with singleton(creator = AlternateServiceFactoryBinding)
    // The main API service, built once per container by its binding object and then returned to
    // every lookup.
    bind<EvdaraIndividualService>() with singleton(creator = EvdaraIndividualServiceBinding)
    bind<AccountManagementService>() with singleton(creator = AccountManagementServiceBinding)
    bind<NotificationManagementService>() with singleton(creator = NotificationManagementServiceBinding)
    bind<PhotoService>() with singleton(creator = PhotoServiceBinding)
    bind<AccountManagementApiVersion>() with singleton(creator = NetworkModuleAccountManagementApiVersionFactory)
    //</editor-fold>

    //<editor-fold desc="Remote">
    bind<AccountRemote>() with singleton(creator = AccountRemoteFactory)
    // Built on the first lookup of either IndividualRemote or Remote, since the binding below
    // resolves through this one.
    bind<IndividualRemote>() with singleton(creator = IndividualRemoteFactory)
    // Lookups of Remote return the IndividualRemote singleton, not a separate remote object.
    bind<Remote>() with singleton { instance<IndividualRemote>() }
    bind<NotificationRemote>() with singleton(creator = NotificationRemoteImplBinding)
    bind<PhotoRemote>() with singleton(creator = PhotoRemoteFactory)
    //</editor-fold>

    //<editor-fold desc="Dates">
    bind<DateStyle>() with singleton(creator = DateStyleProvider)
    bind<DateFormatter>() with singleton(creator = DateFormatterProvider)
    bind<DateConverter>() with singleton(creator = DateConverterProvider)
    //</editor-fold>

    //<editor-fold desc="Repositories">
    bind<ConfigurationDataSource>() with singleton(creator = IndividualConfigurationDataSourceBinding)
    bind<ConfigurationRepository>() with singleton(creator = ConfigurationRepositoryBinding)
    bind<AccountConfigurationRepository>() with singleton(creator = AccountConfigurationRepositoryBinding)
    bind<UserRepository>() with singleton(creator = UserRepositoryBinding)
    bind<AuthorizationRepository>() with singleton(creator = AuthorizationRepositoryProvider)
    bind<MiscRepository>() with singleton(creator = MiscRepositoryProvider)
    // GetLookup is a use case but bound as a singleton, so one instance serves every caller in the
    // container.
    bind<GetLookup>() with singleton(creator = GetLookupProvider)
    //</editor-fold>

    //<editor-fold desc="Caching">
    cachingModule()
    // Each cache type is a distinct binding because the generic type arguments are part of the
    // key, so for example List<Vehicle> and VehicleInfo below do not collide.
    bind<LocalDataSource<List<AuthorizerItem>>>() with singleton(creator = AuthorizerItemListSourceFactory)
    bind<LocalDataSource<Dashboard>>() with singleton(creator = DashboardSourceFactory)
    bind<LocalDataSource<Date>>() with singleton(creator = DateSourceFactory)
    // Keyed by List<DigitalCardSummaryModel>; asking for LocalDataSource<List<Any>> or a raw
    // LocalDataSource matches none of these bindings.
    bind<LocalDataSource<List<DigitalCardSummaryModel>>>() with singleton(creator = DigitalCardSummaryModelListSourceFactory)
    bind<LocalDataSource<List<PersonSummary>>>() with singleton(creator = PersonSummaryListSourceFactory)
    bind<LocalDataSource<QabulAttachment>>() with singleton(creator = QabulAttachmentSourceFactory)
    bind<LocalDataSource<List<ServicePreferenceSpouse>>>() with singleton(creator = ServicePreferenceSpouseListSourceFactory)
    bind<LocalDataSource<List<TimelineEntry>>>() with singleton(creator = TimelineEntryListSourceFactory)
    bind<LocalDataSource<TrafficViolationsList>>() with singleton(creator = TrafficViolationsListSourceFactory)
    // UserBasic and UserDetailed are bound separately, so each has its own source object.
    bind<LocalDataSource<UserBasic>>() with singleton(creator = UserBasicSourceFactory)
    bind<LocalDataSource<UserDetailed>>() with singleton(creator = UserDetailedSourceFactory)
    bind<LocalDataSource<List<VehicleCoOwnerAuthorizationSummary>>>() with singleton(creator = VehicleCoOwnerAuthorizationSummaryListSourceFactory)
    bind<LocalDataSource<List<VehicleDriverAuthorizationSummary>>>() with singleton(creator = VehicleDriverAuthorizationSummaryListSourceFactory)
    bind<LocalDataSource<VehicleInfo>>() with singleton(creator = VehicleInfoSourceFactory)
    bind<LocalDataSource<List<Vehicle>>>() with singleton(creator = VehicleListSourceFactory)
    // Like the other singletons it is built on first lookup, so the order of declarations within
    // this module does not matter for resolving whatever its creator asks for.
    bind<CompositeLocalDataSource>() with singleton(creator = CompositeLocalDataSourceBinding)
    //</editor-fold>
}

/**
 * Installs the security provider through Google Play services.
 */
private class PlayServicesProviderInstaller : EvdaraProviderInstaller {
    /**
     * Forwards to Play services, which installs or updates the security provider in the background
     * and reports the result through the listener's success or failure callback.
     */
    override fun installIfNeededAsync(context: Context, listener: ProviderInstaller.ProviderInstallListener) {
        // Play services expects this call to be made on the UI thread.
        ProviderInstaller.installIfNeededAsync(context, listener)
    }
}
