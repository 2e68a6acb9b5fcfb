// A Health Connect name the minifier left in package y3 (the records package, see HealthRecordNames.kt)
// that app.app.observers.DispatchCollector's last branch reads as a list's elements, each handed on
// one by one. Reading: Record, the interface every Health Connect record implements (which record
// stands behind p0_2 can't be told from that use).
package y3

/** androidx.health.connect.client.records.Record */
typealias p0_2 = androidx.health.connect.client.records.Record
