/*
 * A one-method contract for types that report a String label, whose format is left to
 * implementers.
 */
package app.locale;

public interface Labelled {
    String getLabel();
}
