/*
 * Adapts a Suggestion to LazyListItemInfo; each getter reads the matching field of the wrapped
 * object on every call.
 */
package app.lazylist;

import highlightSuggestion.Suggestion;

public final class LazyListItemWrapper implements LazyListItemInfo {
   public final Suggestion wrapped;

   public LazyListItemWrapper(Suggestion var1) {
      this.wrapped = var1;
   }

   @Override
   public final long getEndOffset() {
      return this.wrapped.endOffset;
   }

   @Override
   public final Object getKey() {
      return this.wrapped.key;
   }

   @Override
   public final Object getData() {
      // The payload is the wrapped Suggestion reference itself.
      return this.wrapped;
   }

   @Override
   public final int getIndex() {
      return this.wrapped.index;
   }

   @Override
   public final long getStartOffset() {
      return this.wrapped.startOffset;
   }
}
