package app.meal

import javax.inject.Inject

/**
 * A dependency RechangeViewModel (the meal suggestions screen) is built with and keeps as
 * regularItemRepository; no recovered code calls a member of it, so it holds only its injectable
 * constructor.
 */
class IteratorWrapper @Inject constructor()
