package app.ui.callbacks3

import javax.inject.Inject

/**
 * The screen helper UserTextLoader is built with. The loader only takes it; no code calls a member
 * of it yet, so it holds nothing but its injectable constructor.
 */
class ScreenHelper @Inject constructor()
