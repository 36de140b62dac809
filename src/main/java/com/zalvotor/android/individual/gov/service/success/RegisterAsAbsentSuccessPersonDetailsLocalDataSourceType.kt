/*
 * Captures LocalDataSource<PersonDetails>, keeping the PersonDetails argument that erasure would
 * otherwise drop.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.PersonDetails
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class RegisterAsAbsentSuccessPersonDetailsLocalDataSourceType :
    TypeReference<LocalDataSource<PersonDetails>>()
