package com.zenrenex.common.usecase

import com.zenrenex.common.extensions.JwtDetails
import com.zenrenex.common.extensions.decode
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.data.AccountRemote
import com.zenrenex.data.model.ErrorMessage
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.Token
import com.zenrenex.data.model.map

class RefreshTokenUseCase<I, R>(
		private val delegate:AsyncUseCase<I, R>,
		private val remote:AccountRemote,
		private val expiryTimer:TokenExpiryTimer,
		private val tokenStore:TokenStore
):AsyncUseCase<I, R>() {

	suspend fun refreshToken():Outcome<Token>{
		return tokenStore.refreshToken.let {
			if(tokenStore.isAnonymous){
				remote.refreshAnonymousToken(it)
			}else{
				remote.refreshToken(it)
			}
		}
	}

	// Runs the delegate; on an unauthorised error, refreshes the token and runs it once more.
	override suspend fun run(input:I):Outcome<R>{
		val result = delegate.run(input)
		// Only a present error message with isAuthorized false triggers a refresh; a null message
		// is returned as is.
		if(result.isSuccess || result.errorMessage()?.isAuthorized != false){
			return result
		}else {
			val tokenRefreshResult =
					refreshToken().map {
						// An undecodable refresh token stores an expiry of 0.
						val decodedToken:JwtDetails? = it.refresh.decode()
						tokenStore.saveToken(
								accessToken = it.access,
								refreshToken = it.refresh,
								refreshExpiry = decodedToken?.tokenLocalExpiresAtInSeconds ?: 0L
						)
					}

			if(!tokenRefreshResult.isSuccess){
				// After the timer has expired, a failed refresh yields an empty outcome instead of
				// the error.
				if(expiryTimer.hasExpired()){
					return Outcome.empty()
				}else{
					return Outcome.error(
							tokenRefreshResult.errorMessage() ?: ErrorMessage())
				}
			}else{
				val delegateResult = delegate.run(input)
				// The timer restarts from the stored expiry even when the retried call fails.
				expiryTimer.stop()
				expiryTimer.start(tokenStore.refreshTokenExpiry)
				return delegateResult
			}
		}
	}
}
