package app.meals.ui

/**
 * Whether the coach screen's side drawer is open (app/drawer: DrawerSheetContent,
 * SettleDrawerState and the offset animations read it; null counts as closed).
 */
enum class DrawerValue {
    OPEN,
    CLOSED
}
