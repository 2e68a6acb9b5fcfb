// Plain stand-in for a type the minifier left as s3.g_2, used once (app.app.observers.DispatchCollector's
// last branch): something handed Health Connect records one at a time through C (the library class
// behind the name can't be told from that use).
package s3

import androidx.health.connect.client.records.Record

fun interface g_2 {
    fun C(record: Record)
}
