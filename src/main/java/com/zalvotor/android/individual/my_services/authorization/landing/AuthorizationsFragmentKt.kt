package com.zalvotor.android.individual.my_services.authorization.landing
