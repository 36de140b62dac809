/*
 * Type token that lets Kodein resolve the SessionStore binding at runtime.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.individual.login.SessionStore
import org.kodein.di.TypeReference

internal class AccountRemoteSessionStoreTypeRef : TypeReference<SessionStore>()
