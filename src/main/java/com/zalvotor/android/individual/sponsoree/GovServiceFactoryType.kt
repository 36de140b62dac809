/*
 * Captures GovServiceFactory as a runtime type token for Kodein lookups.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.individual.gov.service.GovServiceFactory

import org.kodein.di.TypeReference

class GovServiceFactoryType : TypeReference<GovServiceFactory>() {}
