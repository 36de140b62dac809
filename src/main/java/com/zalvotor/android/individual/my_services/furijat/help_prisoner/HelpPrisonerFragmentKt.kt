package com.zalvotor.android.individual.my_services.furijat.help_prisoner
