/*
 * Resume state for LogRepository.logUserEmail, with slots for the repository, a String and a
 * UserModel. Resuming stores the value, sets label's sign bit and calls logUserEmail with null and
 * this object.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel;

public final class UserEmailContinuation extends Vj.c_2 {
    public LogRepository L$0;

    public String L$1;

    public UserModel L$2;

    public int label;

    public Object result;

    public final LogRepository outer;

    public UserEmailContinuation(LogRepository logRepository, Vj.c_2 continuation) {
        super(continuation);
        this.outer = logRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.logUserEmail(null, this);
    }
}
