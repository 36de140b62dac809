/*
 * Type-reference subclass that captures the platform KeyguardManager type for Kodein lookups.
 */
package com.zalvotor.android.individual.login

import android.app.KeyguardManager
import org.kodein.di.TypeReference

class EnableProtectionInstanceKeyguardManager : TypeReference<KeyguardManager>()
