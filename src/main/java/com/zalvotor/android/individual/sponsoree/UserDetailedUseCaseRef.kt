/*
 * Captures AsyncUseCase<Boolean, UserDetailed> as a TypeReference subclass, the same type as
 * UserDetailedRefreshCreatorRef.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class UserDetailedUseCaseRef :
        TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
