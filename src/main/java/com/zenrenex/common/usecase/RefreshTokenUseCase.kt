/*
 * Wraps another AsyncUseCase so that an authorisation failure triggers a token refresh and one
 * retry. refreshToken picks the anonymous or account refresh call from the TokenStore's state. run
 * saves the new tokens into the store before retrying, then restarts the expiry timer from the
 * stored refresh expiry.
 */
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
		private val useCase:AsyncUseCase<I, R>,
		private val accountRemote:AccountRemote,
		private val tokenExpiryTimer:TokenExpiryTimer,
		private val tokenStore:TokenStore
):AsyncUseCase<I, R>() {

	suspend fun refreshToken():Outcome<Token>{
		return tokenStore.refreshToken.let {
			if(tokenStore.isAnonymous()){
				accountRemote.refreshAnonymousToken(it)
			}else{
				accountRemote.refreshToken(it)
			}
		}
	}

	// Runs the delegate; on an unauthorised error, refreshes the token and runs it once more.
	override suspend fun run(input:I):Outcome<R>{
		val result = useCase.run(input)
		// Refresh happens only when an error message exists and isAuthorized() returns false; a
		// null error message returns the failure as is.
		if(result.isSuccess() || result.errorMessage()?.isAuthorized() != false){
			return result
		}else {
			val tokenRefreshResult =
					refreshToken().map {
						// If the refresh token can't be decoded, its expiry is saved as 0.
						val decodedToken:JwtDetails? = decode(it.refresh)
						tokenStore.saveToken(
								accessToken = it.access,
								refreshToken = it.refresh,
								refreshExpiry = decodedToken?.tokenLocalExpiresAtInSeconds ?: 0L
						)
					}

			if(!tokenRefreshResult.isSuccess()){
				// A failed refresh gives an empty outcome once the timer has expired, otherwise
				// the refresh error or a default ErrorMessage.
				if(tokenExpiryTimer.hasExpired()){
					return Outcome.empty()
				}else{
					return Outcome.error(
							tokenRefreshResult.errorMessage() ?: ErrorMessage())
				}
			}else{
				val delegateResult = useCase.run(input)
				// The timer restarts with the expiry that saveToken just stored.
				tokenExpiryTimer.stop()
				tokenExpiryTimer.start(tokenStore.refreshTokenExpiry)
				return delegateResult
			}
		}
	}
}
