package com.zalvotor.android.individual.my_services.digital_cards.cards

const val NO_IMAGE = -1
