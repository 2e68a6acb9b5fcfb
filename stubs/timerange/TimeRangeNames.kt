// Readable name the decompiled Health Connect code gives to connect-client's TimeRangeFilter (package
// timerange).
package timerange

/** androidx.health.connect.client.time.TimeRangeFilter */
typealias TimeRangeSpec = androidx.health.connect.client.time.TimeRangeFilter
