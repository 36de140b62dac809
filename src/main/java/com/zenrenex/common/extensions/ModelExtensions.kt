/*
 * Model helpers that decode Base64 text, map Gender to a string resource, and check that a
 * configuration map holds every required key.
 */
package com.zenrenex.common.extensions

import android.util.Base64

import androidx.annotation.StringRes

import com.evdara.android.common.R
import com.zenrenex.data.model.ConfigurationKey
import com.zenrenex.data.model.Gender

fun String.decode (): String {
    val data = Base64.decode(this, Base64.DEFAULT)
    // Removes every double quote, not only the surrounding ones.
    return String(data, charset("UTF-8")).replace("\"","")
}

@StringRes
fun Gender.getNameRes () : Int {
    // -1 means no label, which is the result for BOTH and UNSPECIFIED.
    var gender = -1
    when (this) {
        Gender.MALE -> gender = R.string.male
        Gender.FEMALE -> gender = R.string.female
        Gender.BOTH -> gender = -1
        Gender.UNSPECIFIED -> gender = -1
    }
    return gender
}

fun Map<ConfigurationKey, String>.isValidConfigurations(keysList: List<ConfigurationKey>) : Boolean {
    // Returns true when keysList is empty.
    keysList.forEach {
        if (!this.containsKey(it)) {
            return false
        }
    }
    return true
}
