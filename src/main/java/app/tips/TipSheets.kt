package app.tips

import app.sheets.TextBottomSheet

/** A tip's details: its title and text, closed by its button (ClickHandler kind 21). */
class DetailsSheet : TextBottomSheet() {
    override val closeKind: Int get() = 21
}

/** A tip's notice: its title and text, closed by its button (ClickHandler kind 22). */
class NoticeSheet : TextBottomSheet() {
    override val closeKind: Int get() = 22
}

/** A tip's summary: its title and text, closed by its button (ClickHandler kind 23). */
class SummarySheet : TextBottomSheet() {
    override val closeKind: Int get() = 23
}
