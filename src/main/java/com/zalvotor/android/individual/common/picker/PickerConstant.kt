/*
 * Shared keys and values for picker intents and results, and the code used for picker permission
 * requests.
 */
package com.zalvotor.android.individual.common.picker

const val ONE_MEGA_BYTE = 1024

const val PICKER_RESULT = "picker_result"
const val PICKER_TYPE = "picker_type"

const val IMAGE_SUPPORTED_FORMATS = "image_supported_formats"
const val FILE_SUPPORTED_FORMATS = "pdf_supported_formats"
const val URI_LIST = "uri_list"
const val APPLY_CROP = "apply_crop"

const val PICKER_PERMISSION_REQUEST_CODE = 2000
