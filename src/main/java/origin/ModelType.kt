package origin

import java.io.Serializable

/** Where a food was opened from (the origin name the screens log, e.g. "plan" or "Voice"). */
data class ModelType(
    val value: String,
) : Serializable
