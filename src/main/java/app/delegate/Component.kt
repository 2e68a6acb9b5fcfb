package app.delegate

/** A part of a component bundle (its main or extra component). */
interface Component
