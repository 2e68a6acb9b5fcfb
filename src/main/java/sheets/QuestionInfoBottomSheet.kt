package sheets

import app.sheets.QuickRecordInfoSheet
import com.dalrivo.technologies.Draleto.R

/** The info sheet of the protein question (quick record): what counts as a source of protein. */
class QuestionInfoBottomSheet : QuickRecordInfoSheet() {
    override val textRes: Int get() = R.string.quick_record_info_protein
}
