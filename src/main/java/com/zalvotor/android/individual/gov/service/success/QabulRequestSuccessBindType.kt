/*
 * Kodein type token that keeps the full QabulRequestSuccessViewModel type for use as a binding
 * key.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.my_services.qabul_requests.success.QabulRequestSuccessViewModel
import org.kodein.di.TypeReference

class QabulRequestSuccessBindType : TypeReference<QabulRequestSuccessViewModel>()
