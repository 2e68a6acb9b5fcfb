/*
 * Provides five shared composable content blocks, one per case id, exposed as companion constants.
 * The three-argument invoke takes calls that arrive as (argument, composer, changed flags) and
 * routes them to the one-argument composable invoke, which switches on caseId to choose what to
 * draw.
 */
package app.databasetab

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.FitiaColors
import com.dalrivo.technologies.Draleto.R

internal class FoodComposeLambda(
    private val caseId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /** Compiled form: ComposableLambdaImpl calls its block with (arg1, composer, changed). */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Wrapping the one-argument overload in a composable lambda lets it be called through the
        // three-argument shape with the supplied Composer and Int; p2 and p3 must be exactly those
        // types or the casts throw.
        val body: @Composable (Any?) -> Unit = { invoke(it) }
        @Suppress("UNCHECKED_CAST")
        (body as Function3<Any?, Composer, Int, Unit>).invoke(p1, p2 as Composer, p3 as Int)
        return Unit
    }

    companion object {
        @JvmField val PRIMARY = FoodComposeLambda(0)
        @JvmField val SECONDARY = FoodComposeLambda(1)
        @JvmField val TERTIARY = FoodComposeLambda(2)
        @JvmField val SINGLE = FoodComposeLambda(3)
        @JvmField val STANDALONE = FoodComposeLambda(4)
    }

    @Composable
    operator fun invoke(arg1: Any?) {
        when (caseId) {
            // PRIMARY and SECONDARY draw the same thing; arg1 must be a composable with no
            // parameters, or the cast fails.
            0, 1 -> {
                // Decoration box: lays out the inner text field in a vertically centered row.
                @Suppress("UNCHECKED_CAST")
                val content = arg1 as @Composable () -> Unit

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) { content() }
            }
            2 -> {
                Text(
                    text = stringResource(R.string.ejemplo_sin_token),
                    color = FitiaColors.onPrimary,
                    fontSize = 18.sp,
                )
            }
            // SINGLE gives 16 dp of vertical space, while any id other than 0 to 3, including
            // STANDALONE's 4, falls to the 30 dp spacer.
            3 -> {
                Spacer(Modifier.height(16.dp))
            }
            else -> {
                Spacer(modifier = Modifier.height(30.dp))
            }
        }
    }
}
