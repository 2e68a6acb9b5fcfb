package app.observers

import android.view.View

/**
 * A letter-by-letter animation (AnimationUpdateHandler variant 2): [holder] holds the view the letters
 * are drawn in; each animation frame redraws that view's parent.
 */
class LetterSequenceState(@JvmField val holder: LetterHolder)

/** The view a letter sequence is drawn in. */
class LetterHolder(@JvmField val view: View)
