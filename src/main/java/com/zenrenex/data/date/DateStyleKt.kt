package com.zenrenex.data.date

import java.util.TimeZone

/**
 * Time Zone in Saudi Arabia
 */
val SAUDI_TIME_ZONE: TimeZone = TimeZone.getTimeZone("Asia/Riyadh")
