/*
 * Maps each user category to its display string resource and resolves a category from a raw type
 * string, falling back to the kind of Id built from an id string.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.R

enum class UserType {
    CITIZEN {
        override fun getNameRes(): Int = R.string.user_type_citizen
    },
    RESIDENT {
        override fun getNameRes(): Int = R.string.user_type_resident
    },
    PENDING_RESIDENT {
        override fun getNameRes(): Int = R.string.user_type_pending_resident
    },
    RELEASED_RESIDENT {
        override fun getNameRes(): Int = R.string.user_type_released_resident
    },
    UNKNOWN {
        // The sentinel -1 is not a real resource id, so callers must check for it before resolving
        // a string.
        override fun getNameRes(): Int = -1
    };

    abstract fun getNameRes(): Int

    companion object {
        fun valueOfType(type: String?, id: String?): UserType {
            // Exact, case-sensitive match on the constant name; a null type matches no constant.
            values().forEach {
                if (it.name == type) return it
            }

            // No matching name: derive the type from the kind of id
            val contained = Id.create(id).javaClass
            // Compares the exact runtime class of the created Id rather than using is-checks, so
            // only these listed classes map to a category.
            return when (contained) {
                Id.CitizenId::class.java -> CITIZEN
                Id.ResidentId::class.java -> RESIDENT
                Id.NoId::class.java -> UNKNOWN
                Id.NonIqamaWorkerId::class.java -> RESIDENT
                else -> UNKNOWN
            }
        }
    }
}
