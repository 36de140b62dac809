package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review
