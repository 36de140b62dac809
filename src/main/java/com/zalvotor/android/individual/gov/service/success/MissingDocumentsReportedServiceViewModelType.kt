/*
 * Type token that keeps the projected type ServiceSuccessViewModel<out Transaction> intact despite
 * erasure, for use as a Kodein key.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction
import org.kodein.di.TypeReference

class MissingDocumentsReportedServiceViewModelType :
    TypeReference<ServiceSuccessViewModel<out Transaction>>()
