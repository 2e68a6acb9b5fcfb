package layoutinfo;

import java.util.ArrayList;
import java.util.List;

import app.flow2.OrientationHolder;
import app.lazylist.AbsolutePixelPadding;
import app.lazylist.CollectionScrollPadding;
import app.lazylist.LazyListItemInfo;
import app.lazylist.LazyListMeasureScope;
import app.lazylist.ScrollAreaOffsets;

/**
 * The shared implementations of LazyListMeasureScope's computed members (what Kotlin puts in an
 * interface's DefaultImpls): they work from the scope's positioned items, axis and maximum offset.
 */
public final class DailyRecordHelper {
   private DailyRecordHelper() {
   }

   /** The padding at the start and end of the scope's axis: top and bottom, or start and end. */
   public static ScrollAreaOffsets calculateOffsets(LazyListMeasureScope scope, AbsolutePixelPadding padding) {
      if (scope.getLayoutInfo() == OrientationHolder.VERTICAL) {
         return new ScrollAreaOffsets(padding.top, padding.bottom);
      }
      return new ScrollAreaOffsets(padding.start, padding.end);
   }

   /** The padding of a collection, which is already along the axis. */
   public static ScrollAreaOffsets calculatePadding(LazyListMeasureScope scope, CollectionScrollPadding padding) {
      return new ScrollAreaOffsets(padding.start, padding.end);
   }

   public static int getItemCount(LazyListMeasureScope scope) {
      return scope.getPositionedItems().size();
   }

   /** The positioned items that show between the padded start and end of the viewport. */
   public static List getVisibleItems(LazyListMeasureScope scope, AbsolutePixelPadding padding) {
      return itemsBetween(scope, calculateOffsets(scope, padding));
   }

   /** The positioned items that show between the collection's padded start and end. */
   public static ArrayList collectItems(LazyListMeasureScope scope, CollectionScrollPadding padding) {
      return itemsBetween(scope, calculatePadding(scope, padding));
   }

   /** The items that overlap [offsets.start, maxOffset - offsets.end], in their order. */
   private static ArrayList itemsBetween(LazyListMeasureScope scope, ScrollAreaOffsets offsets) {
      float from = offsets.start;
      float to = scope.getMaxOffset() - offsets.end;
      ArrayList result = new ArrayList();
      for (Object positioned : scope.getPositionedItems()) {
         LazyListItemInfo item = (LazyListItemInfo) positioned;
         if (item.getEndOffset() > from && item.getStartOffset() < to) {
            result.add(item);
         }
      }
      return result;
   }
}
