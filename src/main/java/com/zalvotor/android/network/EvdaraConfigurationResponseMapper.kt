package com.zalvotor.android.network

/**
 * Maps a successful configuration response, with its headers, into an Outcome.
 */
abstract class EvdaraConfigurationResponseMapper<R, T> : EvdaraIndividualResponseMapper<R, T>()
