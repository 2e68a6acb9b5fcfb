package Pg

/** Told when a link in the nutrition label's text is tapped, with the link's address. */
fun interface WeekAction {
    fun onLinkClick(url: String)
}
