/*
 * Empty abstract base type, usable only through subclasses.
 */
package app.coroutines;

public abstract class SealedResult {
}
