package com.zalvotor.android.individual.gov.service.passport.issue.review
