package com.zalvotor.android.individual.gov.service.issue_iqama.add_details
