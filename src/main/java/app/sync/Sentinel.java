package app.sync;

/**
 * Common base for field-less marker singletons; it declares no members of its own.
 */
public abstract class Sentinel {
}
