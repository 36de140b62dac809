/*
 * Holds a year, month and day plus optional hijri year, month and day, each of which defaults to
 * -1 when not given.
 */
package com.zenrenex.common.view_object

data class TimeViewObject(
    val year: Int,
    val month: Int,
    val day: Int,
    val hijriYear: Int = -1,
    val hijriMonth: Int = -1,
    val hijriDay: Int = -1
)
