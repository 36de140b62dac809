package com.zalvotor.android.individual.otp.verification
