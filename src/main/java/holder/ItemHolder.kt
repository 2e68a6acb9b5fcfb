package holder

import javax.inject.Inject

/**
 * The item holder the text-to-food view model (TallariaViewModel) is built with. The view model
 * only keeps it; no code calls a member of it yet, so it holds nothing but its injectable
 * constructor.
 */
class ItemHolder @Inject constructor()
