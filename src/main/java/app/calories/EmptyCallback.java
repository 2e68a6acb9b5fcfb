/*
 * Declares no members, so it keeps NestedScrollConnection's default behaviour throughout.
 */
package app.calories;

public final class EmptyCallback implements androidx.compose.ui.input.nestedscroll.NestedScrollConnection {
}
