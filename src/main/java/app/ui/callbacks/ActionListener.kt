package app.ui.callbacks

/** What a plan page's host hears from the plan rows' clicks (ClickHandler, DeferredAction). */
interface ActionListener {
    fun onClose()
    fun setExpanded(expanded: Boolean)
    fun onDataLoaded()
}
