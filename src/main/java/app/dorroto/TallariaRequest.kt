package app.dorroto

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/**
 * The user's feedback on a text-to-food answer, as the feedback sheet builds it (FeedbackClickListener):
 * the input kind ([type]: "Text", "Voice", "Geass"), the rating given (1-5), the comment, the recipe the
 * photo made with its picture and whether the user is subscribed (photo only), the earlier comment and
 * rating, and for text the mode, the text written and the items read from it ("|"-joined).
 */
data class TallariaRequest(
    val type: String?,
    val aiRating: Int?,
    val comentario: String?,
    val item: Recipe?,
    val previousComments: String?,
    val previousRating: Int?,
    val pictureUrl: String?,
    val subscription: Boolean?,
) {
    var mode: String? = null
    var rawText: String? = null
    var itemsText: String? = null
}
