package parsing

import app.util.StringUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.RepetitiveMealModel

/** The user's repetitive meals ("my meals") from their stored JSON. */
object RepetitiveMealParser {
    fun parse(json: String): List<RepetitiveMealModel> = StringUtils.parseMealList(json)
}
