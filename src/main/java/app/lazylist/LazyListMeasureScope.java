/*
 * Queries a measure pass answers: offsets and visible items for an AbsolutePixelPadding, padding
 * and collected items for a CollectionScrollPadding, plus counts, positioned items, maximum offset
 * and layout info.
 */
package app.lazylist;

import java.util.ArrayList;
import java.util.List;

import app.flow2.OrientationHolder;

public interface LazyListMeasureScope {
   ScrollAreaOffsets calculateOffsets(AbsolutePixelPadding var1);

   ScrollAreaOffsets calculatePadding(CollectionScrollPadding var1);

   ArrayList collectItems(CollectionScrollPadding var1);

   OrientationHolder getLayoutInfo();

   long getMaxOffset();

   ArrayList getPositionedItems();

   int getFirstVisibleIndex();

   int getItemCount();

   List getVisibleItems(AbsolutePixelPadding var1);

   boolean hasMoreItems();
}
