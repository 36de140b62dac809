package com.zenrenex.data.date

/**
 * Used with text interleaving languages with RTL and LTR.
 */
const val RIGHT_TO_LEFT_MARK_UNICODE = "\u200F"
