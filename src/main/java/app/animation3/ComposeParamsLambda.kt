package app.animation3

import androidx.compose.runtime.Composable
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import app.util3.LoggedDaysStreakNotification
import app.util3.PerfectDayStreakNotification

/**
 * Recomposes one of two badge contents that share the same parameters;
 * [variant] selects which one.
 */
internal class ComposeParamsLambda {
    /**
     * Variant 0 shows the logged-days streak banner and any other value the perfect-day one, both
     * with the same two counts (the minified names had merged them with the precondition helpers;
     * which variant is which is a reading).
     */
    @Composable
    operator fun invoke() {
        when (this.variant) {
            0 -> {
                LoggedDaysStreakNotification(
                    this.composeParams,
                    this.size,
                    this.margin
                )
            }
            else -> {
                PerfectDayStreakNotification(
                    this.composeParams,
                    this.size,
                    this.margin
                )
            }
        }
    }

    private val variant: Int


    private val composeParams: ComposeParams


    private val size: Int


    private val margin: Int

    /**
     * Unlike the other content holders here, the caller passes the variant explicitly.
     */
    constructor(
        composeParams: ComposeParams,
        size: Int,
        margin: Int,
        changed: Int,
        variant: Int
    ) : super() {
        this.variant = variant
        this.composeParams = composeParams
        this.size = size
        this.margin = margin
    }
}
