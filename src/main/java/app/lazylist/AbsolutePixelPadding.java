/*
 * Immutable value holding four float insets (start, end, top, bottom) with field-wise equality,
 * hashing and a readable text form. LazyListMeasureScope takes it to compute offsets and visible
 * items, and the measure-state constructors receive one.
 */
package app.lazylist;

import app.common.AppUtils;

public final class AbsolutePixelPadding {
   public final float bottom;
   public final float end;
   public final float start;
   public final float top;

   /**
    * Arguments come in the order start, end, top, bottom, which differs from the field declaration
    * order, so callers must pass them in this order.
    */
   public AbsolutePixelPadding(float var1, float var2, float var3, float var4) {
      this.start = var1;
      this.end = var2;
      this.top = var3;
      this.bottom = var4;
   }

   @Override
   public boolean equals(Object var1) {
      if (this == var1) {
         return true;
      } else if (!(var1 instanceof AbsolutePixelPadding)) {
         return false;
      } else {
         // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, so equality
         // follows float bit patterns rather than ==.
         if (Float.compare(this.start, ((AbsolutePixelPadding)var1).start) != 0) {
            return false;
         } else if (Float.compare(this.end, ((AbsolutePixelPadding)var1).end) != 0) {
            return false;
         } else if (Float.compare(this.top, ((AbsolutePixelPadding)var1).top) != 0) {
            return false;
         } else {
            return Float.compare(this.bottom, ((AbsolutePixelPadding)var1).bottom) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines start, end, top and bottom through Float.hashCode and AppUtils.hashFloat, seeded
      // with start times 31; these are the four fields equals compares, so equal objects hash
      // alike.
      int var1 = Float.hashCode(this.start) * 31;
      int var3 = AppUtils.hashFloat(this.end, var1, 31);
      int var2 = AppUtils.hashFloat(this.top, var3, 31);
      return Float.hashCode(this.bottom) + var2;
   }

   @Override
   public String toString() {
      StringBuilder var1 = new StringBuilder("AbsolutePixelPadding(start=");
      var1.append(this.start);
      var1.append(", end=");
      var1.append(this.end);
      var1.append(", top=");
      var1.append(this.top);
      var1.append(", bottom=");
      return AppUtils.appendFloatChar(var1, this.bottom, ')');
   }
}
