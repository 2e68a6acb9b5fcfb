package app.ui.compose

import androidx.compose.ui.Modifier

/**
 * A pane's content and the modifier it is laid out with (ComposeContentLambda2 kind 11 draws it in a
 * padded box titled for accessibility); [content] is a composable lambda in compiled form.
 */
class PaddedPaneContent(val modifier: Modifier, val content: Any?)

/** A composable lambda in compiled form, as ComposeContentLambda2 kind 11 calls a pane's content. */
typealias ComposableLambdaHolder = b1.c_2
