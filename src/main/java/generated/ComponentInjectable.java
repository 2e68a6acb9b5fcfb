package generated;

/**
 * Implemented by every class that owns a component: the application, the activities and the
 * injected fragments and sheets. generatedComponent() hands back the component that injects it.
 */
public interface ComponentInjectable {
    Object generatedComponent();
}
