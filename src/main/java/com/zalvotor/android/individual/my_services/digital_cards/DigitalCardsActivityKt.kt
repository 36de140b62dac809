/*
 * Declares the key used both for the intent extra and for the injection tag of the user id.
 */
@file:JvmName("DigitalCardsActivityKt")

package com.zalvotor.android.individual.my_services.digital_cards

const val USER_ID = "userId"
