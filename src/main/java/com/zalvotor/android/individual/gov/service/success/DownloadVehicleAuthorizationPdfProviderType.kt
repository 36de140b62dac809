/*
 * Names DownloadVehicleAuthorizationPdf as a reusable Kodein type token, fixing the generic
 * argument in a subclass.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.vehicles.authorization.issue.success.DownloadVehicleAuthorizationPdf
import org.kodein.di.TypeReference

class DownloadVehicleAuthorizationPdfProviderType :
    TypeReference<DownloadVehicleAuthorizationPdf>()
