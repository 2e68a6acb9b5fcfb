package generated;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Implemented by every class that owns a component: the application, the activities and the
 * injected fragments and sheets. generatedComponent() hands back the component that injects it.
 * It is Dagger's GeneratedComponentManager, so Hilt's own managers and EntryPoints accept these
 * owners too.
 */
public interface ComponentInjectable extends GeneratedComponentManager<Object> {
    @Override
    Object generatedComponent();
}
