package com.zenrenex.common.usecase

import com.zenrenex.data.model.ClientSession

interface TokenStore {

	var clientSessionToken:ClientSession?
	val refreshToken:String
	val refreshTokenExpiry:Long
	val isAnonymous:Boolean
	val isLoggedIn:Boolean

	/**
	 * RefreshTokenUseCase passes refreshExpiry as 0 when the refresh token cannot be decoded.
	 */
	fun saveToken(accessToken:String, refreshToken:String, refreshExpiry:Long)
}
