/*
 * Video format extensions; the underscore lets _3GP be a valid enum name.
 */
package com.zalvotor.android.individual.common.picker

enum class VideoSupportedFormat(val value: String) {
    _3GP("3gp"), MP4("mp4"), MKV("mkv"), WEBM("webm")
}
