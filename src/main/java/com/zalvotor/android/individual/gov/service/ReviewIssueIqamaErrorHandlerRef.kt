/*
 * Captures the ErrorHandler type so that Kodein can resolve it by type.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

internal class ReviewIssueIqamaErrorHandlerRef : TypeReference<ErrorHandler>()
