/*
 * Kodein type token for an AsyncUseCase that takes a Boolean input and produces UserDetailed.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class PassportDetailsUserDetailedAsyncType : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
