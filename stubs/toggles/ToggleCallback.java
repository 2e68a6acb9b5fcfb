// Stand-in for the callback the minified code left under toggles.ToggleCallback: something that can be
// switched on and off. Its one implementation, app.holder.TaggedHolder, declares setEnabled itself
// (the minified code dropped the override), so this type only marks that role.
package toggles;

public interface ToggleCallback {
}
