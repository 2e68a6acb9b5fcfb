package app.sheets

/** An information sheet: its title and text, closed by its button (ClickHandler kind 12). */
class InfoBottomSheet : TextBottomSheet() {
    override val closeKind: Int get() = 12
}
