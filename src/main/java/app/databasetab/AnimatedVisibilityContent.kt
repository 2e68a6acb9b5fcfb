/*
 * Shows the loaded Lottie composition as an item card inside an AnimatedVisibility scope. The card
 * gets a remembered FinalProgressGetter rather than a plain float, so the progress state is read
 * each time the card calls it, not once when this content composes.
 */
package app.databasetab

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.recipe.detail.MinImageHeight

/** Inhalt der AnimatedVisibility: zeigt die Animation mit dem gemerkten Endfortschritt an. */
class AnimatedVisibilityContent(
    val visibleState: com.airbnb.lottie.compose.LottieCompositionResult,
    val finalProgressDelegate: androidx.compose.runtime.MutableFloatState,
    val index: Int,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // The two branches differ only in the index passed to FinalProgressGetter, and that getter
        // returns the same value for every index.
        when (index) {
            0 -> {
                val minHeight = MaxPeekHeight
                // The cast to a non-null LottieComposition throws while the result holds no
                // composition, so this content needs loading to have succeeded.
                ItemCardContent(
                    itemState = visibleState.value as com.airbnb.lottie.LottieComposition,
                    expansionProgressProvider = remember { FinalProgressGetter(finalProgressDelegate, 0) },
                    modifier = c_2.j(
                            c_2.w(Modifier, 1f), 0.0f, 53f, 1
                        ),
                )
            }
            else -> {
                val minHeight = MinImageHeight
                ItemCardContent(
                    itemState = visibleState.value as com.airbnb.lottie.LottieComposition,
                    expansionProgressProvider = remember { FinalProgressGetter(finalProgressDelegate, 1) },
                    modifier = c_2.j(
                            c_2.w(Modifier, 1f), 0.0f, 53f, 1
                        ),
                )
            }
        }
    }
}
