package com.zalvotor.android.individual.gov.service.passport.renew.review
