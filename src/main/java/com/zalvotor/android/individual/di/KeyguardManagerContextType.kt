/*
 * Type token for Context, used to resolve the tagged context for KeyguardManager.
 */
package com.zalvotor.android.individual.di

import android.content.Context
import org.kodein.di.TypeReference

class KeyguardManagerContextType : TypeReference<Context>()
