package com.zalvotor.android.individual.my_services.authorization.for_service.person

/**
 * Changing these values breaks any code that matched the old strings.
 */
const val ACTION_TITLE = "action_title"

const val ALLOWED_IDS = "allowed_ids"

const val ALLOWED_ID_ERROR = "allowed_id_error"
