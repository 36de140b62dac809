/*
 * Gives the Kodein type AccountRemote a concrete TypeReference subclass for typed lookup.
 */
package com.zalvotor.android.individual.sponsoree

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class AuthorizerItemsRefreshAccountRemoteRef :
        TypeReference<AccountRemote>()
