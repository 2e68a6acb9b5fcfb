/*
 * Polls a remote meal-plan job by id and folds its outcome into the coach chat state. Each call
 * fetches the job once. While the job is pending, the call waits two seconds and launches a fresh
 * call on the view model scope, so successive polls run in separate coroutines rather than in one
 * loop. On completion the job payload becomes chat messages that replace the loading placeholder.
 * On failure, or when the fetch itself fails, the generating flag is cleared and a retry card is
 * built from pendingRequest, which the send paths set before each request.
 */
package app.coach

import androidx.lifecycle.viewModelScope
import chatitems.ChatMessage
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.JobStatus
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.MealPlanMessageResponse
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ReplyResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Polls one meal-plan job until it completes or fails. isGeneratingMealPlan is set on every poll
 * and cleared when polling ends.
 */
internal suspend fun CoachViewModel.pollMealPlanJobContinuation(jobId: Long) {
        _uiState.update { it.copy(isGeneratingMealPlan = true) }
        when (val result = mealPlanRepository.fetchJob(jobId)) {
            is Response.Success -> {
                when (result.data?.status) {
                    JobStatus.PENDING -> {
                        // The wait runs in the current coroutine before the next launch, so each
                        // poll starts at least two seconds after the previous fetch returned.
                        delay(2_000)
                        // Poll again in a fresh coroutine
                        viewModelScope.launch(Dispatchers.IO) { pollMealPlanJobContinuation(jobId) }
                    }
                    JobStatus.COMPLETED -> {
                        // The payload is serialized back to JSON and parsed again as
                        // MealPlanMessageResponse, which converts it into the typed response the
                        // mapper needs.
                        val gson = com.google.gson.Gson()
                        val response = gson.fromJson(
                            gson.toJson(result.data!!.payload),
                            MealPlanMessageResponse::class.java
                        )
                        _uiState.update { state ->
                            val currentMessages = state.messages.toMutableList()
                            // Loading entries are removed first so the placeholder shown during
                            // generation disappears when the plan arrives; replies are sorted by
                            // id so they are mapped in server order.
                            currentMessages.removeIf { it is ChatMessage.Loading }
                            val newMessages = ReplyResponse.mapReplyResponseToUIMessage(
                                response.messages.sortedBy { it.id },
                                isCurrentUserMessage = false,
                                freshResponse = true
                            )
                            // The list passed to insertBeforeDivider, currentMessages, is the one
                            // written into the new state; the call's return value is not used.
                            CoachViewModel.insertBeforeDivider(currentMessages, newMessages)
                            state.copy(
                                messages = currentMessages,
                                isGeneratingMealPlan = false,
                                isLoading = false,
                                showError = false
                            )
                        }
                        return
                    }
                    JobStatus.FAILED -> {
                        _uiState.update { it.copy(isGeneratingMealPlan = false) }
                        // The local copy allows a null check on pendingRequest; when it is null,
                        // polling ends with no retry card.
                        val p = pendingRequest
                        if (p != null) addUpdateCard(ChatMessage.Retry(p))
                        return
                    }
                    else -> return
                }
            }
            is Response.Error -> {
                // A fetch error ends polling and offers the retry card for the last sent request.
                result.failure.printStackTrace()
                _uiState.update { it.copy(isGeneratingMealPlan = false) }
                val p = pendingRequest
                if (p != null) addUpdateCard(ChatMessage.Retry(p))
                return
            }
        }
    }
