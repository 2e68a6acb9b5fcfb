package app.ui.callbacks3

import javax.inject.Inject

/**
 * The diet repository RechangeViewModel (the meal suggestions screen) is built with; the view
 * model only keeps it and no recovered code calls a member of it, so it holds only its injectable
 * constructor.
 */
class DietRepository @Inject constructor()
