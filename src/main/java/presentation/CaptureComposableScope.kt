/*
 * Scope given to captured content, and calling capture starts the bitmap snapshot.
 */
package presentation

data class CaptureComposableScope(val capture: () -> Unit)
