/*
 * Checks that a date-only value read by the coach client's date adapter is written back as the
 * same calendar day at UTC midnight, even when the default time zone is ahead of UTC.
 */
package server

import com.dalrivo.technologies.Draleto.refactor.data.remote.adapter.DateYyyyMmDdAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone
import testing.AppProcess

/** The coach client's date adapter: a day it reads is written back as the same day. */
@RunWith(RobolectricTestRunner::class)
class DateYyyyMmDdAdapterTest {
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * Captured when the test instance is built. TimeZone.setDefault is JVM-wide, so the original
     * zone is restored after the test.
     */
    private val zone: TimeZone = TimeZone.getDefault()

    @After
    fun restoreZone() {
        TimeZone.setDefault(zone)
    }

    @Test
    fun aDayReadEastOfUtcIsWrittenAsTheSameDay() {
        // In a zone ahead of UTC, local midnight falls on the previous UTC day, so a conversion
        // through local time would write 2024-05-09.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Madrid"))
        val adapter = DateYyyyMmDdAdapter()
        val date = adapter.fromJson("\"2024-05-10\"")
        assertEquals("\"2024-05-10T00:00:00.000000Z\"", adapter.toJson(date))
    }
}
