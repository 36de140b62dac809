/*
 * Holds a captcha's identifier together with its raw image bytes.
 */
package com.zenrenex.data.model

class Captcha(val id:String, val image:ByteArray)
