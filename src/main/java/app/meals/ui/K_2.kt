package app.meals.ui

/** What the coach chat does with a tapped part card (WidgetPagerLambda kinds 1-2 hand it to each card). */
fun interface K_2 {
    fun a(part: Any?)
}
