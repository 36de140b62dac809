/*
 * Pairs a coroutine scope with a flag saying whether to fetch from the server.
 */
package com.zalvotor.android.individual.sponsoree.list.usecase

import kotlinx.coroutines.CoroutineScope

class GetPersonsInput(val scope: CoroutineScope, val fetchFromServer: Boolean)
