/*
 * Drives a login screen through a chain of use cases: initialize creates the LiveData holders and
 * loads the client session, which on success loads account configurations, which in turn fetches a
 * captcha. Each stage reports progress through the loading LiveData, and captcha images go to
 * their own LiveData. Changing the username, password or captcha value calls validate, which posts
 * whether login may be enabled. login sends the current fields with the stored client session and
 * posts the outcome to the main LiveData. initialize must run before any other member, because the
 * LiveData fields are lateinit.
 */
package com.zenrenex.common.login

import androidx.lifecycle.MutableLiveData
import com.zenrenex.common.configuration.GetAccountConfigurations
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.extensions.arabicToDecimal
import com.zenrenex.common.extensions.isArabic
import com.zenrenex.common.login.usecase.ClientSessionTokenRefresher
import com.zenrenex.common.login.usecase.CommonLogin
import com.zenrenex.common.login.usecase.GetCaptcha
import com.zenrenex.common.login.usecase.GetClientSession
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.arabicNumberToLatin
import com.zenrenex.data.model.Captcha
import com.zenrenex.data.model.ClientSession
import com.zenrenex.data.model.SessionType

/**
 * While a captcha id is held, the entered captcha value must be exactly this long for login to be
 * enabled.
 */
const val captchaSize = 4

class LoginViewModel(
	private val login: ClientSessionTokenRefresher<CommonLogin.Input, Unit>,
	private val getCaptcha: ClientSessionTokenRefresher<GetCaptcha.Input, Captcha>,
	private val errorHandler: ErrorHandler,
	private val getAccountConfigurations: GetAccountConfigurations,
	private val getClientSession: GetClientSession
) : BaseViewModel() {

	private lateinit var liveData: MutableLiveData<ViewState<Unit>>
	private lateinit var loadingLiveData: MutableLiveData<ViewState<Unit>>
	private lateinit var captchaLiveData: MutableLiveData<ViewState<ByteArray>>
	private lateinit var isLoginEnabledLiveData: MutableLiveData<Boolean>
	lateinit var accountConfigLiveData: MutableLiveData<Unit>

	private lateinit var clientSession: ClientSession
	private var captchaId: String? = null
	var username = ""
		set(value) {
			// Whitespace is removed first, so " 12 3" is stored as "123"; text that passes
			// isArabic is then converted with arabicToDecimal.
			field = value.filterNot { it.isWhitespace() }
				.let { if (it.isArabic()) it.arabicToDecimal() else it }
			validate()
		}
	/**
	 * Stays uninitialized until setPassword is called, and validate reports false until then.
	 */
	private lateinit var password: String
	var captchaValue: String = ""
		set(value) {
			field = value
			validate()
		}

	fun setPassword(password: String) {
		this.password = password
		validate()
	}

	/**
	 * Every outcome posts a loading success so the loading indicator clears; on empty or error the
	 * captcha id is cleared, which lets validate skip the captcha length check.
	 */
	suspend fun fetchCaptcha() {
		getCaptcha.execute(
			GetCaptcha.Input(
				clientSession = clientSession,
				sessionType = SessionType.USER_SESSION
			),
			onSuccess = {
				captchaId = it.id
				validate()
				captchaLiveData.postValue(ViewState.success(it.image))
				loadingLiveData.postValue(ViewState.success(Unit))
			},
			onEmpty = {
				captchaId = null
				captchaLiveData.postValue(ViewState.empty())
				loadingLiveData.postValue(ViewState.success(Unit))
			},
			onError = {
				captchaId = null
				captchaLiveData.postValue(errorHandler(it))
				loadingLiveData.postValue(ViewState.success(Unit))
			}
		)
	}

	fun loadClientSession() {
		loadingLiveData.postValue(ViewState.loading())
		execute {
			getClientSession.execute(
				Unit,
				onSuccess = {
					if (it != null) {
						clientSession = it
						loadAccountConfigurations()
					} else
						loadingLiveData.postValue(ViewState.error(Resource.Default, Resource.Default, 403))
				},
				onError = {
					loadingLiveData.postValue(errorHandler(it))
				})
		}
	}

	/**
	 * A captcha is fetched whatever the configuration result, but accountConfigLiveData is posted
	 * only on success.
	 */
	suspend fun loadAccountConfigurations() {
		getAccountConfigurations.execute(
			clientSession,
			onSuccess = {
				fetchCaptcha()
				accountConfigLiveData.postValue(Unit)
			},
			onEmpty = {
				fetchCaptcha()
			},
			onError = {
				fetchCaptcha()
			}
		)
	}

	fun initialize() {
		liveData = MutableLiveData()
		loadingLiveData = MutableLiveData()
		captchaLiveData = MutableLiveData()
		isLoginEnabledLiveData = MutableLiveData()
		accountConfigLiveData = MutableLiveData()

		// Login starts disabled until the inputs pass validate.
		isLoginEnabledLiveData.postValue(false)

		loadClientSession()
	}

	fun login() {
		liveData.postValue(ViewState.loading())
		execute {
			login.execute(
				CommonLogin.Input(
					username = username.arabicNumberToLatin(),
					password = password,
					captchaId = this@LoginViewModel.captchaId.orEmpty(),
					captchaValue = this@LoginViewModel.captchaValue,
					clientSession = clientSession
				),
				onEmpty = { liveData.postValue(ViewState.success(Unit)) },
				onError = { liveData.postValue(errorHandler(it)) }
			)
		}
	}

	fun reload() {
		// Without a session the whole chain restarts, because a captcha can't be fetched without
		// one.
		if (!::clientSession.isInitialized) {
			loadClientSession()
			return
		}
		loadingLiveData.postValue(ViewState.loading())
		reloadCaptcha()
	}

	fun reloadCaptcha() {
		// Does nothing until a client session exists.
		if (::clientSession.isInitialized) {
			captchaLiveData.postValue(ViewState.loading())
			execute {
				fetchCaptcha()
			}
		}
	}

	/**
	 * For example, with username "ab", password "x", a captcha id held and captchaValue "12", this
	 * posts false until captchaValue reaches 4 characters.
	 */
	fun validate() {
		isLoginEnabledLiveData.postValue(
			if (::password.isInitialized)
				listOf(username, password).all { it.isNotEmpty() }
						&& (captchaId == null || captchaValue.length == captchaSize)
			else false
		)
	}

	fun watch(): MutableLiveData<ViewState<Unit>> = liveData
	fun watchCaptcha(): MutableLiveData<ViewState<ByteArray>> = captchaLiveData
	fun watchIsLoginEnabled(): MutableLiveData<Boolean> = isLoginEnabledLiveData
	fun watchLoadingLiveData(): MutableLiveData<ViewState<Unit>> = loadingLiveData
}
