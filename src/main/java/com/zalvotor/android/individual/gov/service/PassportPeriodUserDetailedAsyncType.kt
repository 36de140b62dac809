/*
 * Type token resolved as getUserDetailedUseCase, an AsyncUseCase from Boolean to UserDetailed.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class PassportPeriodUserDetailedAsyncType : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
