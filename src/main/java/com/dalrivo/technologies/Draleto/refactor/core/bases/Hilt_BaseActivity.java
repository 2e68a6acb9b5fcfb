package com.dalrivo.technologies.Draleto.refactor.core.bases;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import support.ScreenOwner;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.ViewModelFactories;

import componentmanagers.ActivityComponents;

import generated.ComponentInjectable;

/**
 * Injection base of every app activity. The activity's component is built on first request from
 * the application component and an activity-retained component, which lives in a view model so
 * that it outlives configuration changes. Members are injected as soon as the activity has a
 * context, before onCreate runs.
 */
public abstract class Hilt_BaseActivity extends ScreenOwner implements ComponentInjectable {
    private final ActivityComponents componentManager = new ActivityComponents(this);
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
        return componentManager.generatedComponent();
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
}
