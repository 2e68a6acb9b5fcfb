/*
 * Declares authenticated calls that create and read a family group, read a user's subscription and
 * family, look up invite metadata, and add or remove members. Families and members are addressed
 * by Int ids, and users by String ids.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient

import retrofit2.Response

import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaMetadataResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaRequest
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.PriveRiaRemote
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.PriveRiaSubscriptionResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.InsertNewFamilyMemberRequest

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PriveRiaApi {

    @POST("/api/v1/families")
    suspend fun createPriveRia(
        @Header("Authorization") token: String, @Body
        createPriveRiaRequest: CreatePriveRiaRequest
    ): Response<PriveRiaRemote>

    @GET("/api/v1/families/{familyId}")
    suspend fun fetchFamilies(
        @Header("Authorization") token: String, @Path("familyId") familyId: Int
    ): Response<PriveRiaRemote>

    @GET("/api/v1/users/{userID}/subscription")
    suspend fun fetchSubscription(
        @Header("Authorization") token: String,
        @Path("userID") userId: String,
    ): Response<PriveRiaSubscriptionResponse>

    @GET("/api/v1/users/{userID}/family")
    suspend fun fetchFamilySubscription(
        @Header("Authorization") token: String,
        @Path("userID") userId: String,
    ): Response<PriveRiaRemote>


    /**
     * inviteCode is sent as a query parameter, so a metadata lookup needs both the family id and
     * that code.
     */
    @GET("/api/v1/families/{familyId}/metadata")
    suspend fun fetchPriveRiaMetadata(
        @Header("Authorization") token: String,
        @Path("familyId") familyId: Int,
        @Query("inviteCode") inviteCode: String
    ): Response<CreatePriveRiaMetadataResponse>

    /**
     * The order of parameters in the signature has no effect on the request, because the body and
     * path value are matched by annotation.
     */
    @POST("/api/v1/families/{familyId}/members")
    suspend fun insertNewMember(
        @Header("Authorization") token: String,
        @Body insertNewFamilyMemberRequest: InsertNewFamilyMemberRequest,
        @Path("familyId") familyId: Int,
    ) : Response<PriveRiaRemote>


    /**
     * Path values match by name, not position, so memberID comes first in the signature even
     * though familyID comes first in the URL.
     */
    @DELETE("/api/v1/families/{familyID}/members/{memberID}")
    suspend fun deleteFamilyMember(
        @Header("Authorization") token: String,
        @Path("memberID") memberID: Int,
        @Path("familyID") familyID: Int,
    ): Response<Any>

    /**
     * The Any response type fixes no model for the body, so callers get only the status and
     * whatever the converter yields.
     */
    @DELETE("/api/v1/families/{id}")
    suspend fun deleteFamily(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Response<Any>

}
