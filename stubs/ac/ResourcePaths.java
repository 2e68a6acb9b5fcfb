// A slash-separated resource name split into its segments (ac.ResourcePaths, a name the minified
// code left for Firestore's ResourcePath; Firestore is not served by Maven).
package ac;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResourcePaths {
    public final List<String> segments;

    private ResourcePaths(List<String> segments) {
        this.segments = Collections.unmodifiableList(segments);
    }

    /** The path of [path]; empty segments (double or outer slashes) are left out. */
    public static ResourcePaths fromString(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        return new ResourcePaths(segments);
    }

    public String getSegment(int index) {
        return segments.get(index);
    }

    /** The path without its first [count] segments. */
    public ResourcePaths popFirst(int count) {
        return new ResourcePaths(new ArrayList<>(segments.subList(count, segments.size())));
    }

    public String canonicalString() {
        return String.join("/", segments);
    }

    @Override
    public String toString() {
        return canonicalString();
    }
}
