/*
 * Gathers runtime checks that report whether the app runs on an emulator, under a debugger, with
 * certain paths on disk and in its mount table, or with a signing certificate whose hash differs
 * from a stored value. The public emulator and debugging checks take an isDebug flag and return
 * false whenever it is true, so debug builds skip them. Each check reads fresh state from Build
 * fields, /proc files or PackageManager on every call and keeps nothing between calls.
 */
package com.zalvotor.android.individual.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Debug
import android.os.Process
import android.util.Base64
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.security.MessageDigest

/**
 * When isDebug is true, isEmulator is never called.
 */
fun checkEmulator(isDebug: Boolean): Boolean = !isDebug && isEmulator()

/**
 * Returns true as soon as filename exists under any one of the directories; an empty paths array
 * gives false.
 */
private fun checkForBinary(
    filename: String,
    paths: Array<String>,
): Boolean = paths.any { path -> File(path, filename).exists() }

fun checkForMagiskHiddenExecution(): Boolean {
    val binaryPaths = arrayOf("/mountinfo/", "/mountstats/")
    val procPaths = arrayOf("/sbin/.magisk/", "/sbin/.core/mirror", "/sbin/.core/img", "/sbin/.core/db-0/magisk.db")

    // Both halves must match: a file named magisk under one of binaryPaths and a procPaths entry
    // in the mount table; the mount scan only runs when the file check succeeds.
    return checkForBinary("magisk", binaryPaths) && checkForProcDir(procPaths)
}

// Scans this process's mount table for any of the given paths.
private fun checkForProcDir(paths: Array<String>): Boolean {
    // If opening or reading the mounts file throws IOException, the trace is printed and the
    // function returns false.
    val fileStrPid = String.format("/proc/%d/mounts", Process.myPid())
    val fileProc = File(fileStrPid)
    try {
        val fis = FileInputStream(fileProc)
        fis.use {
            val r = BufferedReader(InputStreamReader(fis))
            var line = r.readLine()
            while (line != null) {
                // This is a substring match, so a key also matches any longer mount line that
                // contains it; returning from inside use still closes the stream.
                paths.forEach { key ->
                    if (line.contains(key)) {
                        return true
                    }
                }
                line = r.readLine()
            }
            r.close()
            fis.close()
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return false
}

/**
 * The three checks run in this order and stop at the first one that returns true.
 */
fun checkIsDebugging(
    context: Context,
    isDebug: Boolean,
): Boolean = !isDebug && (isDebuggable(context) || detectDebugger() || hasTracerPid())

private fun detectDebugger(): Boolean = Debug.isDebuggerConnected()

// A non-zero TracerPid in /proc/self/status means another process is tracing this one.
private fun hasTracerPid(): Boolean {
    var reader: BufferedReader? = null
    try {
        reader = BufferedReader(InputStreamReader(FileInputStream("/proc/self/status")), 1000)
        var line = reader.readLine()

        while (line.isNotEmpty()) {
            if (line.length > 9) {
                // Only the first nine characters are compared, case-insensitively, and the value
                // is parsed from index 10, past the colon; for "TracerPid:\t1234" the trimmed
                // "1234" gives true, while "TracerPid:\t0" gives false.
                val sub = line.substring(0, 9)
                if (sub.equals("TracerPid", ignoreCase = true)) {
                    val tracerId =
                        Integer
                            .decode(line.substring(10).trim { it <= ' ' })
                            .toInt()
                    return tracerId > 0
                }
            }
            line = reader.readLine()
        }
        return false
    } catch (exception: Exception) {
        // Any exception while reading or parsing is printed and treated as not traced.
        exception.printStackTrace()
    } finally {
        reader?.close()
    }
    return false
}

/**
 * Tests the FLAG_DEBUGGABLE bit in the app's own ApplicationInfo flags.
 */
private fun isDebuggable(context: Context): Boolean = 0 != context.applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE

private fun isEmulator(): Boolean {
    val brand = Build.BRAND
    var result = false

    // A generic brand counts only together with a generic device name; each later test returns
    // true as soon as one Build field matches.
    if (brand.startsWith("generic")) {
        val deviceId = Build.DEVICE
        result = deviceId.startsWith("generic")
    }
    if (result) return true
    result = result or Build.FINGERPRINT.startsWith("generic")
    if (result) return true
    result = result or Build.FINGERPRINT.startsWith("unknown")
    if (result) return true
    result = result or Build.HARDWARE.contains("goldfish")
    if (result) return true
    result = result or Build.HARDWARE.contains("ranchu")
    if (result) return true
    result = result or Build.MODEL.contains("google_sdk")
    if (result) return true
    result = result or Build.MODEL.contains("Emulator")
    if (result) return true
    result = result or Build.MODEL.contains("Android SDK built for x86")
    if (result) return true
    result = result or Build.MANUFACTURER.contains("Genymotion")
    if (result) return true
    result = result or Build.PRODUCT.contains("sdk_google")
    if (result) return true
    result = result or Build.PRODUCT.contains("google_sdk")
    if (result) return true
    result = result or Build.PRODUCT.contains("sdk")
    if (result) return true
    result = result or Build.PRODUCT.contains("sdk_x86")
    if (result) return true
    result = result or Build.PRODUCT.contains("vbox86p")
    if (result) return true
    result = result or Build.PRODUCT.contains("emulator")
    if (result) return true
    result = result or Build.PRODUCT.contains("simulator")
    return result
}

/**
 * Any mismatch with CheckRootFragment.RELEASE_HASH_PACKAGE gives false.
 */
fun isSignatureValid(context: Context): Boolean = signatureHash(context) == CheckRootFragment.RELEASE_HASH_PACKAGE

@SuppressLint("PackageManagerGetSignatures")
fun signatureHash(context: Context): String =
    @Suppress("DEPRECATION")
    if (android.os.Build.VERSION.SDK_INT >= 28) {
        val signingInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
        signingInfo.apkContentsSigners.first()
    } else {
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures.first()
    }.run {
        MessageDigest.getInstance("SHA-512").run {
            // Hashes the raw certificate bytes and Base64-encodes the 64-byte digest without line
            // breaks, giving an 88-character string.
            update(toByteArray())
            String(Base64.encode(digest(), Base64.NO_WRAP))
        }
    }
