// Stands in for navigation3's androidx.navigation3.runtime.NavKey under the name the minifier left
// (l5.l): the screen keys of the import-data and progress flows implement it, and a NavBackStack holds
// them, so it is the real NavKey (through navigation.Route, the name the import flow casts its keys to) with
// nothing added.
package l5;

public interface l extends navigation.Route {
}
