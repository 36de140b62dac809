/*
 * Declares top-level Int constants, written as binary literals, that other code in the package can
 * compare against as plain integer codes; nothing in this file gives them behaviour.
 */
package com.zenrenex.common.view

const val SECTION = 0b0
const val INFORMATION = 0b1
const val HEADER = 0b10
const val DETAILS = 0b1011
const val INFORMATION_WITH_DETAILS = 0b11
const val HISTORY = 0b100
const val INCLUDED_SERVICE = 0b101
const val ACTION = 0b110
const val SELECTABLE_ITEM = 0b111
const val SELECTABLE_INFORMATION_WITH_DETAILS = 0b1000
const val COMPANY = 0b1000
const val COMPANY_HEADER = 0b1001
const val ACTION_PRIMARY = 0b01001
const val LINEAR_INFORMATION = 0b01010
const val AUTHORIZER = 0b01010
const val AUTHORIZED_SERVICE = 0b01011
const val INVALID_SUBSCRIPTION = 0b01100
const val SPONSOREE = 0b01101
const val TRANSFER_CASE = 0b01110
const val INFORMATION_WITH_READ_MORE = 0b01111
