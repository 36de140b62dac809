/*
 * Lists the violation source kinds and maps text to one of them by exact, case-sensitive name.
 */
package com.zalvotor.android.data.model

enum class ViolationSourceType{
    SAHER,
    BASHER,
    KULLUNA_AMN,
    AUTOMATED,

    UNKNOWN;

    companion object {
        fun valueOfType(type: String): ViolationSourceType {
            // Text that matches no name returns UNKNOWN; for example "saher" in lower case gives
            // UNKNOWN, not SAHER.
            return (ViolationSourceType.values().filter{ it.name == type }.getOrNull(0)?: return ViolationSourceType.UNKNOWN)
        }
    }
}
