package com.zalvotor.android.individual.gov.appointment.update
