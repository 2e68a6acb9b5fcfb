/*
 * Maps an index to an entry of a DailyRecordList: kinds 0 to 2 fetch the entry and return null,
 * while kind 3 and any other kind return it as text.
 */
package app.ui.compose2;

import app.dispatch2.DailyRecordList;

import kotlin.jvm.functions.Function1;

public final class IndexedStringGetter implements Function1 {

    public final int kind;
    public final DailyRecordList provider;

   /**
    * Kind comes last; the Function1 argument is not stored.
    */
   public IndexedStringGetter(Function1 function1, DailyRecordList widgetProvider, int i) {
        this.kind = i;
        this.provider = widgetProvider;
    }

   public IndexedStringGetter(DailyRecordList widgetProvider, int i) {
        this.kind = i;
        this.provider = widgetProvider;
    }

@Override 
    public final Object invoke(Object obj) {
        switch (this.kind) {
        case 0:
        {
            // A non-Number index throws ClassCastException.
            int iIntValue = ((Number) obj).intValue();
            this.provider.get(iIntValue);
            return null;
        }
        case 1:
        {
            int iIntValue = ((Number) obj).intValue();
            this.provider.get(iIntValue);
            return null;
        }
        case 2:
        {
            int iIntValue = ((Number) obj).intValue();
            this.provider.get(iIntValue);
            return null;
        }
        case 3:
        {
            int iIntValue = ((Number) obj).intValue();
            // The entry must be a String or the cast throws; a null entry becomes the text "null"
            // through String.valueOf.
            return String.valueOf((String) this.provider.get(iIntValue));
        }
        default:
        {
            int iIntValue2 = ((Number) obj).intValue();
            return String.valueOf((String) this.provider.get(iIntValue2));
        }
    }
}
}
