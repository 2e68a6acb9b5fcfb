// Stand-in for Firebase Performance's ConfigResolver under the name the component code uses
// (perf.MetricsSource); firebase-perf is not served by Maven. The component only hands out its
// single instance.
package perf;

public final class MetricsSource {
    private static final MetricsSource INSTANCE = new MetricsSource();

    private MetricsSource() {}

    public static MetricsSource getInstance() {
        return INSTANCE;
    }
}
