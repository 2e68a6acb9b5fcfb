/*
 * An empty abstract base that leaves getLabel from Labelled to its subclasses.
 */
package app.locale;

public abstract class AbstractStateHolder implements Labelled {}
