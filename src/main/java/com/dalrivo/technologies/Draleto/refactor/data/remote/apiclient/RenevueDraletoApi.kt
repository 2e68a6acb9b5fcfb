/*
 * Posts a Play Store purchase for a user. The response body type is Any, so the converter yields
 * an untyped value whose shape the interface does not fix.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient

import retrofit2.Response as Q_2
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PurchaseRequest
import retrofit2.http.Body as a_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2

interface RenevueDraletoApi {
    @o_2("/api/v1/users/{userId}/purchases/play-store")
    suspend fun postPurchase(
        @i_2("Authorization") authorization: String,
        @s_2("userId") userId: String,
        @a_2  body: PurchaseRequest
    ): Q_2<Any>
}
