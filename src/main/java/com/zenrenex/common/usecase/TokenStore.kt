/*
 * Holds the current tokens and session state, which RefreshTokenUseCase reads and replaces when it
 * refreshes.
 */
package com.zenrenex.common.usecase

import com.zenrenex.data.model.ClientSession

interface TokenStore {

	var clientSessionToken:ClientSession?
	val refreshToken:String
	val refreshTokenExpiry:Long
	fun isAnonymous():Boolean
	fun isLoggedIn():Boolean

	fun saveToken(accessToken:String, refreshToken:String, refreshExpiry:Long)
}
