package com.zalvotor.android.data.model

/**
 * Kind of an EService fee.
 */
enum class EServiceType {
    ALL
}
