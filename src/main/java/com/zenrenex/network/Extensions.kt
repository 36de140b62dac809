/*
 * Pulls ids from URL path segments via Android Uri and a PDF file name from OkHttp response
 * headers.
 */
package com.zenrenex.network

import android.net.Uri
import okhttp3.Headers

/**
 * Gives the segment after key's last match, or empty if key is absent or last; "/Wallets/5" with
 * "Wallets" gives "5".
 */
fun String.extractToken(key: String): String {
    val result = Uri.parse(this)
    val segments = result.pathSegments
    var id = ""
    for ((index,segment) in segments.withIndex()) {
        if (segment == key){
            id = segments.getOrElse(index + 1) { "" }
        }
    }
    return id
}

fun String.extractLastToken() = Uri.parse(this).lastPathSegment.orEmpty()

fun String.extractTransactionId() = extractToken(key = "Transactions")

fun String.extractWalletId() = extractToken(key = "Wallets")

fun Headers.getPdfFileName(): String {
    // Throws when the header is missing; `attachment; filename="a.pdf"` yields a.pdf, and no
    // filename part yields Unknown.pdf.
    val filename = get("Content-Disposition") ?: throw NullPointerException("Missing header content-disposition")

    for (partString in filename.split(";")) {
        if (partString.contains("filename"))
            return partString.split("=")[1]
                .removePrefix("\"")
                .removeSuffix("\"")
    }

    return "Unknown.pdf"
}

/**
 * The file name that the Content-Disposition header gives a PDF answer.
 */
val Headers.pdfFileName: String
    @JvmName("pdfFileName") get() = getPdfFileName()
