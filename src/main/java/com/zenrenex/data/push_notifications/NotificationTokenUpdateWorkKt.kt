/*
 * Input-data key read by the token update worker, plus two work tag names.
 */
package com.zenrenex.data.push_notifications

const val NEW_PUSH_NOTIFICATION_TOKEN = "new_fcm_token"
const val UPDATE_NEW_PUSH_NOTIFICATION_TOKEN_TAG = "update_new_fcm_token_tag"
const val WORK_NEW_PUSH_NOTIFICATION_TOKEN_TAG = "Work_new_fcm_token_tag"
