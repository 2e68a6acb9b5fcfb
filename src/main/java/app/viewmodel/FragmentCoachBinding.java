package app.viewmodel;

import app.di.AppComponent;
import app.di.SessionComponent;

/**
 * What the Hilt view model factory builds view models from: the application component and the
 * activity-retained component of the screen that asks.
 */
public final class FragmentCoachBinding {
    public final AppComponent appComponent;
    public final SessionComponent sessionComponent;

    public FragmentCoachBinding(AppComponent appComponent, SessionComponent sessionComponent) {
        this.appComponent = appComponent;
        this.sessionComponent = sessionComponent;
    }
}
