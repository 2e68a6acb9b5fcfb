package com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient

import cm.Q_2
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PurchaseRequest
import fm.a_2
import fm.i_2
import fm.o_2
import fm.s_2

interface RenevueDraletoApi {
    /**
     * The reply is typed Any, so no response shape is enforced.
     */
    @o_2("/api/v1/users/{userId}/purchases/play-store")
    suspend fun postPurchase(
        @i_2("Authorization") authorization: String,
        @s_2("userId") userId: String,
        @a_2  body: PurchaseRequest
    ): Q_2<Any>
}
