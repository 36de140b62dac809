/*
 * Names LogoutManager as a type token; Binding12 and Binding13 tokens name the same type.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class Binding11LogoutManagerType : TypeReference<LogoutManager>()
