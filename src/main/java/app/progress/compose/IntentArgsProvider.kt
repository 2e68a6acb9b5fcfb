/*
 * Reads one of two WeightImmutable or two ZalreTecImmutable entries from the intent that launched
 * the held PhotoCompareShareActivity, choosing the entry by the selector fixed at construction.
 * Each call to invoke reads the intent again. On Android 13 (API 33, TIRAMISU) and later it reads
 * through ArgsReader. On older releases it reads through the deprecated getSerializableExtra
 * lookup with a fixed key.
 */
package app.progress.compose

import android.os.Build
import ck.a_2
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.photo.PhotoCompareShareActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import compat.ArgsReader

/**
 * The selector cannot change after construction, so a caller needs a separate instance for each
 * entry it wants.
 */
class IntentArgsProvider(val activity: PhotoCompareShareActivity, val selector:Int) : a_2 {

    // Selectors 0-3 read the compared entries from the launching intent; any other value closes the screen.
    override fun invoke(): Any? {
        return when (selector) {
            0 -> {
                val weightImmutableOne =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // If the activity has no intent, the safe call skips let and the result is
                        // null.
                        activity.intent?.let { ArgsReader.readWeightOne(it) }
                    } else { @Suppress("DEPRECATION")
                        // The as? cast turns a missing extra, or one of another type, into null
                        // instead of throwing.
                        activity.intent?.getSerializableExtra("ARGS_WEIGHT_IMMUTABLE_ONE") as? WeightImmutable
                    }
                weightImmutableOne
            }
            1 -> {
                val weightImmutableTwo =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        activity.intent?.let { ArgsReader.readWeightTwo(it) }
                    } else { @Suppress("DEPRECATION")
                        activity.intent?.getSerializableExtra("ARGS_WEIGHT_IMMUTABLE_TWO") as? WeightImmutable
                    }
                weightImmutableTwo
            }
            2 -> {
                val zalreTecImmutableOne =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        activity.intent?.let { ArgsReader.readZalreTecOne(it) }
                    } else { @Suppress("DEPRECATION")
                        activity.intent?.getSerializableExtra("ARGS_BODY_MEASURE_IMMUTABLE_ONE") as? ZalreTecImmutable
                    }
                zalreTecImmutableOne
            }
            3 -> {
                val zalreTecImmutableTwo =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        activity.intent?.let { ArgsReader.readZalreTecTwo(it) }
                    } else { @Suppress("DEPRECATION")
                        activity.intent?.getSerializableExtra("ARGS_BODY_MEASURE_IMMUTABLE_TWO") as? ZalreTecImmutable
                    }
                zalreTecImmutableTwo
            }
            else -> {
                // An unknown selector, such as 4 or -1, closes the screen and returns Unit rather
                // than an entry, so callers must handle Unit as well as an entry or null.
                activity.finish()
                Unit
            }
        }
    }
}
