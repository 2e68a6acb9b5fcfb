package highlightSuggestion;

/**
 * One positioned item of a suggestion list: its index and key, and its start and end offsets along
 * the list's axis in pixels (LazyListItemWrapper reads these fields).
 */
public final class Suggestion {
   public final int index;
   public final Object key;
   public final long startOffset;
   public final long endOffset;

   public Suggestion(int index, Object key, long startOffset, long endOffset) {
      this.index = index;
      this.key = key;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
   }

   /** The item's extent along the axis. */
   public long getLength() {
      return endOffset - startOffset;
   }

   @Override
   public String toString() {
      return "Suggestion(index=" + index + ", key=" + key + ", start=" + startOffset + ", end=" + endOffset + ")";
   }
}
