package com.zalvotor.android.individual.login

import com.zalvotor.android.data.repository.UserRepository
import org.kodein.di.TypeReference

/** Type token for resolving [UserRepository] when building the user details use case. **/
class UserRepositoryInstanceRef : TypeReference<UserRepository>()
