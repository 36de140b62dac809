package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.profile.personal.PersonalInformationFragment
import com.zalvotor.android.individual.my_services.profile.personal.PersonalInformationFragmentArgs
import com.zalvotor.android.individual.my_services.profile.personal.PersonalInformationViewModel
import com.zalvotor.android.individual.navArgs
import com.zalvotor.android.individual.settings.account.ProfileDetailsFragment
import com.zalvotor.android.individual.settings.account.ProfileDetailsViewModel
import com.zalvotor.android.individual.settings.account.ProfileDetailsViewObject
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.AppPreferences
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

// Kodein modules for the personal information, profile details and profile screens.
fun PersonalInformationFragment.createPersonalInformationModule() =
    Kodein.Module("PersonalInformationModule") {
        // A token passed to this callback replaces the stored authorization token.
        bind<(String) -> Unit>() with refreshTokenProvider {
            { token: String ->
                instance<AppPreferences>().authorizationToken = token
            }
        }

        // Provider bindings build a new renderer on each request, and the fragment's activity is
        // looked up at that moment rather than when the module is created.
        bind<StateRenderer<List<Item2>>>()
                with provider {
            val activity = this@createPersonalInformationModule.getNonNullActivity()
            val logoutManager = instance<LogoutManager>()
            StateRenderer(
                activity, logoutManager,
                contentId = 1,
                loadingAnimation = R.drawable.individual_anim_loading_primary)
        }

        bind<PersonalInformationViewModel.InfoFactory>() with provider {
            // navArgs is read inside the provider, so the fragment's arguments are taken each time
            // a factory is provided, not when the module is built.
            val args: PersonalInformationFragmentArgs by this@createPersonalInformationModule.navArgs()
            // infoType is used as an index into Type.values(), so it must match the enum's
            // declaration order. Reordering or inserting constants changes which factory a stored
            // value maps to, and an index outside the range throws.
            when (PersonalInformationViewModel.InfoFactory.Type.values()[args.infoType]) {
                PersonalInformationViewModel.InfoFactory.Type.CITIZEN ->
                    PersonalInformationViewModel
                        .InfoFactory
                        .CitizenInfoFactory(instance(), instance<AppPreferences>().language)
                PersonalInformationViewModel.InfoFactory.Type.RESIDENT ->
                    PersonalInformationViewModel
                        .InfoFactory
                        .ResidentInfoFactory(instance(), instance<AppPreferences>().language)
                PersonalInformationViewModel.InfoFactory.Type.FAMILY ->
                    PersonalInformationViewModel
                        .InfoFactory
                        .FamilyCardInfoFactory(instance())
                PersonalInformationViewModel.InfoFactory.Type.NATIONAL_ID ->
                    PersonalInformationViewModel
                        .InfoFactory
                        .NationalIdInfoFactory(instance())
                PersonalInformationViewModel.InfoFactory.Type.IQAMA ->
                    PersonalInformationViewModel
                        .InfoFactory
                        .IqamaInfoFactory(instance())
                PersonalInformationViewModel.InfoFactory.Type.VISA ->
                    PersonalInformationViewModel
                        .InfoFactory
                        .VisaInfoFactory(instance())
            }
        }

        bindViewModel<PersonalInformationViewModel>() with provider {
            PersonalInformationViewModel(instance(), instance())
        }
    }

fun ProfileDetailsFragment.createProfileDetailsModule() =
    Kodein.Module(name = "ProfileDetailsModule") {
        bind<(String) -> Unit>() with refreshTokenProvider {
            { token: String ->
                instance<AppPreferences>().authorizationToken = token
            }
        }

        bindViewModel<ProfileDetailsViewModel>() with provider {
            ProfileDetailsViewModel(instance())
        }

        // Uses StateRenderer's default content id and loading animation, unlike the renderers in
        // the other modules.
        bind<StateRenderer<ProfileDetailsViewObject>>() with provider {
            val activity = this@createProfileDetailsModule.getNonNullActivity()
            val logoutManager = instance<LogoutManager>()
            StateRenderer(activity, logoutManager)
        }
    }

fun MyServicesFragment.createProfileModule() =
    Kodein.Module(name = "ProfileModule") {
        bind<(String) -> Unit>() with refreshTokenProvider {
            { token: String ->
                instance<AppPreferences>().authorizationToken = token
            }
        }

        bind<StateRenderer<List<AuthorizerItem>>>() with provider {
            val activity = this@createProfileModule.getNonNullActivity()
            val logoutManager = instance<LogoutManager>()
            StateRenderer(activity, logoutManager, contentId = 1,
                loadingAnimation = R.drawable.individual_anim_loading_primary)
        }

        bind<(String) -> Unit>() with refreshTokenProvider {
            { token: String ->
                instance<AppPreferences>().authorizationToken = token
            }
        }

        bindViewModel<MyServicesViewModel>() with provider {
            MyServicesViewModel(instance(), instance())
        }

        bind<StateRenderer<MyServicesViewModel.ServicesViewObject>>() with provider {
            val activity = this@createProfileModule.getNonNullActivity()
            val logoutManager = instance<LogoutManager>()
            StateRenderer(activity, logoutManager, contentId = 1,
                loadingAnimation = R.drawable.individual_anim_loading_primary)
        }

        // Uses StateRenderer's default content id and loading animation, while the other two
        // renderers in this module pass explicit ones.
        bind<StateRenderer<List<MyServicesViewModel.MyProfileItem>>>() with provider {
            val activity = this@createProfileModule.getNonNullActivity()
            val logoutManager = instance<LogoutManager>()
            StateRenderer(activity, logoutManager)
        }
    }
