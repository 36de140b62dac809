/*
 * Cache lifetimes in milliseconds: 3,600,000, 86,400,000 and 300,000.
 */
@file:JvmName("LocalDataSourceKt")

package com.zenrenex.data.cache

const val ONE_HOUR_VALIDITY: Long = 60 * 60 * 1000L
const val ONE_DAY_VALIDITY: Long = 60 * 60 * 1000L * 24L
const val FIVE_MINUTE_VALIDITY: Long = 60 * 5 * 1000L
