package com.zalvotor.android.individual.login.public_service

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.login.public_service.usecase.CreateAnonymousSession
import com.zenrenex.common.configuration.GetAccountConfigurations
import com.zenrenex.common.configuration.GetConfigurations
import com.zenrenex.common.login.usecase.ClientSessionTokenRefresher
import com.zenrenex.common.login.usecase.GetCaptcha
import com.zenrenex.common.login.usecase.GetClientSession
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.renderer.LoadingForNavigationRenderer
import com.zenrenex.common.view.renderer.ProgressStateRenderer
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.model.Captcha
import com.zenrenex.data.model.ConfigurationKey
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

internal class AddPersonFragment: Fragment(), KodeinAware {

    private val parentKodein by closestKodein()

    /**
     * Built lazily so the parent container is looked up only on first access, after the fragment
     * has a context. Local bindings are layered over the parent's.
     */
    override val kodein = Kodein.lazy {
        extend(parentKodein)
        import(createModule())
    }

    /**
     * Throws IllegalStateException on first use if the fragment was created without arguments.
     */
    private val args: Bundle by lazy { arguments ?: error("Fragment $this has null arguments") }

    private val viewModel: AddPersonViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(AddPersonViewModel::class.java)
    }

    /**
     * Two StateRenderer<Unit> bindings exist, so the tag picks which one is injected.
     */
    private val sessionRenderer: StateRenderer<Unit> by instance("anonymousSession")

    private val configurationsRenderer: StateRenderer<Unit> by instance("configurations")

    private val captchaRenderer: StateRenderer<ByteArray> by instance()

    private val appPreferences: AppPreferences by instance()

    private fun createModule() = Kodein.Module("add-person") {

        bind<ClientSessionTokenRefresher<CreateAnonymousSession.Input, Unit>>() with provider {
            ClientSessionTokenRefresher(CreateAnonymousSession(instance(), instance(), instance()), instance())
        }

        // Configuration loading is wrapped so that an expired token is refreshed before the call
        bind<AsyncUseCase<Unit, Map<ConfigurationKey, String>>>() with provider {
            RefreshTokenUseCase(GetConfigurations(instance()), instance(), instance(), instance())
        }

        bind<GetAccountConfigurations>() with provider { GetAccountConfigurations(instance()) }

        bind<ClientSessionTokenRefresher<GetCaptcha.Input, Captcha>>() with provider {
            ClientSessionTokenRefresher(GetCaptcha(instance()), instance())
        }

        // A singleton, so every use case in this container shares one GetClientSession. The other
        // bindings are providers and build a new instance on each request.
        bind<GetClientSession>() with singleton { GetClientSession(instance()) }

        bind<AddPersonViewModel>() with provider {
            AddPersonViewModel(instance(), instance(), instance(), instance())
        }

        // The tag keeps this binding from clashing with the "configurations" one of the same type.
        bind<StateRenderer<Unit>>("anonymousSession") with provider {
            // Renderers keep a reference to this fragment.
            LoadingForNavigationRenderer<Unit>(this@AddPersonFragment)
        }

        bind<StateRenderer<Unit>>("configurations") with provider {
            ProgressStateRenderer<Unit>(this@AddPersonFragment)
        }

        bind<StateRenderer<ByteArray>>() with provider {
            ProgressStateRenderer<ByteArray>(this@AddPersonFragment)
        }
    }
}
