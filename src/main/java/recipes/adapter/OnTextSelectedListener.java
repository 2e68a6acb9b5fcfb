/*
 * A callback with one method for a selected string and one for a cleared string.
 */
package recipes.adapter;

public interface OnTextSelectedListener {
    void onTextSelected(String str);

    void onTextCleared(String str);
}
