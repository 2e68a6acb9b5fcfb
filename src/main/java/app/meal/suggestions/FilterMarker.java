/*
 * Empty marker interface with no members.
 */
package app.meal.suggestions;

public interface FilterMarker {}
