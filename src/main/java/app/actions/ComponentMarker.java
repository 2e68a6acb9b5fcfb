/*
 * Declares no members, so implementing it adds only a type tag.
 */
package app.actions;

public interface ComponentMarker {
}
