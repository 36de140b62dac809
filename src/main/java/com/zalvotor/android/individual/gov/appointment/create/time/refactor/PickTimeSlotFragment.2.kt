package com.zalvotor.android.individual.gov.appointment.create.time.refactor
