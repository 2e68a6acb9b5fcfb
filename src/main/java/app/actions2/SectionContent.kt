package app.actions2

import androidx.compose.runtime.Composer

/**
 * A section of a screen that draws itself from one value (ComposableLambdaDispatcher kind 13, its
 * restart block): [Render] in the compiled form the dispatcher calls it in. What the value is, no
 * file tells; each section reads it as it needs.
 */
interface SectionContent {
    fun Render(value: Any?, composer: Composer, changed: Int)
}
