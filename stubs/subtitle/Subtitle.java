// Stand-in for media3's Subtitle (androidx.media3.extractor.text.Subtitle) with the cue list untyped,
// as the minified code uses it: the cues of a subtitle and the times at which they change.
package subtitle;

import java.util.List;

public interface Subtitle {
    /** The index of the first event after [timeUs], or -1 when there is none. */
    int getNextEventTimeIndex(long timeUs);

    int getEventTimeCount();

    /** The time of event [index], in microseconds. */
    long getEventTime(int index);

    /** The cues shown at [timeUs]. */
    List<?> getCues(long timeUs);
}
