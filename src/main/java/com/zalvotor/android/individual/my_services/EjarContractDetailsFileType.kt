/*
 * Kodein type token for looking up a bound java.io.File.
 */
package com.zalvotor.android.individual.my_services

import java.io.File
import org.kodein.di.TypeReference

class EjarContractDetailsFileType : TypeReference<File>()
