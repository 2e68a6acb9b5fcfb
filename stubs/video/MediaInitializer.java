// Stand-in for Glide's VideoDecoder.MediaInitializer (package-private in Glide): points a media
// extractor or metadata retriever at a video source (here a ParcelFileDescriptor given as Object).
package video;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaInitializer {
    void initExtractor(MediaExtractor extractor, Object source) throws IOException;

    void initRetriever(MediaMetadataRetriever retriever, Object source);
}
