package highlightSuggestion;

import java.util.List;

import app.flow2.OrientationHolder;

/**
 * The measured state of a suggestion list: its positioned items in order, the axis they run along,
 * the offset of the viewport's start (the scroll position in pixels) and the viewport's size along
 * the axis.
 */
public final class SuggestionList {
   public final List<Suggestion> items;
   public final OrientationHolder orientation;
   public final int startOffset;
   public final long viewportSize;

   public SuggestionList(List<Suggestion> items, OrientationHolder orientation, int startOffset, long viewportSize) {
      this.items = items;
      this.orientation = orientation;
      this.startOffset = startOffset;
      this.viewportSize = viewportSize;
   }
}
