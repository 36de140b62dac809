/*
 * Subclasses TypeReference so Kodein can recover GovServiceFactory as a runtime type token.
 */
package com.zalvotor.android.individual.family

import com.zalvotor.android.individual.gov.service.GovServiceFactory
import org.kodein.di.TypeReference

class GovServiceFactoryReference : TypeReference<GovServiceFactory>()
