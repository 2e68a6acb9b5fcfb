package l0

/**
 * The listener UiCallback's pager-drag form (kind 3) is built with; that callback never calls it and
 * nothing else names it, so it has no members.
 */
class i1_2
