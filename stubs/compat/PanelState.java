// Stands in for AppCompatDelegateImpl.PanelFeatureState (package-private in appcompat) as the
// minifier left it: one window panel (options menu and the like), its menu and its view.
package compat;

import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;

public final class PanelState {
    public final int featureId;
    public MenuBuilder menu;
    public ViewGroup decorView;
    public boolean isPrepared;
    public boolean isHandled;
    public boolean isOpen;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
