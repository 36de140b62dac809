/*
 * Type token built on Kodein's TypeReference, so a LogoutManager binding can be declared through
 * this class.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class VehicleDetailsLogoutManagerType : TypeReference<LogoutManager>()
