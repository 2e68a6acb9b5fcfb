/*
 * Resume state for DailyRecordSyncRepository.syncDailyRecordsBatches, with ten public slots, L$0
 * to L$9, that nothing in this class writes, so they are filled from outside. Resuming stores the
 * value in result, sets label's sign bit and calls syncDailyRecordsBatches again with a null first
 * argument and this object.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.ui.actions2.FoodSynonymReplacer;
import layout.CacheEntry;

public final class CollectContinuation extends Vj.c_2 {
    public DailyRecordSyncRepository L$0;

    public User L$1;

    public FoodSynonymReplacer L$2;

    public List L$3;

    public CacheEntry L$4;

    public Iterator L$5;

    public List L$6;

    public LinkedHashMap L$7;

    public CacheEntry L$8;

    public ArrayList L$9;

    public int label;

    public Object result;

    public final DailyRecordSyncRepository outer;

    public CollectContinuation(DailyRecordSyncRepository dailyRecordSyncRepository, Vj.c_2 continuation) {
        super(continuation);
        this.outer = dailyRecordSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE keeps the low bits: a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.outer.syncDailyRecordsBatches(null, this);
    }
}
