/*
 * Posts a sign-up event body with an Authorization header. With no return type, the suspend call
 * throws HttpException on non-2xx statuses.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.dataclass.SignUpEventBody
import retrofit2.http.Body as a_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2

interface DraletoEventsApiClient {
    @o_2("/api/v1/events")
    suspend fun saveEvent(
        @i_2("Authorization") token: String,
        @a_2  request: SignUpEventBody,
    )

}
