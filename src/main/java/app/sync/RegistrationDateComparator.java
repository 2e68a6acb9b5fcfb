/*
 * Each compare reads the context field of the DailyRecordRepository2 given to the constructor and
 * passes two dates to ek.a_2.l, whose result is returned as is.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight;

import java.util.Comparator;
import java.util.Date;

/**
 * Kind 0 orders ZalreTec items and any other kind orders Weight items, both by the date from
 * fetchRealRegistrationDate, compared through ek.a_2.l.
 */
public final class RegistrationDateComparator implements Comparator {
    public final int $r8$classId;
    public final DailyRecordRepository2 this$0;

    public RegistrationDateComparator(DailyRecordRepository2 dailyRecordRepository2, int i) {
        // Only 0 picks the ZalreTec branch; 1, 2 or any other value picks Weight.
        this.$r8$classId = i;
        this.this$0 = dailyRecordRepository2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int weightOrder;
        int measureOrder;
        switch (this.$r8$classId) {
            case 0:
                ZalreTec zalreTec = (ZalreTec) obj;
                DailyRecordRepository2 dailyRecordRepository2 = this.this$0;
                Date firstDate = zalreTec.fetchRealRegistrationDate(dailyRecordRepository2.context);
                // If the real date is null the UTC registration date is used, e.g. an item with no
                // real date but a UTC date still sorts by that UTC date.
                if (firstDate == null) {
                    firstDate = zalreTec.getRegistrationDateUTC();
                }
                ZalreTec zalreTec2 = (ZalreTec) obj2;
                Date secondDate = zalreTec2.fetchRealRegistrationDate(dailyRecordRepository2.context);
                if (secondDate == null) {
                    secondDate = zalreTec2.getRegistrationDateUTC();
                }
                measureOrder = ek.a_2.l(firstDate, secondDate);
                break;
            default:
                // Weight has no fallback: a null from fetchRealRegistrationDate reaches ek.a_2.l
                // unchanged, and a list mixing types throws ClassCastException at the cast.
                Weight weight = (Weight) obj;
                DailyRecordRepository2 repository = this.this$0;
                weightOrder = ek.a_2.l(weight.fetchRealRegistrationDate(repository.context), ((Weight) obj2).fetchRealRegistrationDate(repository.context));
                return weightOrder;
        }
        return measureOrder;
    }
}
