// The refresh-rate fields of media3's VideoFrameReleaseHelper (private there), under the names the
// minifier left (package video).
package video

/**
 * The display timing that frame release follows: the refresh period and the vsync offset in
 * nanoseconds, C.TIME_UNSET-like (Long.MIN_VALUE + 1) while no display is known.
 */
class FrameReleaseTimer {
    @JvmField var refreshPeriodNs: Long = Long.MIN_VALUE + 1
    @JvmField var vsyncOffsetNs: Long = Long.MIN_VALUE + 1
}
