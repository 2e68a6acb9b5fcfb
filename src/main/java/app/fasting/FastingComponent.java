/*
 * An empty interface with no members, so implementing it requires nothing.
 */
package app.fasting;

public interface FastingComponent {
}
