/*
 * Captures LogoutManager as a runtime type token for Kodein lookups.
 */
package com.zalvotor.android.individual.sponsoree

import com.zenrenex.common.logout.LogoutManager

import org.kodein.di.TypeReference

class LogoutManagerType : TypeReference<LogoutManager>() {}
