package com.zalvotor.android.individual.gov.service.success
