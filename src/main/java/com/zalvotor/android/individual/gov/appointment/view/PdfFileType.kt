/*
 * Kodein type token letting a java.io.File be resolved by runtime type.
 */
package com.zalvotor.android.individual.gov.appointment.view

import java.io.File
import org.kodein.di.TypeReference

class PdfFileType : TypeReference<File>()
