/*
 * Top-level constant equal to the 0.75 factor RelativeImageView applies to shortened heights.
 */
package com.zalvotor.android.individual.common.picker.view

const val HEIGHT_PERCENTAGE = 0.75
