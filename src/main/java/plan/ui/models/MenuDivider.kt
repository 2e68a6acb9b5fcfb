package plan.ui.models

/** A thin line between two options of a popup menu. */
object MenuDivider : MenuEntry()
