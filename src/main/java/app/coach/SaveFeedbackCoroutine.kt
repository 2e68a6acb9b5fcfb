/*
 * Sends feedback for a chat through the data service, with an empty source when unset.
 */
package app.coach

internal suspend fun saveFeedback(
    viewModel: CoachViewModel,
    chatId: Long,
    feedbackMessage: String,
) {
    viewModel.dataSync.service.sendFeedback(
        chatId, feedbackMessage, viewModel.source ?: ""
    )
}
