/*
 * Base type joining the shared view model base with TimePicker2.
 */
package com.zalvotor.android.individual.gov.appointment.create.time.refactor

import com.zenrenex.common.presentation.BaseViewModel

abstract class TimePickerViewModel2 : BaseViewModel(), TimePicker2
