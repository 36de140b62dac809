/*
 * Builds one shared Gson that routes DigitalIdentity and each of its three listed subclasses to
 * its own DigitalCardsTypeAdapter instance. registerTypeAdapter matches exact types only, so a
 * subclass not listed here does not use that adapter.
 */
package com.zalvotor.android.individual.my_services.digital_cards.data_provider

import com.google.gson.Gson
import com.google.gson.GsonBuilder

val gson: Gson = GsonBuilder()
        .registerTypeAdapter(DigitalIdentity::class.java, DigitalCardsTypeAdapter())
        .registerTypeAdapter(DigitalIdentity.CitizenDigitalIdentity::class.java, DigitalCardsTypeAdapter())
        .registerTypeAdapter(DigitalIdentity.ResidentDigitalIdentity::class.java, DigitalCardsTypeAdapter())
        .registerTypeAdapter(DigitalIdentity.DrivingLicenseDigitalIdentity::class.java, DigitalCardsTypeAdapter())
        .create()
