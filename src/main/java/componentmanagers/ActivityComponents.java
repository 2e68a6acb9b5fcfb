package componentmanagers;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.ActivityComponent;
import app.di.AppComponent;
import app.di.SessionComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import generated.ComponentInjectable;

/**
 * Hilt's ActivityComponentManager under the name the minifier left (componentmanagers.ActivityComponents
 * under its readable name): builds the activity's component as Hilt_BaseActivity does, from the
 * application's AppComponent and an activity-retained SessionComponent kept in a view model, with
 * the saved-state holder beside it.
 */
public class ActivityComponents implements GeneratedComponentManager<Object> {
    private final ComponentActivity activity;
    private final Object componentLock = new Object();
    private volatile ActivityComponent component;

    public ActivityComponents(Activity activity) {
        this.activity = (ComponentActivity) activity;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    if (!(activity.getApplication() instanceof ComponentInjectable)) {
                        throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. Found: "
                                + activity.getApplication().getClass());
                    }
                    component = new ActivityComponent(appComponent(), retained().sessionComponent);
                }
            }
        }
        return component;
    }

    /** The saved-state holder of this activity's retained component. */
    public ExtrasHolder extrasHolder() {
        return retained().extrasHolder;
    }

    /** The kind of saved-state holder the retained component keeps. */
    protected ExtrasHolder newExtrasHolder() {
        return new ExtrasHolder();
    }

    private AppComponent appComponent() {
        return (AppComponent) ((ComponentInjectable) activity.getApplication()).generatedComponent();
    }

    private RetainedHolder retained() {
        AppComponent appComponent = appComponent();
        return new ViewModelProvider(activity.getViewModelStore(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
                return (T) new RetainedHolder(new SessionComponent(appComponent), newExtrasHolder());
            }
        }).get(RetainedHolder.class);
    }

    /** Keeps the activity-retained component and its saved-state holder across configuration changes. */
    public static final class RetainedHolder extends ViewModel {
        public final SessionComponent sessionComponent;
        public final ExtrasHolder extrasHolder;

        public RetainedHolder(SessionComponent sessionComponent, ExtrasHolder extrasHolder) {
            this.sessionComponent = sessionComponent;
            this.extrasHolder = extrasHolder;
        }
    }
}
