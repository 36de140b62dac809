package com.zalvotor.android.network

/**
 * A request whose answer has no body: the result is read from the status and the Location header.
 */
abstract class EvdaraIndividualServiceRegistrar : EvdaraIndividualServiceFetcher<Unit>()
