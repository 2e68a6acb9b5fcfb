package subscription

import kotlinx.coroutines.CoroutineScope

/**
 * Sends the subscription survey's answer (LambdaDispatcher 6): the picked option's text and the
 * "other" text. [completion] is the continuation slot the decompiled callers fill with null.
 */
class SendSurveyAnswerTask(
    private val viewModel: SubscriptionViewModel,
    private val answer: String,
    private val comment: String?,
    @Suppress("unused") private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendSurveyAnswer(answer, comment)
    }
}
