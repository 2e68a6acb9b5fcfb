/*
 * Posts email schedule and cancel requests with an Authorization header. Both paths are relative
 * to the base URL. Neither method returns a body, so non-2xx statuses throw HttpException from the
 * suspend call.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient

import com.dalrivo.technologies.Draleto.refactor.data.remote.models.CaloriesTrackingBenefitsAndReviewsRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.CancelMailingDraletoRequest
import retrofit2.http.Body as a_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2

interface MailingDraletoApi {

    @o_2("schedule/")
    suspend fun postCalorieTrackingBenefitsAndReviews(
        @a_2 body: CaloriesTrackingBenefitsAndReviewsRequest,
        @i_2("Authorization") token: String
    )

    @o_2("cancel/")
     suspend fun postCancelEmailscheduled(@a_2 bodu: CancelMailingDraletoRequest,
                @i_2("Authorization") token: String
     )

}
