/*
 * Captures LogoutManager, the same type LogoutManagerType captures, as a Kodein type token.
 */
package com.zalvotor.android.individual.sponsoree

import com.zenrenex.common.logout.LogoutManager

import org.kodein.di.TypeReference

class LogoutManagerAlternateType : TypeReference<LogoutManager>() {}
