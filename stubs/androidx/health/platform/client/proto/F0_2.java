// Health Connect's RequestProto.AggregateDataRequest message (connect-client no longer ships its
// protobuf messages) under the name the minifier left (F0_2): the time span, the data origins, the
// metrics and, for grouped requests, the slice duration. It holds the values; the requests built here
// are not sent to a device service (none answers under Robolectric), so no wire format is written.
package androidx.health.platform.client.proto;

import java.util.ArrayList;
import java.util.List;

public final class F0_2 {
    private Object timeSpec;
    private final List<Object> dataOrigins = new ArrayList<>();
    private final List<Object> metrics = new ArrayList<>();
    private String sliceDuration;

    /** newBuilder() */
    public static MessageBuilder u() {
        return new MessageBuilder(new F0_2());
    }

    /** setTimeSpec(timeSpec) */
    public static void q(F0_2 message, Object timeSpec) {
        message.timeSpec = timeSpec;
    }

    /** addAllDataOrigin(origins) */
    public static void s(F0_2 message, Iterable<?> origins) {
        for (Object origin : origins) {
            message.dataOrigins.add(origin);
        }
    }

    /** addAllMetricSpec(metrics) */
    public static void r(F0_2 message, Iterable<?> metricSpecs) {
        for (Object metric : metricSpecs) {
            message.metrics.add(metric);
        }
    }

    /** setSliceDurationMillis: the slice duration as its text. */
    public static void t(F0_2 message, String slicer) {
        message.sliceDuration = slicer;
    }

    public Object getTimeSpec() {
        return timeSpec;
    }

    public List<Object> getDataOrigins() {
        return dataOrigins;
    }

    public List<Object> getMetrics() {
        return metrics;
    }

    public String getSliceDuration() {
        return sliceDuration;
    }
}
