/*
 * Type token for Context, used to resolve the tagged context for LogoutManager.
 */
package com.zalvotor.android.individual.di

import android.content.Context
import org.kodein.di.TypeReference

class LogoutManagerContextType : TypeReference<Context>()
