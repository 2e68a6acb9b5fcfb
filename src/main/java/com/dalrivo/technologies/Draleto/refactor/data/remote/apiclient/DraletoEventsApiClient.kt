package com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.dataclass.SignUpEventBody
import fm.a_2
import fm.i_2
import fm.o_2

interface DraletoEventsApiClient {
    /**
     * No return type, so nothing from the reply reaches the caller.
     */
    @o_2("/api/v1/events")
    suspend fun saveEvent(
        @i_2("Authorization") token: String,
        @a_2  request: SignUpEventBody,
    )

}
