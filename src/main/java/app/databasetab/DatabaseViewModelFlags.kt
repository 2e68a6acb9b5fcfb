package app.databasetab

import app.database.DatabaseViewModel

/*
 * A flag of the food database's view model that the days sheet's drag selection writes
 * (SingleDaySelection clears it when a long press turns into a drag), kept here until
 * DatabaseViewModel carries it itself (asked of its owner; a member of that name then takes
 * precedence). Nothing in the tree reads it: a stored flag, false by default (reading).
 */
private val allowPublicFlags = java.util.WeakHashMap<DatabaseViewModel, Boolean>()

/** Whether the view model's public flag is set; false until written. */
val DatabaseViewModel.allowPublicFlag: Boolean
    get() = synchronized(allowPublicFlags) { allowPublicFlags[this] ?: false }

/** Stores the public flag. */
fun DatabaseViewModel.setAllowPublicFlag(allowed: Boolean) {
    synchronized(allowPublicFlags) { allowPublicFlags[this] = allowed }
}
