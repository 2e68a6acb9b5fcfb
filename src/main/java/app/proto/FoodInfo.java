/*
 * Message class on the zzeh base with three string fields, a mode and flags, all defaulting to
 * empty or zero. The static block builds the shared default instance and registers it with zzV
 * before any call to getDefaultInstance or zzg can use it. zzg answers the base class's numbered
 * requests.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

import builders.MessageBuilder;

public final class FoodInfo extends zzeh implements zzfn {
    private static final FoodInfo DEFAULT_INSTANCE;
    private int flags_;
    private int mode_;
    private String name_ = "";
    private String description_ = "";
    private String code_ = "";

    static {
        FoodInfo foodInfo = new FoodInfo();
        DEFAULT_INSTANCE = foodInfo;
        zzeh.zzV(FoodInfo.class, foodInfo);
    }

    public static FoodInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Maps stored mode 0, 1 and 2 to 1, 2 and 3. Any other stored value maps to 0, which is then
     * replaced by 1, so the result is always 1 to 3. For example, mode_ 2 gives 3 and mode_ 9
     * gives 1.
     */
    public final int getModeNumber() {
        int number;
        switch (this.mode_) {
            case 0:
                number = 1;
                break;
            case 1:
                number = 2;
                break;
            case 2:
                number = 3;
                break;
            default:
                number = 0;
                break;
        }
        if (number == 0) {
            number = 1;
        }
        return number;
    }

    public final java.lang.String getName() {
        return this.name_;
    }

    public final java.lang.String getCode() {
        return this.code_;
    }

    public final java.lang.String getDescription() {
        return this.description_;
    }

    @Override
    public final java.lang.Object zzg(int i, java.lang.Object obj, java.lang.Object obj2) {
        // Request i is shifted down by one. Request 1 returns byte 1, 3 the schema from zzS, 4 a
        // new empty message, 5 a builder on the default instance, 6 the default instance, and any
        // other value null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                java.lang.Object[] objArr = {"", "", FoodGroup.VERIFIER, "", "", ""};
                return zzeh.zzS(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new FoodInfo();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
