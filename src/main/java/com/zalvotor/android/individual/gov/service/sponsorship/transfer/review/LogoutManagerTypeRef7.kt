package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zenrenex.common.logout.LogoutManager

import org.kodein.di.TypeReference

/**
 * Type reference used to resolve a [LogoutManager] from Kodein.
 */
class LogoutManagerTypeRef7 : TypeReference<LogoutManager>()
