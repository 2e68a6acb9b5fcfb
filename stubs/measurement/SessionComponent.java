// Stands in for the base of Firebase Analytics' measurement components (obfuscated inside
// play-services-measurement-impl, so nothing there can be named): a component belongs to one
// MeasurementHost, runs on its worker thread and may be used only once initialized.
package measurement;

public class SessionComponent {
    public final MeasurementHost host;
    private volatile boolean initialized;

    public SessionComponent(MeasurementHost host) {
        this.host = host;
    }

    /** Marks the component ready; checkInitialized passes from then on. */
    public void markInitialized() {
        initialized = true;
    }

    /** Throws IllegalStateException unless markInitialized ran. */
    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** Throws IllegalStateException when called off the host's worker thread. */
    public void checkOnWorkerThread() {
        host.checkOnWorkerThread();
    }
}
