package com.zenrenex.common.view

/**
 * 0b100000 is 32, a single set bit.
 */
const val INTENT_AUTHENTICATE = 0b100000
