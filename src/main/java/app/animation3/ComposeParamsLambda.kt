package app.animation3

import androidx.compose.runtime.Composable
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import app.util3.checkNonNegative
import app.util3.checkStateWithArgs

/**
 * Recomposes one of two badge contents that share the same parameters;
 * [variant] selects which one.
 */
internal class ComposeParamsLambda {
    /**
     * Variant 0 calls checkNonNegative and any other value calls checkStateWithArgs, both with the
     * same size and margin.
     */
    @Composable
    operator fun invoke() {
        when (this.variant) {
            0 -> {
                checkNonNegative(
                    cp = this.composeParams,
                    sizeDp = this.size,
                    margin = this.margin
                )
            }
            else -> {
                checkStateWithArgs(
                    cp = this.composeParams,
                    size = this.size,
                    margin = this.margin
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
