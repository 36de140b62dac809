/*
 * Kodein type token naming java.io.File through a subclass of TypeReference.
 */
package com.zalvotor.android.individual.gov.service.success

import org.kodein.di.TypeReference
import java.io.File

class VehicleAuthorizationFileType : TypeReference<File>()
