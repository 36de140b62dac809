/*
 * Type-reference subclass that captures AppLockViewModel for declaring or resolving a Kodein
 * provider.
 */
package com.zalvotor.android.individual.login

import com.zalvotor.android.individual.login.security.AppLockViewModel
import org.kodein.di.TypeReference

class EnableProtectionProviderAppLockViewModel : TypeReference<AppLockViewModel>()
