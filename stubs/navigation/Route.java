// Navigation 3's NavKey under the readable name the import-data flow gives its screen keys
// (navigation.Route): l5.l, the key the screens implement, extends it, so a back stack of those
// screens is an array of Routes.
package navigation;

public interface Route extends androidx.navigation3.runtime.NavKey {
}
