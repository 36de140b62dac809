/*
 * Converts DigitalIdentity values to and from Gson JsonObjects for three card kinds: citizen,
 * resident and driving licence. deserialize reads the "identityType" key and hands the object to
 * the matching parse method, which builds the subclass with a fixed DigitalCardType. serialize
 * picks a writer by the declared type Gson passes in. Nested values such as LocalizedValue and the
 * date objects are stored with gson.toJson as string properties and read back by parsing those
 * strings with gson.fromJson. Each writer and its parser must therefore agree on key names, and
 * all of them share the gson and DATE_FORMAT instances.
 */
package com.zalvotor.android.individual.my_services.digital_cards.data_provider

import com.zalvotor.android.data.model.DigitalCardType
import com.zalvotor.android.data.model.DualDate
import com.zalvotor.android.data.model.DualDateStrings
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zenrenex.data.model.LocalizedValue
import java.lang.reflect.Type

// Nested values are stored as embedded JSON strings; the concrete identity is picked by "identityType".
class DigitalCardsTypeAdapter :
    JsonDeserializer<DigitalIdentity>, JsonSerializer<DigitalIdentity> {
    /**
     * Builds a citizen identity with its card type fixed to NATIONAL_ID. Missing plain strings
     * become "-", the two long timestamps become 0 and a missing title becomes an empty
     * LocalizedValue. Other nested values come back null when their key is absent, because
     * gson.fromJson returns null for null input. A key that is present but holds JSON null throws
     * on asString, and deserialize turns that into a null result.
     */
    fun parseCitizenIdentity(jsonObject: JsonObject): DigitalIdentity {
        val uid = jsonObject["digitalCardId"]?.asString ?: "-"
        val referenceNumber = jsonObject["id"]?.asString ?: "-"
        val fullName = gson.fromJson(jsonObject["name"]?.asString, LocalizedValue::class.java)
        val dateOfBirth =
            gson.fromJson(jsonObject["dateOfBirth"]?.asString, DualDateStrings::class.java)
        val birthCity =
            gson.fromJson(jsonObject["placeOfBirth"]?.asString, LocalizedValue::class.java)
        val photo = jsonObject["photo"]?.asString ?: "-"
        val idVersionNumber = jsonObject["idVersion"]?.asString ?: "-"
        val issuePlace =
            gson.fromJson(jsonObject["issuingPlace"]?.asString, LocalizedValue::class.java)
        val idExpiryDate =
            gson.fromJson(jsonObject["idExpiryDate"]?.asString, DualDateStrings::class.java)
        // A missing or unparsable qrCodeIssueDate is kept as null instead of failing the whole
        // card. The serializers write this key only when the date is non-null, so a null date
        // survives a round trip.
        val qrCodeIssueDate = jsonObject["qrCodeIssueDate"]?.asString?.let {
            runCatching { DATE_FORMAT.parse(it) }.getOrNull()
        }
        val qrCode = jsonObject["qrCode"]?.asString ?: "-"
        // asLong throws on a non-numeric value. Unlike the date above, nothing here catches it
        // locally, so the whole card fails inside deserialize.
        val idLocalExpirationDate = jsonObject["idLocalExpirationDate"]?.asLong ?: 0L
        val gregorianIdExpiryDate = jsonObject["idExpiryDateGregorian"]?.asLong ?: 0L
        val title = jsonObject["title"]?.asString?.let {
            gson.fromJson(it, LocalizedValue::class.java)
        } ?: LocalizedValue()
        // The arguments are positional, so their order must match the CitizenDigitalIdentity
        // constructor. Here photo comes first and the "id" value goes last as referenceNumber.
        return DigitalIdentity.CitizenDigitalIdentity(
            photo,
            title,
            fullName,
            idExpiryDate,
            issuePlace,
            dateOfBirth,
            birthCity,
            idVersionNumber,
            uid,
            gregorianIdExpiryDate,
            idLocalExpirationDate,
            qrCodeIssueDate,
            qrCode,
            DigitalCardType.NATIONAL_ID,
            referenceNumber
        )
    }

    /**
     * Follows the same reading rules as parseCitizenIdentity, with the card type fixed to
     * IQAMA_ID. It also reads occupation, nationality, religion and sponsorName as nested
     * LocalizedValue text, and sponsorId as a plain string that defaults to "-".
     */
    fun parseResidentIdentity(jsonObject: JsonObject): DigitalIdentity {
        val uid = jsonObject["digitalCardId"]?.asString ?: "-"
        val referenceNumber = jsonObject["id"]?.asString ?: "-"
        val fullName = gson.fromJson(jsonObject["name"]?.asString, LocalizedValue::class.java)
        val dateOfBirth =
            gson.fromJson(jsonObject["dateOfBirth"]?.asString, DualDateStrings::class.java)
        val birthCity =
            gson.fromJson(jsonObject["placeOfBirth"]?.asString, LocalizedValue::class.java)
        val photo = jsonObject["photo"]?.asString ?: "-"
        val idVersionNumber = jsonObject["idVersion"]?.asString ?: "-"
        val idExpiryDate =
            gson.fromJson(jsonObject["idExpiryDate"]?.asString, DualDateStrings::class.java)
        val issuePlace =
            gson.fromJson(jsonObject["issuingPlace"]?.asString, LocalizedValue::class.java)
        val qrCodeIssueDate = jsonObject["qrCodeIssueDate"]?.asString?.let {
            runCatching { DATE_FORMAT.parse(it) }.getOrNull()
        }
        val qrCode = jsonObject["qrCode"]?.asString ?: "-"
        val idLocalExpirationDate = jsonObject["idLocalExpirationDate"]?.asLong ?: 0L
        val gregorianIdExpiryDate = jsonObject["idExpiryDateGregorian"]?.asLong ?: 0L
        val occupation = gson.fromJson(jsonObject["occupation"]?.asString, LocalizedValue::class.java)
        val nationality = gson.fromJson(jsonObject["nationality"]?.asString, LocalizedValue::class.java)
        val religion = gson.fromJson(jsonObject["religion"]?.asString, LocalizedValue::class.java)
        val sponsorName = gson.fromJson(jsonObject["sponsorName"]?.asString, LocalizedValue::class.java)
        val sponsorId = jsonObject["sponsorId"]?.asString ?: "-"
        val title = jsonObject["title"]?.asString?.let {
            gson.fromJson(it, LocalizedValue::class.java)
        } ?: LocalizedValue()
        // The positional order differs from the citizen constructor: uid comes first and photo
        // second.
        return DigitalIdentity.ResidentDigitalIdentity(
            uid,
            photo,
            title,
            fullName,
            idExpiryDate,
            issuePlace,
            dateOfBirth,
            birthCity,
            idVersionNumber,
            occupation,
            nationality,
            religion,
            sponsorName,
            sponsorId,
            gregorianIdExpiryDate,
            idLocalExpirationDate,
            qrCodeIssueDate,
            qrCode,
            DigitalCardType.IQAMA_ID,
            referenceNumber
        )
    }
    /**
     * Builds a driving licence identity. Unlike the other two kinds, its expiry and issue dates
     * are read as DualDate from "licenseExpiryDate" and "licenseIssueDate", while dateOfBirth
     * stays DualDateStrings. No title, issuing place or birth city is read.
     */
    fun parseDrivingLicenseIdentity(jsonObject: JsonObject): DigitalIdentity {
        val uid = jsonObject["digitalCardId"]?.asString ?: "-"
        val referenceNumber = jsonObject["id"]?.asString ?: "-"
        val dateOfBirth =
            gson.fromJson(jsonObject["dateOfBirth"]?.asString, DualDateStrings::class.java)
        val photo = jsonObject["photo"]?.asString ?: "-"
        // The value comes from "licenseExpiryDate", the key that serializeDrivingLicenseIdentity
        // writes from licenseExpiryDate. It is passed in the constructor position after
        // dateOfBirth.
        val idExpiryDate =
            gson.fromJson(jsonObject["licenseExpiryDate"]?.asString, DualDate::class.java)
        val qrCodeIssueDate = jsonObject["qrCodeIssueDate"]?.asString?.let {
            runCatching { DATE_FORMAT.parse(it) }.getOrNull()
        }
        val idLocalExpirationDate = jsonObject["idLocalExpirationDate"]?.asLong ?: 0L
        val gregorianIdExpiryDate = jsonObject["idExpiryDateGregorian"]?.asLong ?: 0L
        val qrCode = jsonObject["qrCode"]?.asString ?: "-"
        val licenseTypeDesc =
            gson.fromJson(jsonObject["licenseTypeDesc"]?.asString, LocalizedValue::class.java)
        val name = gson.fromJson(jsonObject["name"]?.asString, LocalizedValue::class.java)
        val licenseIssueDate =
            gson.fromJson(jsonObject["licenseIssueDate"]?.asString, DualDate::class.java)
        val bloodType = jsonObject["bloodType"]?.asString ?: "-"
        val nationality = gson.fromJson(jsonObject["nationality"]?.asString, LocalizedValue::class.java)
        return DigitalIdentity.DrivingLicenseDigitalIdentity(
            uid,
            photo,
            bloodType,
            dateOfBirth,
            idExpiryDate,
            licenseIssueDate,
            licenseTypeDesc,
            nationality,
            name,
            gregorianIdExpiryDate,
            idLocalExpirationDate,
            qrCodeIssueDate,
            qrCode,
            DigitalCardType.DRIVING_LICENSE,
            referenceNumber
        )
    }

    /**
     * Writes each nested value as a string property through gson.toJson, which is why the parser
     * calls fromJson on asString. For example, a LocalizedValue becomes a property whose value is
     * the text of its JSON object, not a nested object.
     */
    fun serializeCitizenIdentity(digitalIdentity: DigitalIdentity.CitizenDigitalIdentity): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("photo", digitalIdentity.photo)
        jsonObject.addProperty("digitalCardId", digitalIdentity.digitalCardId)
        jsonObject.addProperty("title", gson.toJson(digitalIdentity.title))
        jsonObject.addProperty("name", gson.toJson(digitalIdentity.fullName))
        // idNumber is stored under "id", which parseCitizenIdentity reads back as referenceNumber.
        jsonObject.addProperty("id", digitalIdentity.idNumber)
        // idExpiryDate is left out when null. On reading, the missing key yields null again.
        digitalIdentity.idExpiryDate?.let { jsonObject.addProperty("idExpiryDate", gson.toJson(it)) }
        jsonObject.addProperty("issuingPlace", gson.toJson(digitalIdentity.issuePlace))
        jsonObject.addProperty("dateOfBirth", gson.toJson(digitalIdentity.dateOfBirth))
        jsonObject.addProperty("placeOfBirth", gson.toJson(digitalIdentity.birthCity))
        jsonObject.addProperty("idVersion", digitalIdentity.idVersionNumber)
        // This is the key deserialize dispatches on. If identityType is null, addProperty stores
        // JSON null. Reading it later with asString then throws inside deserialize's runCatching,
        // so the card deserializes to null.
        jsonObject.addProperty("identityType", digitalIdentity.identityType?.name)
        jsonObject.addProperty("idLocalExpirationDate", digitalIdentity.idLocalExpirationDate)
        jsonObject.addProperty("idExpiryDateGregorian", digitalIdentity.gregorianIdExpiryDate)
        // The date text is produced by the same DATE_FORMAT that the parse methods use, so the
        // written value parses back.
        digitalIdentity.qrCodeIssueDate?.let {
            jsonObject.addProperty("qrCodeIssueDate", DATE_FORMAT.format(it))
        }
        jsonObject.addProperty("qrCode", digitalIdentity.qrCode)
        return jsonObject
    }

    /**
     * Writes the keys that parseDrivingLicenseIdentity reads. Both licence dates are added only
     * when non-null, matching the null that the parser gets for an absent key.
     */
    fun serializeDrivingLicenseIdentity(digitalIdentity: DigitalIdentity.DrivingLicenseDigitalIdentity): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("photo", digitalIdentity.photo)
        jsonObject.addProperty("digitalCardId", digitalIdentity.digitalCardId)
        jsonObject.addProperty("dateOfBirth", gson.toJson(digitalIdentity.dateOfBirth))
        digitalIdentity.qrCodeIssueDate?.let {
            jsonObject.addProperty("qrCodeIssueDate", DATE_FORMAT.format(it))
        }
        jsonObject.addProperty("qrCode", digitalIdentity.qrCode)
        jsonObject.addProperty("idLocalExpirationDate", digitalIdentity.idLocalExpirationDate)
        jsonObject.addProperty("idExpiryDateGregorian", digitalIdentity.gregorianIdExpiryDate)
        jsonObject.addProperty("bloodType", digitalIdentity.bloodType)
        jsonObject.addProperty("id", digitalIdentity.idNumber)
        jsonObject.addProperty("identityType", digitalIdentity.identityType?.name)
        jsonObject.addProperty("nationality", gson.toJson(digitalIdentity.nationality))
        digitalIdentity.licenseExpiryDate?.let {
            jsonObject.addProperty("licenseExpiryDate", gson.toJson(it))
        }
        digitalIdentity.licenseIssueDate?.let {
            jsonObject.addProperty("licenseIssueDate", gson.toJson(it))
        }
        jsonObject.addProperty("licenseTypeDesc", gson.toJson(digitalIdentity.licenseTypeDesc))
        jsonObject.addProperty("name", gson.toJson(digitalIdentity.fullName))
        return jsonObject
    }

    /**
     * Writes the keys that parseResidentIdentity reads. The four extra resident fields go out as
     * nested JSON text, and sponsorId goes out as a plain string.
     */
    fun serializeResidentIdentity(digitalIdentity: DigitalIdentity.ResidentDigitalIdentity): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("photo", digitalIdentity.photo)
        jsonObject.addProperty("digitalCardId", digitalIdentity.digitalCardId)
        jsonObject.addProperty("title", gson.toJson(digitalIdentity.title))
        jsonObject.addProperty("name", gson.toJson(digitalIdentity.fullName))
        digitalIdentity.idExpiryDate?.let { jsonObject.addProperty("idExpiryDate", gson.toJson(it)) }
        jsonObject.addProperty("issuingPlace", gson.toJson(digitalIdentity.issuePlace))
        jsonObject.addProperty("dateOfBirth", gson.toJson(digitalIdentity.dateOfBirth))
        jsonObject.addProperty("placeOfBirth", gson.toJson(digitalIdentity.birthCity))
        jsonObject.addProperty("idVersion", digitalIdentity.idVersionNumber)
        jsonObject.addProperty("occupation", gson.toJson(digitalIdentity.occupation))
        jsonObject.addProperty("nationality", gson.toJson(digitalIdentity.nationality))
        jsonObject.addProperty("religion", gson.toJson(digitalIdentity.religion))
        jsonObject.addProperty("sponsorName", gson.toJson(digitalIdentity.sponsorName))
        jsonObject.addProperty("sponsorId", digitalIdentity.sponsorId)
        jsonObject.addProperty("id", digitalIdentity.idNumber)
        jsonObject.addProperty("identityType", digitalIdentity.identityType?.name)
        jsonObject.addProperty("idLocalExpirationDate", digitalIdentity.idLocalExpirationDate)
        jsonObject.addProperty("idExpiryDateGregorian", digitalIdentity.gregorianIdExpiryDate)
        digitalIdentity.qrCodeIssueDate?.let {
            jsonObject.addProperty("qrCodeIssueDate", DATE_FORMAT.format(it))
        }
        jsonObject.addProperty("qrCode", digitalIdentity.qrCode)
        return jsonObject
    }
    /**
     * A null element returns null. asJsonObject sits outside runCatching, so an element that is
     * not an object still throws from here.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DigitalIdentity? {
        val jsonObject = json?.asJsonObject ?: return null
        // Any exception raised while reading the type or parsing fields becomes a null result and
        // does not reach the caller. One malformed field therefore drops the whole card.
        return runCatching {
            val digitalType: DigitalCardType? = DigitalCardType.valueOfEnum(jsonObject["identityType"]?.asString)
            // Any type other than the three handled ones, including null, falls to else and yields
            // null.
            when(digitalType) {
                DigitalCardType.NATIONAL_ID -> parseCitizenIdentity(jsonObject)
                DigitalCardType.DRIVING_LICENSE -> parseDrivingLicenseIdentity(jsonObject)
                DigitalCardType.IQAMA_ID -> parseResidentIdentity(jsonObject)
                else -> null
            }
        }.getOrNull()
    }

    /**
     * Chooses the writer by the declared typeOfSrc, not by the runtime class of src. When
     * typeOfSrc is the base DigitalIdentity, or any other type, the result is null. Each branch
     * casts src to the matched class, so a src that does not match typeOfSrc throws on the cast.
     */
    override fun serialize(src: DigitalIdentity?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        return when(typeOfSrc){
            DigitalIdentity.DrivingLicenseDigitalIdentity::class.java -> {
                serializeDrivingLicenseIdentity((src as DigitalIdentity.DrivingLicenseDigitalIdentity))
            }
            DigitalIdentity.ResidentDigitalIdentity::class.java -> {
                serializeResidentIdentity((src as DigitalIdentity.ResidentDigitalIdentity))
            }
            DigitalIdentity.CitizenDigitalIdentity::class.java -> {
                serializeCitizenIdentity((src as DigitalIdentity.CitizenDigitalIdentity))
            }
            else -> {
                null
            }
        }
    }
}
