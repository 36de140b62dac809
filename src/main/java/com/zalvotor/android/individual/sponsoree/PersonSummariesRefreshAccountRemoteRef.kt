/*
 * Gives Kodein a TypeReference subclass for retrieving AccountRemote instances.
 */
package com.zalvotor.android.individual.sponsoree

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class PersonSummariesRefreshAccountRemoteRef :
        TypeReference<AccountRemote>()
