// Stand-in for a helper that R8 placed in package l3: the app's typed (API 33) read of the plan-sync
// member (ARGS_PLAN_SYNC_MEMBER) of a sheet's arguments. The caller casts the result to the type it
// expects.
package l3;

import android.os.Bundle;

import java.io.Serializable;

public final class k_2 {
    private k_2() {}

    /** The plan-sync member (ARGS_PLAN_SYNC_MEMBER) of the sheet's arguments. */
    public static Object n(Bundle arguments) {
        return arguments.getSerializable("ARGS_PLAN_SYNC_MEMBER", Serializable.class);
    }
}
