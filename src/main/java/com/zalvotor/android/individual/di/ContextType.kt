/*
 * Kodein type token that captures Context as a lookup key.
 */
package com.zalvotor.android.individual.di

import android.content.Context
import org.kodein.di.TypeReference

class ContextType : TypeReference<Context>()
