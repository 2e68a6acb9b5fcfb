/*
 * Routes view model creation between two factories: a class found in assistedClasses goes to a
 * HiltViewModelFactory built from the Hilt dependencies, and any other class goes to the delegate.
 * Both create overloads apply the same rule, and the second also passes the CreationExtras
 * through. fromEntryPoint builds the same setup from an Activity.
 */
package app.viewmodel;


import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.ActivityComponent;

import android.app.Activity;

import entry.EntryPointAccessor;

import keys.ChartEntry;

public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Shared key under which HiltViewModelFactory looks up a creation callback in CreationExtras.
     */
    public static final FactoryKey factoryKey = new FactoryKey();

    public final ChartEntry assistedClasses;
    public final ViewModelProvider.Factory delegate;
    public final HiltViewModelFactory assistedFactory;

    public DelegatingViewModelFactory(
            @NonNull ChartEntry assistedClasses,
            @NonNull ViewModelProvider.Factory delegate,
            @NonNull FragmentCoachBinding hiltViewModelDeps) {
        this.assistedClasses = assistedClasses;
        this.delegate = delegate;
        this.assistedFactory = new HiltViewModelFactory(hiltViewModelDeps);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Membership alone decides: the delegate is never consulted for a class in the set, even
        // if the Hilt factory then fails for it.
        return assistedClasses.containsKey(modelClass)
                ? assistedFactory.create(modelClass)
                : delegate.create(modelClass);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
        return assistedClasses.containsKey(modelClass)
                ? assistedFactory.create(modelClass, extras)
                : delegate.create(modelClass, extras);
    }

    public static DelegatingViewModelFactory fromEntryPoint(
            Activity modes,
            ViewModelProvider.Factory delegateFactory) {
        // The entry point object must also be an ActivityComponent, or the next cast throws
        // ClassCastException.
        ViewModelEntryPoint entryPoint = (ViewModelEntryPoint) EntryPointAccessor.get(ViewModelEntryPoint.class, modes);
        ActivityComponent component = (ActivityComponent) entryPoint;
        return new DelegatingViewModelFactory(
                component.getViewModelKeys(),
                delegateFactory,
                new FragmentCoachBinding(
                        component.appComponent,
                        component.activityRetainedComponent
                )
        );
    }
}
