/*
 * Keeps the generic type AsyncUseCase<Boolean, UserDetailed?> intact for Kodein, which erasure
 * would otherwise lose.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class AsyncUseCaseUserDetailedType : TypeReference<AsyncUseCase<Boolean, UserDetailed?>>()
