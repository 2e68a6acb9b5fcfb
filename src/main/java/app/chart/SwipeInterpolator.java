/*
 * A Float-to-Float mapping whose mode picks between a linear rescale and a calendar placement that
 * treats its input as an epoch day; any mode other than 0 takes the calendar branch.
 */
package app.chart;

import java.time.LocalDate;

import kotlin.jvm.functions.Function1;

public final class SwipeInterpolator implements Function1 {
   public final int mode;
   public final float offset;
   public final float scale;
   public final float origin;
   public final float span;

   public SwipeInterpolator(float origin, float scale, float offset, float span, int mode) {
      this.mode = mode;
      this.origin = origin;
      this.scale = scale;
      this.offset = offset;
      this.span = span;
   }

   @Override
   public final Object invoke(Object value) {
      int mode = this.mode;
      float position = (Float) value;
      switch (mode) {
      case 0:
         // Linear case: with origin 10, scale 20, span 100 and offset 5, position 30 maps to (20 /
         // 20) * 100 + 5 = 105. A scale of 0 yields an infinite or NaN float rather than an
         // exception.
         return (position - this.origin) / this.scale * this.span + this.offset;
      default:
         // Position of the month centre for the epoch day, shifted by whole years
         // and by the fraction of the year already passed at the start day.
         LocalDate date = LocalDate.ofEpochDay((long) position);
         // The (long) casts drop any fraction of a day. Take scale 30, origin 0, span 360 and a
         // start on 1 July of a 365-day year: a March date in the next year gives 360 + 75 - 181 /
         // 365 * 360, about 256.5.
         int year = date.getYear();
         float monthIndex = date.getMonthValue() - 1;
         float scale = this.scale;
         float monthCenter = scale / 2.0F + (monthIndex * scale + this.origin);
         LocalDate startDate = LocalDate.ofEpochDay((long) this.offset);
         int startYear = startDate.getYear();
         float daysInYear = startDate.isLeapYear() ? 366.0F : 365.0F;
         float yearFraction = (startDate.getDayOfYear() - 1.0F) / daysInYear;
         float span = this.span;
         return (year - startYear) * span + monthCenter - yearFraction * span;
      }
   }
}
