package com.zenrenex.common.person

/**
 * Shared tag value; every lookup by this tag must use this exact string.
 */
const val TAG_PROFILE_STATE_RENDERER = "profileStateRenderer"
