/*
 * Kodein type token that lets a String binding be resolved by its type.
 */
package com.zalvotor.android.individual.my_services

import org.kodein.di.TypeReference

class LabourImportationStringProvideTypeRef : TypeReference<String>()
