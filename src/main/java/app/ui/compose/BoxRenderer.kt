package app.ui.compose

import androidx.compose.runtime.Composer

/**
 * Draws one value in compiled form (ComposableLambdaDispatcher kind 1, its restart block, hands it
 * an image request's current drawable). Each renderer decides what it draws.
 */
fun interface BoxRenderer<T> {
    fun Render(value: T, composer: Composer, changed: Int)
}
