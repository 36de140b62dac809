/*
 * Type token naming AccountRemote for RefreshTokenProvider5's lookup.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class RefreshTokenProvider5AccountRemoteType : TypeReference<AccountRemote>()
