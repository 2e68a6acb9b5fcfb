package app.popup

/**
 * The pieces of a popup a click builds (ClickDispatcher kind 16, the team info popup): the window,
 * the inflater and the content view, kept while the popup is set up.
 */
class ListenerHolder {
    var popupWindow: Any? = null
    var inflater: Any? = null
    var contentView: Any? = null
}
