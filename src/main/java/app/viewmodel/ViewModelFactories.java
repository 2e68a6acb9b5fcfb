/*
 * Builds DelegatingViewModelFactory instances for an activity or a fragment. Both methods reach an
 * ActivityComponent, take its view model keys, and pair its app and activity-retained components
 * as the Hilt dependencies, wrapping the given default factory.
 */
package app.viewmodel;


import app.di.ActivityComponent;
import app.di.FragmentComponent;

import support.ScreenOwner;

import entry.EntryPointAccessor;

import keys.ChartEntry;

import entrypoints.FragmentEntryPoint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

public abstract class ViewModelFactories {

    @NonNull
    public static DelegatingViewModelFactory createForActivity(
            @NonNull ScreenOwner activity,
            @NonNull ViewModelProvider.Factory factory) {
        ActivityComponent component = (ActivityComponent) EntryPointAccessor.get(ChartLayout.class, activity);
        ChartEntry classes = component.getViewModelKeys();
        FragmentCoachBinding hiltViewModelDeps = new FragmentCoachBinding(component.appComponent, component.activityRetainedComponent);
        // A null default factory fails here with NullPointerException, after the component lookup
        // has already run.
        Objects.requireNonNull(factory);
        return new DelegatingViewModelFactory(classes, factory, hiltViewModelDeps);
    }

    @NonNull
    public static DelegatingViewModelFactory createForFragment(
            @NonNull Fragment fragment,
            @NonNull ViewModelProvider.Factory factory) {
        // A fragment has no keys of its own here: it uses those of the ActivityComponent held by
        // its FragmentComponent.
        ActivityComponent component = ((FragmentComponent) EntryPointAccessor.get(FragmentEntryPoint.class, fragment)).activityComponent;
        ChartEntry classes = component.getViewModelKeys();
        FragmentCoachBinding hiltViewModelDeps = new FragmentCoachBinding(component.appComponent, component.activityRetainedComponent);
        Objects.requireNonNull(factory);
        return new DelegatingViewModelFactory(classes, factory, hiltViewModelDeps);
    }
}
