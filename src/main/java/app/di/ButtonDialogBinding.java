package app.di;

import android.app.Application;

import app.AppHolder;

/**
 * Supplies the application component to the application's ComponentManager. Nothing is built
 * until the manager first asks for it, so the application is fully constructed by then.
 */
public final class ButtonDialogBinding {
    public final Application application;

    public ButtonDialogBinding(Application application) {
        this.application = application;
    }

    /**
     * Each call builds a new component; ComponentManager calls it once and keeps the result.
     */
    public Object get() {
        return new AppComponent(new AppHolder(this.application));
    }
}
