/*
 * Kodein type token naming java.io.File, so a File binding can be requested.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import java.io.File
import org.kodein.di.TypeReference

class Binding10Type4 : TypeReference<File>()
