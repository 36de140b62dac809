/*
 * Type token that lets Kodein look up String bindings by type.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import org.kodein.di.TypeReference

class StringType : TypeReference<String>()
