/*
 * Final class with no fields or methods beyond the implicit constructor.
 */
package app.coroutines;

public final class Unused {
}
