package slider

/**
 * The timing the meal suggestions' calorie range slider (com.bumptech.glide.d_2.a) remembers for
 * its finish callback (Eh.n_2): two durations in milliseconds, built as (500, 500) by the one caller.
 */
data class SliderTiming(
    val firstMillis: Long,
    val secondMillis: Long,
)
