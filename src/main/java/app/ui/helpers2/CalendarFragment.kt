package app.ui.helpers2

import javax.inject.Inject

/**
 * A dependency RechangeViewModel (the meal suggestions screen) is built with and keeps as
 * appContext; no recovered code calls a member of it, so it holds only its injectable constructor.
 */
class CalendarFragment @Inject constructor()
