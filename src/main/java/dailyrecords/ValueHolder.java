/*
 * Immutable wrapper holding one CompositeHelper, set once at construction.
 */
package dailyrecords;

import app.sync.CompositeHelper;

public final class ValueHolder {
   public final CompositeHelper value;

   public ValueHolder(CompositeHelper value) {
      this.value = value;
   }
}
