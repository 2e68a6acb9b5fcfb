/*
 * Holds one shared float constant, defaultSpacing, set to 48.
 */
package app.lazylist;

public abstract class LazyListDefaults {
   public static final float defaultSpacing;

   static {
      defaultSpacing = 48;
   }
}
