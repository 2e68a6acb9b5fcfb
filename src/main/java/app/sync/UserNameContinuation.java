/*
 * Resume state for LogRepository.logUserName, with slots for the repository, a String and a User.
 * invokeSuspend keeps the value in result, sets label's sign bit and calls logUserName with null
 * and this object.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

public final class UserNameContinuation extends Vj.c_2 {
    public LogRepository L$0;

    public String L$1;

    public User L$2;

    public int label;

    public Object result;

    public final LogRepository outer;

    public UserNameContinuation(LogRepository logRepository, Vj.c_2 continuation) {
        super(continuation);
        this.outer = logRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.logUserName(null, this);
    }
}
