/*
 * Suspension frame for DayRepository.fetchDays, with slots for a repository, a start and an end
 * Date, a User, an untyped value and two lists. Resuming it calls fetchDays with two nulls and
 * this frame.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import java.util.Date;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchDaysContinuation extends ContinuationImpl {
    public DayRepository savedRepository;
    public Date startDate;
    public Date endDate;
    public User user;
    public Object savedValue;
    public List days;
    public List records;
    public Object result;
    public int label;
    public final DayRepository dayRepository;

    public FetchDaysContinuation(DayRepository dayRepository, ContinuationImpl completion) {
        super(completion);
        this.dayRepository = dayRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 0 becomes -2147483648 and label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.dayRepository.fetchDays(null, null, this);
    }
}
