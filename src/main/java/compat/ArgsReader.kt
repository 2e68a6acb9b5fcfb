package compat

import android.content.Intent
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable

/**
 * Typed readers of the photo comparison's launch extras (API 33 and later, where
 * getSerializableExtra takes the class): null when the extra is missing or of another class.
 */
object ArgsReader {
    fun readWeightOne(intent: Intent): WeightImmutable? =
        intent.getSerializableExtra("ARGS_WEIGHT_IMMUTABLE_ONE", WeightImmutable::class.java)

    fun readWeightTwo(intent: Intent): WeightImmutable? =
        intent.getSerializableExtra("ARGS_WEIGHT_IMMUTABLE_TWO", WeightImmutable::class.java)

    fun readZalreTecOne(intent: Intent): ZalreTecImmutable? =
        intent.getSerializableExtra("ARGS_BODY_MEASURE_IMMUTABLE_ONE", ZalreTecImmutable::class.java)

    fun readZalreTecTwo(intent: Intent): ZalreTecImmutable? =
        intent.getSerializableExtra("ARGS_BODY_MEASURE_IMMUTABLE_TWO", ZalreTecImmutable::class.java)
}
