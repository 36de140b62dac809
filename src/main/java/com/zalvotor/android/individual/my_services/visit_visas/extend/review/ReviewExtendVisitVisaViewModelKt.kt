/*
 * Declares the package-level constant NO_ID, which Java sees through the
 * ReviewExtendVisitVisaViewModelKt class.
 */
@file:JvmName("ReviewExtendVisitVisaViewModelKt")

package com.zalvotor.android.individual.my_services.visit_visas.extend.review

const val NO_ID = -1
