package com.zalvotor.android.individual.gov.service.visa.exit_re_entry.details
