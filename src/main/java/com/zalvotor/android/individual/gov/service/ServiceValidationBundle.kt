package com.zalvotor.android.individual.gov.service

/**
 * One per service-validation container (bound as a singleton in createServiceValidationModule):
 * the validation screens built from that container share this same instance.
 */
class ServiceValidationBundle
