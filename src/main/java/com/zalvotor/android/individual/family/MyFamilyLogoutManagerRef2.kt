/*
 * Kodein type reference naming LogoutManager, for resolving it from the container.
 */
package com.zalvotor.android.individual.family

import com.zenrenex.common.logout.LogoutManager

import org.kodein.di.TypeReference

class MyFamilyLogoutManagerRef2 : TypeReference<LogoutManager>()
