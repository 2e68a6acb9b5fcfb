package app.fasting

/** The fasting history chart's bar under the package the history screen's observer names it by. */
typealias FastingHistoryItem = fasting.FastingHistoryItem
