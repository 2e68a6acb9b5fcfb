package app.lazylist;

/**
 * Written from ExposedSettingsState's constructor (no file declares it): told each time the dragged
 * key changes (the key when a drag starts, null when it stops).
 */
public interface ChartDrawBlock {
   void onDraggedKeyChanged(String key);
}
