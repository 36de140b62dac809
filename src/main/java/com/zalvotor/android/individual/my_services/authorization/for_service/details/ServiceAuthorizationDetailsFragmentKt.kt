package com.zalvotor.android.individual.my_services.authorization.for_service.details
