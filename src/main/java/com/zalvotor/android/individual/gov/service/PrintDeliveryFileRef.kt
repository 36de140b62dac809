/*
 * Kodein type reference capturing java.io.File for typed instance lookups.
 */
package com.zalvotor.android.individual.gov.service

import java.io.File
import org.kodein.di.TypeReference

class PrintDeliveryFileRef : TypeReference<File>()
