package textutils

import java.text.Normalizer
import java.util.Locale

/**
 * The text as a resource name: lower case, without accents, every run of other characters than
 * letters and digits made one "_", e.g. "icono_Pan integral" as "icono_pan_integral".
 */
fun String.normalizeText(): String =
    Normalizer.normalize(trim().lowercase(Locale.ROOT), Normalizer.Form.NFD)
        .replace("\\p{M}+".toRegex(), "")
        .replace("[^a-z0-9]+".toRegex(), "_")
        .trim('_')
