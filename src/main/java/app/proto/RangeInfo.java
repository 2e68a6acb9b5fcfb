/*
 * Message class on the zzeh base holding a minimum and maximum double plus flags, with a shared
 * default instance registered by the static block. zzg answers numbered requests and tracks an
 * initialization flag.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

import builders.MessageBuilder;

public final class RangeInfo extends zzeh implements zzfn {
    private static final RangeInfo DEFAULT_INSTANCE;
    private int flags_;
    private double maxValue_;
    private double minValue_;
    /**
     * 2 means not yet recorded; zzg later sets it to 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        RangeInfo defaultInstance = new RangeInfo();
        DEFAULT_INSTANCE = defaultInstance;
        zzeh.zzV(RangeInfo.class, defaultInstance);
    }

    public static RangeInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final double getMinValue() {
        return this.minValue_;
    }

    public final double getMaxValue() {
        return this.maxValue_;
    }

    @Override
    public final java.lang.Object zzg(int i, java.lang.Object obj, java.lang.Object obj2) {
        switch (i - 1) {
            case 0:
                // Returns the recorded flag, which stays 2 until some other request has set it.
                return this.memoizedIsInitialized;
            case 2:
                java.lang.Object[] objArr = {"", "", ""};
                return zzeh.zzS(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new RangeInfo();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Every unmatched request, request 2 included, records 0 when obj is null and 1
                // otherwise, then returns null.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
