/*
 * Immutable pair of float start and end offsets with value equality; LazyListMeasureScope returns
 * it from its offset and padding calculations.
 */
package app.lazylist;

import app.common.AppUtils;

public final class ScrollAreaOffsets {
   public final float end;
   public final float start;

   public ScrollAreaOffsets(float var1, float var2) {
      this.start = var1;
      this.end = var2;
   }

   @Override
   public boolean equals(Object var1) {
      if (this == var1) {
         return true;
      } else if (!(var1 instanceof ScrollAreaOffsets)) {
         return false;
      } else {
         ScrollAreaOffsets var2 = (ScrollAreaOffsets)var1;
         // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
         if (Float.compare(this.start, var2.start) != 0) {
            return false;
         } else {
            return Float.compare(this.end, var2.end) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      // For start=1.0f and end=2.0f the hash is Float.hashCode(1.0f)*31 + Float.hashCode(2.0f).
      int var1 = Float.hashCode(this.start);
      return Float.hashCode(this.end) + var1 * 31;
   }

   @Override
   public String toString() {
      StringBuilder var1 = new StringBuilder("ScrollAreaOffsets(start=");
      var1.append(this.start);
      var1.append(", end=");
      return AppUtils.appendFloatChar(var1, this.end, ')');
   }
}
