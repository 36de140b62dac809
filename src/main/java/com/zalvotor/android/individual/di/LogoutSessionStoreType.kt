/*
 * Type token that keys the SessionStore lookup for the Logout binding.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.individual.login.SessionStore
import org.kodein.di.TypeReference

class LogoutSessionStoreType : TypeReference<SessionStore>()
