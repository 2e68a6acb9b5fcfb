package app.composelambda

import androidx.compose.runtime.Composable

/** A sheet's composable content under its group [key] ([tracked] as compiled lambdas are): draws [content]. */
@Suppress("UNUSED_PARAMETER")
fun ComposableContent(key: Int, content: @Composable () -> Unit, tracked: Boolean): @Composable () -> Unit = content
