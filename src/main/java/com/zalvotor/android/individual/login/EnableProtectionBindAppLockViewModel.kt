/*
 * Type-reference subclass that captures AppLockViewModel for Kodein instance lookups and bindings.
 */
package com.zalvotor.android.individual.login

import com.zalvotor.android.individual.login.security.AppLockViewModel
import org.kodein.di.TypeReference

class EnableProtectionBindAppLockViewModel : TypeReference<AppLockViewModel>()
