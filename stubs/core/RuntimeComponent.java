// Stand-in for a component of Google Analytics' measurement runtime (play-services-measurement's
// internal component base class): it knows the runtime it belongs to.
package core;

public class RuntimeComponent {
    /** The measurement runtime (measurement.MeasurementRuntime) this component belongs to. */
    public final Object runtime;

    public RuntimeComponent(Object runtime) {
        this.runtime = runtime;
    }
}
