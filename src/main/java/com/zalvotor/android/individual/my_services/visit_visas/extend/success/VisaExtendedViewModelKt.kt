/*
 * Declares the analytics service name used by VisaExtendedViewModel, which Java sees through the
 * VisaExtendedViewModelKt class.
 */
@file:JvmName("VisaExtendedViewModelKt")

package com.zalvotor.android.individual.my_services.visit_visas.extend.success

const val EXTEND_VISIT_VISA = "extend_visit_visa"
