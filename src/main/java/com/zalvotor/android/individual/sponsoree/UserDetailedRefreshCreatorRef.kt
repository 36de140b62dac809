/*
 * Captures AsyncUseCase<Boolean, UserDetailed> in a TypeReference subclass for Kodein lookups by
 * generic type.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class UserDetailedRefreshCreatorRef :
        TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
