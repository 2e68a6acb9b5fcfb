package app.calories;

/**
 * Implements z1.a_2 and adds no members of its own.
 */
public final class EmptyCallback implements z1.a_2 {
}
