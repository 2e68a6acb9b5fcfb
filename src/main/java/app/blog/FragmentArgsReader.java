/*
 * Lazily reads one argument from the hosting activity's intent: mode 0 yields a
 * UniversalSearchLearn, any other mode a DataPushCustom. Both paths share one shape, returning
 * null when the fragment has no activity, the activity has no intent or the extra is absent, and
 * choosing between IntentExtras and the untyped extra lookup by the running API level.
 */
package app.blog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.dalrivo.technologies.Draleto.refactor.data.remote.models.UniversalSearchLearn;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DataPushCustom;
import com.dalrivo.technologies.Draleto.refactor.ui.universalSearch.BlogFragment;

import java.io.Serializable;

import app.repository.IntentExtras;

/**
 * Reads an argument from the intent of the fragment's activity:
 * the universal-search argument (mode 0) or the custom push data (other modes).
 */
public final class FragmentArgsReader implements kotlin.jvm.functions.Function0 {

    public final int mode;

    public final BlogFragment fragment;

    public FragmentArgsReader(BlogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only mode 0 is special; 1, 2 or -1 all fall to the DataPushCustom branch.
        switch (mode) {
            case 0:
                {
                    UniversalSearchLearn universalSearchLearn;
                    Activity activity = fragment.getActivity();
                    UniversalSearchLearn result = null;
                    // getActivity is null while the fragment is not attached, which leaves result
                    // null.
                    if (activity != null) {
                        Intent intent = activity.getIntent();
                        if (intent != null) {
                            // On API level 33 and above the read is handed to IntentExtras; below
                            // it the key is looked up directly.
                            if (Build.VERSION.SDK_INT >= 33) {
                                universalSearchLearn = (UniversalSearchLearn) IntentExtras.getUniversalSearchLearn(intent);
                            } else {
                                Serializable serializable = intent.getSerializableExtra("ARGS_UNIVERSAL_SEARCH");
                                // The instanceof test turns a missing extra or one of another type
                                // into null instead of a ClassCastException.
                                universalSearchLearn = serializable instanceof UniversalSearchLearn
                                        ? (UniversalSearchLearn) serializable
                                        : null;
                            }
                            result = universalSearchLearn;
                        }
                    }
                    return result;
                }
            default:
                {
                    DataPushCustom dataPushCustom;
                    Activity activity = fragment.getActivity();
                    DataPushCustom result = null;
                    if (activity != null) {
                        Intent intent = activity.getIntent();
                        if (intent != null) {
                            if (Build.VERSION.SDK_INT >= 33) {
                                dataPushCustom = (DataPushCustom) IntentExtras.getDataPushCustom(intent);
                            } else {
                                // The key differs from ARGS_UNIVERSAL_SEARCH, so both extras can
                                // sit in one intent side by side.
                                Serializable serializable = intent.getSerializableExtra("ARGS_DATA_CUSTOM");
                                dataPushCustom = serializable instanceof DataPushCustom
                                        ? (DataPushCustom) serializable
                                        : null;
                            }
                            result = dataPushCustom;
                        }
                    }
                    return result;
                }
        }
    }
}
