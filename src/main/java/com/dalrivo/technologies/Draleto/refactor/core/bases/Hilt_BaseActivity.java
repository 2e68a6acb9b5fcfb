package com.dalrivo.technologies.Draleto.refactor.core.bases;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import support.ScreenOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.ActivityComponent;
import app.di.AppComponent;
import app.di.SessionComponent;
import app.viewmodel.ViewModelFactories;

import generated.ComponentInjectable;

/**
 * Injection base of every app activity. The activity's component is built on first request from
 * the application component and an activity-retained component, which lives in a view model so
 * that it outlives configuration changes. Members are injected as soon as the activity has a
 * context, before onCreate runs.
 */
public abstract class Hilt_BaseActivity extends ScreenOwner implements ComponentInjectable {
    private final Object componentLock = new Object();
    private volatile ActivityComponent component;
    private boolean injected = false;

    public Hilt_BaseActivity() {
        super();
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponent createComponent() {
        if (!(getApplication() instanceof ComponentInjectable)) {
            throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. Found: "
                    + getApplication().getClass());
        }
        AppComponent appComponent = (AppComponent) ((ComponentInjectable) getApplication()).generatedComponent();
        RetainedComponentHolder holder = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
                return (T) new RetainedComponentHolder(new SessionComponent(appComponent));
            }
        }).get(RetainedComponentHolder.class);
        return new ActivityComponent(appComponent, holder.sessionComponent);
    }

    /**
     * Injects BaseActivity's members once. Subclasses that inject more members override it and
     * keep their own guard.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((BaseActivity_GeneratedInjector) generatedComponent()).injectBaseActivity((BaseActivity) this);
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Keeps the activity-retained component for as long as the activity's view model store lives.
     */
    public static final class RetainedComponentHolder extends ViewModel {
        public final SessionComponent sessionComponent;

        public RetainedComponentHolder(SessionComponent sessionComponent) {
            this.sessionComponent = sessionComponent;
        }
    }
}
