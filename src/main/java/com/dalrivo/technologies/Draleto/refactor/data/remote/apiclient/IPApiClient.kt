/*
 * Fetches IP lookup data with a key query parameter. The relative json/ path resolves under the
 * base URL's path.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient

import retrofit2.Response as Q_2
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.IpApiClientResponse
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

interface IPApiClient {
    @f_2("json/")
    suspend fun fetchIPApi(
        @t_2("key") key: String
    ): Q_2<IpApiClientResponse>

}
