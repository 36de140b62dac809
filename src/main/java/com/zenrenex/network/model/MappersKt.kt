/*
 * Converts Gson-deserialized network responses into the domain models used by the data layer.
 * Missing fields become empty strings, empty LocalizedValue objects or null dates. Configuration
 * entries become a map keyed by a name and type pair, and unrecognized strings fall back to
 * UNKNOWN constants. The caller must pass a DateConverter into the device mappers, and the list
 * mapper hands it to each item.
 */
package com.zenrenex.network.model

import android.util.Base64
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.model.Captcha
import com.zenrenex.data.model.ConfigurationKey
import com.zenrenex.data.model.ConfigurationName
import com.zenrenex.data.model.ConfigurationType
import com.zenrenex.data.model.DeviceSummary
import com.zenrenex.data.model.ErrorMessage
import com.zenrenex.data.model.LocalizedValue
import com.zenrenex.data.model.SplitName
import java.util.Date

fun ErrorResponse.toDomain(code: Int): ErrorMessage {
    return ErrorMessage(
        code,
        message.toDomain()
    )
}

fun ErrorListResponse.toDomain(code: Int): ErrorMessage {
    // Only the first error is mapped. An empty or missing list gives an empty message.
    return list?.firstOrNull()?.toDomain(code) ?: ErrorMessage(code, LocalizedValue())
}

fun LocalizedValueResponse.toDomain(): LocalizedValue {
    return LocalizedValue(
        valueEn = enUs,
        valueAr = arSA
    )
}

fun CaptchaResponse.toDomain(): Captcha {
    return Captcha(
        id = id,
        image = ImageResponse(this.imageData).toDomain()
    )
}

/**
 * Drops everything up to and including the first comma, so "prefix,XYZ" decodes only "XYZ". With
 * no comma, indexOf gives -1 and substring(0) keeps the whole string. Android's Base64.decode
 * throws IllegalArgumentException on malformed input, and this code does not catch it.
 */
fun ImageResponse.toDomain(): ByteArray {
    val indexOfComma = imageData.indexOf(",")

    val pureBase64Encoded: String = imageData.substring(indexOfComma + 1)

    val decodedString: ByteArray = Base64.decode(pureBase64Encoded, Base64.DEFAULT)
    return decodedString
}

fun ConfigurationListResponse.toDomain(): Map<ConfigurationKey, String> {
    // toMap keeps the last value for a repeated key, so entries whose name and type both resolve
    // to UNKNOWN overwrite each other.
    return this.list.map { it.toDomain() }.toMap()
}

fun ConfigurationResponse.toDomain(): Pair<ConfigurationKey, String> {
    return this.name.toConfigurationName().plus(this.type.toConfigurationType()) to this.value
}

/**
 * A null response or a null part gives an empty LocalizedValue for that part, so the result always
 * has all four names.
 */
fun SplitNameResponse?.toDomain(): SplitName {
    return SplitName(
        firstName = this?.firstName?.toDomain() ?: LocalizedValue(),
        fatherName = this?.fatherName?.toDomain() ?: LocalizedValue(),
        grandFatherName = this?.grandFatherName?.toDomain() ?: LocalizedValue(),
        familyName = this?.familyName?.toDomain() ?: LocalizedValue(),
    )
}

fun String.toConfigurationName(): ConfigurationName {
    // Only IllegalStateException maps to UNKNOWN; any other exception from the lookup propagates.
    return try {
        ConfigurationName.valueOfConfiguration(config = this)
    } catch (exp: IllegalStateException) {
        ConfigurationName.UNKNOWN
    }
}

fun String.toConfigurationType(): ConfigurationType {
    return try {
        ConfigurationType.valueOfConfiguration(config = this)
    } catch (exp: IllegalStateException) {
        ConfigurationType.UNKNOWN
    }
}

// Trusted devices
fun DualDateResponse?.toDate(dateConverter: DateConverter): Date? {
    // Both calendar values go to the converter, which decides how to combine them; a null response
    // gives null.
    return this?.let { dateConverter.convert(it.gregorianDate, it.hijriDate) }
}

fun DualDateResponse?.toGregorianDateDate(dateConverter: DateConverter): Date? {
    return this?.let { dateConverter.convertFromGregorian(it.gregorianDate) }
}

fun DeviceSummaryResponse.toDomain(dateConverter: DateConverter): DeviceSummary {
    return DeviceSummary(
        evdaraClassification = evdaraClassification.orEmpty(),
        deviceName = deviceName.orEmpty(),
        deviceNumber = deviceNumber.orEmpty(),
        manufacturer = manufacturer.orEmpty(),
        model = model.orEmpty(),
        registeredAt = registeredAt.toDate(dateConverter),
        system = system.orEmpty(),
    )
}

fun TrustedDevicesResponse.toDomain(dateConverter: DateConverter): List<DeviceSummary> {
    return list.map { it.toDomain(dateConverter) }
}
