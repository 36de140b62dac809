/*
 * Gives Kodein a TypeReference subclass for retrieving IndividualRemote instances.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class IndividualRemoteRef : TypeReference<IndividualRemote>()
