/*
 * Names LogoutManager as a type token, identical in type to Binding11 and Binding12 tokens.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class Binding13LogoutManagerType : TypeReference<LogoutManager>()
