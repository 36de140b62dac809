package com.zalvotor.android.individual.vehicles
