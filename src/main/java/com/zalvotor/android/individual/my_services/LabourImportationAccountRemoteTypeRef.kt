/*
 * Kodein type token that lets AccountRemote be resolved by its type.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class LabourImportationAccountRemoteTypeRef : TypeReference<AccountRemote>()
