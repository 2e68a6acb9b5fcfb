package app.sheets

/** A hint sheet: its title and text, closed by its button (ClickHandler kind 13). */
class HintBottomSheet : TextBottomSheet() {
    override val closeKind: Int get() = 13
}
