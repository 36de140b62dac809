/*
 * Shared contract for location choices: a string id and a localized display name.
 */
package com.zalvotor.android.data.model

import com.zenrenex.data.model.LocalizedValue

abstract class AppointmentLocation {
    abstract fun id():String
    abstract fun name():LocalizedValue
}
