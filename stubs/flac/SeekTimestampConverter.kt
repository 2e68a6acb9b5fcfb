// media3's BinarySearchSeeker.SeekTimestampConverter (protected in the library, so only its seekers can
// name it): converts a seek position in microseconds to the stream's own target time (for FLAC, the
// sample number; app.paywall2.DispatchingCallback copies FlacBinarySearchSeeker's converter).
package flac

interface SeekTimestampConverter {
    fun timeUsToTargetTime(timeUs: Long): Long
}
