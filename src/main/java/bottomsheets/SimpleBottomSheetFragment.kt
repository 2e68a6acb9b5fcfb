package bottomsheets

import app.plainscreens.MessageSheet

/**
 * A plain sheet as ActionDispatcher kind 1 uses it (it closes it); no file tells its content, so it
 * shows the values it was given, as the other plain screens do.
 */
class SimpleBottomSheetFragment : MessageSheet(0)
