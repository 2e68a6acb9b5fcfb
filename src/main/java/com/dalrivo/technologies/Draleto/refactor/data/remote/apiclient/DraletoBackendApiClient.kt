/*
 * Declares authenticated REST calls for a user's check-ins, keyed by date, and for that user's
 * phases. Each path starts with a slash, so Retrofit resolves it from the host root and drops any
 * path on the base URL.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient

import retrofit2.Response

import com.dalrivo.technologies.Draleto.refactor.data.remote.models.fitiabackend.checkin.CheckInResponseDTO
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.fitiabackend.checkin.CreateCheckInRequestDTO
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.phases.CreatePhaseDTO
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.phases.PhaseDTO

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface DraletoBackendApiClient {


    /**
     * Create and update share CreateCheckInRequestDTO as their body. Create posts to the
     * collection, while update puts to the entry under {date}.
     */
    @POST("/api/v1/users/{userID}/check-in")
    suspend fun createCheckIn(
        @Header("Authorization") token: String,
        @Path("userID") userId: String,
        @Body request: CreateCheckInRequestDTO
    ): Response<CheckInResponseDTO>

    @GET("/api/v1/users/{userID}/check-in")
    suspend fun getAllCheckIn(
        @Header("Authorization") token: String,
        @Path("userID") userId: String,
    ): Response<List<CheckInResponseDTO>>

    /**
     * The date is passed as a plain string and inserted URL-encoded into the path. Its format is
     * not checked here and must match what the server expects.
     */
    @GET("/api/v1/users/{userID}/check-in/{date}")
    suspend fun getCheckInByDate(
        @Header("Authorization") token: String,
        @Path("userID") userId: String,
        @Path("date") date: String
    ): Response<CheckInResponseDTO>

    /**
     * Uses the same {date} path as get and update, so all three address the same entry.
     */
    @DELETE("/api/v1/users/{userID}/check-in/{date}")
    suspend fun deleteCheckIn(
        @Header("Authorization") token: String,
        @Path("userID") userId: String,
        @Path("date") date: String,
    ): Response<CheckInResponseDTO>

    @PUT("/api/v1/users/{userID}/check-in/{date}")
    suspend fun updateCheckIn(
        @Header("Authorization") token: String,
        @Path("userID") userId: String,
        @Path("date") date: String,
        @Body request: CreateCheckInRequestDTO
    ): Response<CheckInResponseDTO>


    ///Phase///

    @POST("/api/v1/users/{userID}/phases")
    suspend fun craetePhase(
        @Header("Authorization") token: String,
        @Path("userID") userId: String,
        @Body request: CreatePhaseDTO
    ): Response<PhaseDTO>

    /**
     * Returns every phase of the user as a list. Phases are created through the POST on the same
     * path.
     */
    @GET("/api/v1/users/{userID}/phases")
    suspend fun getAllPhases(
        @Header("Authorization") token: String,
        @Path("userID") userId: String,
    ): Response<List<PhaseDTO>>
}
