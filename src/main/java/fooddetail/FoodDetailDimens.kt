package fooddetail

/** The food detail header's dimensions; [spacing] is read and not used (ComposeContentLambda kind 5). */
object FoodDetailDimens {
    val spacing: Float = 0f
}
