/*
 * Type-reference subclass that captures AppPreferences for retrieving that binding from Kodein.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

class EnableProtectionInstanceAppPreferences : TypeReference<AppPreferences>()
