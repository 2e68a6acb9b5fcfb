package app.plan.ui

/**
 * The holder TabSelectListener moves between the day's three dashboard pages: the image row whose
 * pager the three dots mark (ImageRowViewHolder, its showFirstActive..showThirdActive).
 */
typealias DayTabsController = ImageRowViewHolder
