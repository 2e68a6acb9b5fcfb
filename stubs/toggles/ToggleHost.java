// Stand-in for the toggle pair the minified code left under toggles.ToggleHost: a handler and the
// target whose on/off state the handler sets.
package toggles;

public interface ToggleHost {
    Handler getHandler();

    Object getTarget();

    /** Sets the on/off state of a target. */
    interface Handler {
        void setToggled(Object target, boolean enabled);
    }
}
