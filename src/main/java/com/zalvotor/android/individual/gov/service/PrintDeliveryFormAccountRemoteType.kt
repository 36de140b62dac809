/*
 * Kodein type token for AccountRemote in the print delivery form bindings.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class PrintDeliveryFormAccountRemoteType : TypeReference<AccountRemote>()
