/*
 * Read-only view of a list item's index, key, offsets and payload.
 */
package app.lazylist;

public interface LazyListItemInfo {
   Object getData();

   long getEndOffset();

   int getIndex();

   Object getKey();

   long getStartOffset();
}
