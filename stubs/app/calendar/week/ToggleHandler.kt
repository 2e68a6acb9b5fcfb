// A switch's onCheckedChange function as the decompiled toggle code casts it (package
// app.calendar.week): called with the new checked state.
package app.calendar.week

typealias ToggleHandler = (Boolean) -> Unit
