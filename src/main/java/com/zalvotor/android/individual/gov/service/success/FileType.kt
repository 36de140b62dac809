/*
 * Kodein type token that captures java.io.File through its generic supertype.
 */
package com.zalvotor.android.individual.gov.service.success

import java.io.File
import org.kodein.di.TypeReference

class FileType : TypeReference<File>()
