/*
 * Kodein type token used to resolve the AccountRemote dependency.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class AccountRemoteType : TypeReference<AccountRemote>()
