/*
 * Single-method callback that receives an event's arguments as a varargs array.
 */
package app.events;

public interface Callback2 {
    void call(Object... args);
}
