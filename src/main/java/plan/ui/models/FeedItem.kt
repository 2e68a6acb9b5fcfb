package plan.ui.models

import androidx.annotation.DrawableRes

/**
 * One banner of the plan's banner carousel (the meal plan builder's and the account banners): its
 * type (what the banner is about, e.g. "starts in", "shopping List", "track_calories_tutorial",
 * "SUBSCRIPTION_CANCELLED", "GEASS_TRACKER"), its title and description, the end margin of its icon
 * in dp, the icon and the action button's text.
 */
data class FeedItem(
    val type: String,
    val title: String,
    val description: String,
    val marginEnd: Int,
    @DrawableRes val iconRes: Int,
    val buttonText: String = "",
) {
    /** The banner's id: its type names it (one banner of each type is shown). */
    val id: String get() = type

    /**
     * The banner as the carousel builds it: buttonText may be null, and defaultsMask says which
     * arguments take their default (bit 0x20: the button's text; bit 0x40: the last, fixed
     * argument of the compiled call, which has no other value).
     */
    constructor(
        type: String,
        title: String,
        description: String,
        marginEnd: Int,
        @DrawableRes iconRes: Int,
        buttonText: String?,
        defaultsMask: Int,
    ) : this(type, title, description, marginEnd, iconRes,
        if (defaultsMask and 0x20 != 0 || buttonText == null) "" else buttonText)
}
