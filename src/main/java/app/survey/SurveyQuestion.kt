package app.survey

import androidx.annotation.Keep

/**
 * A question of the short surveys shown after a purchase or during the onboarding: its [id], the
 * [question] text, its [questionType] ("closed": pick among [options]; any other type: a written
 * answer).
 */
@Keep
data class SurveyQuestion(
    val id: String,
    val question: String,
    val questionType: String,
    val options: List<String> = emptyList(),
)
