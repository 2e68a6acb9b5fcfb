// connect-client's aggregate requests under the names the minifier left (package A3): a_2 is
// AggregateGroupByDurationRequest (a metrics, b time range, c slice duration, d data origins), b_2 is
// AggregateRequest (a metrics, b time range, c data origins). The library keeps the properties
// internal, so this file suppresses the visibility check, as the M0 stubs do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package A3

import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.records.metadata.DataOrigin
import androidx.health.connect.client.request.AggregateGroupByDurationRequest
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Duration

/** androidx.health.connect.client.request.AggregateGroupByDurationRequest */
typealias a_2 = AggregateGroupByDurationRequest

/** androidx.health.connect.client.request.AggregateRequest */
typealias b_2 = AggregateRequest

/** AggregateGroupByDurationRequest.metrics */
val AggregateGroupByDurationRequest.a: Set<AggregateMetric<*>> get() = metrics

/** AggregateGroupByDurationRequest.timeRangeFilter */
val AggregateGroupByDurationRequest.b: TimeRangeFilter get() = timeRangeFilter

/** AggregateGroupByDurationRequest.timeRangeSlicer */
val AggregateGroupByDurationRequest.c: Duration get() = timeRangeSlicer

/** AggregateGroupByDurationRequest.dataOriginFilter */
val AggregateGroupByDurationRequest.d: Set<DataOrigin> get() = dataOriginFilter

/** AggregateRequest.metrics */
val AggregateRequest.a: Set<AggregateMetric<*>> get() = metrics

/** AggregateRequest.timeRangeFilter */
val AggregateRequest.b: TimeRangeFilter get() = timeRangeFilter

/** AggregateRequest.dataOriginFilter */
val AggregateRequest.c: Set<DataOrigin> get() = dataOriginFilter
