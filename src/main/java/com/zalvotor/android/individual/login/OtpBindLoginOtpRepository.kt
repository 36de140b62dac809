/*
 * Type-reference subclass that captures LoginOtpRepository for declaring its Kodein binding.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.data.repository.LoginOtpRepository
import org.kodein.di.TypeReference

class OtpBindLoginOtpRepository : TypeReference<LoginOtpRepository>()
