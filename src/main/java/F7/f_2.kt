package F7

/**
 * Helpers the minifier merged into one class (F7.f_2); a draws a chat part card, h0 is Kotlin's stackTraceToString, as the
 * SDK code copied into DispatchCallback logs a failed request with it.
 */
object f_2 {
    @JvmStatic
    fun h0(throwable: Throwable): String = throwable.stackTraceToString()

    /** A chat part card (WidgetPagerLambda kind 1) in compiled form: [item]'s content, a tap handed to [handler]. */
    @JvmStatic
    fun a(item: mf.O_2, handler: app.meals.ui.K_2, composer: androidx.compose.runtime.Composer, changed: Int) =
        ui.widgets.chatPartCard(item, item.content, handler, composer, changed)
}
