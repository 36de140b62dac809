package com.zalvotor.android.network

import com.zalvotor.android.data.model.FamilyCardPreInfo
import com.zalvotor.android.network.models.FamilyCardPreInfoResponse
import com.zalvotor.android.network.models.toDomain
import com.zenrenex.data.model.Outcome
import okhttp3.Headers

class FamilyCardPreInfoMapper
	: EvdaraIndividualResponseMapper<FamilyCardPreInfoResponse, FamilyCardPreInfo>() {

	// Headers are unused, and this never returns a failure itself; only the response body is
	// converted.
	override suspend fun createWith(
		response: FamilyCardPreInfoResponse,
		headers: Headers,
	) = Outcome.success(response.toDomain())
}
