package app.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import app.di.AppComponent;
import app.di.DependencyGraph;
import app.di.SessionComponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * What the Hilt view model factory builds view models from: the application component and the
 * activity-retained component of the screen that asks. It is Hilt's builder of the view-model
 * component (the graph takes neither the saved state handle nor the lifecycle).
 */
public final class FragmentCoachBinding implements ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final SessionComponent sessionComponent;

    public FragmentCoachBinding(AppComponent appComponent, SessionComponent sessionComponent) {
        this.appComponent = appComponent;
        this.sessionComponent = sessionComponent;
    }

    @Override
    public FragmentCoachBinding savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public FragmentCoachBinding viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public DependencyGraph build() {
        return new DependencyGraph(appComponent, sessionComponent);
    }
}
