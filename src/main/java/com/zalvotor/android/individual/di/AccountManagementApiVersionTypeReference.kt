package com.zalvotor.android.individual.di

import com.zenrenex.network.AccountManagementApiVersion
import org.kodein.di.TypeReference

//<editor-fold desc="API Version">
class AccountManagementApiVersionTypeReference : TypeReference<AccountManagementApiVersion>()
//</editor-fold>
