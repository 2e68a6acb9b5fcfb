/*
 * Immutable pair of float start and end paddings with value equality; LazyListMeasureScope takes
 * it to compute padding and collect items.
 */
package app.lazylist;

import app.common.AppUtils;

public final class CollectionScrollPadding {
   public final float end;
   public final float start;

   public CollectionScrollPadding(float var1, float var2) {
      this.start = var1;
      this.end = var2;
   }

   @Override
   public boolean equals(Object var1) {
      if (this == var1) {
         return true;
      } else if (!(var1 instanceof CollectionScrollPadding)) {
         return false;
      } else {
         // Float.compare makes NaN equal to NaN and separates 0.0f from -0.0f.
         if (Float.compare(this.start, ((CollectionScrollPadding)var1).start) != 0) {
            return false;
         } else {
            return Float.compare(this.end, ((CollectionScrollPadding)var1).end) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      // Uses the 31-multiplier combination: for start=1.0f and end=2.0f the hash is
      // Float.hashCode(1.0f)*31 + Float.hashCode(2.0f).
      int var1 = Float.hashCode(this.start);
      return Float.hashCode(this.end) + var1 * 31;
   }

   @Override
   public String toString() {
      StringBuilder var1 = new StringBuilder("CollectionScrollPadding(start=");
      var1.append(this.start);
      var1.append(", end=");
      return AppUtils.appendFloatChar(var1, this.end, ')');
   }
}
