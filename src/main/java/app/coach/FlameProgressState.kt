package app.coach

/**
 * What the flame progress animation (app.animatedtext.FlameProgressAnimation) is started from: the
 * time its progress began, in epoch seconds (null: it begins now). Reading: the one member the
 * animation reads; no file writes it.
 */
data class FlameProgressState(val startSeconds: Long? = null)
