package com.zalvotor.android.individual.gov.service.passport.update.details
