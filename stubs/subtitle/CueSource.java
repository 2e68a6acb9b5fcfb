// Stand-in for media3's Subtitle (androidx.media3.extractor.text.Subtitle) with an untyped cue list:
// event times and the cues that apply at a time. asSubtitle() hands it on as the real Subtitle.
package subtitle;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.Subtitle;

import java.util.List;

public interface CueSource {
    int getNextEventTimeIndex(long timeUs);

    int getEventTimeCount();

    long getEventTime(int index);

    List<?> getCues(long timeUs);

    default Subtitle asSubtitle() {
        CueSource source = this;
        return new Subtitle() {
            @Override
            public int getNextEventTimeIndex(long timeUs) {
                return source.getNextEventTimeIndex(timeUs);
            }

            @Override
            public int getEventTimeCount() {
                return source.getEventTimeCount();
            }

            @Override
            public long getEventTime(int index) {
                return source.getEventTime(index);
            }

            @Override
            @SuppressWarnings("unchecked")
            public List<Cue> getCues(long timeUs) {
                return (List<Cue>) source.getCues(timeUs);
            }
        };
    }
}
