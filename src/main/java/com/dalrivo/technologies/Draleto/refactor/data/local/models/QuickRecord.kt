/*
 * Holds one quick record (title, tips, score and a status code) and sorts its score into three
 * bands: at most 2, above 2 up to 3, and above 3. These bands choose the status, the calendar icon
 * and the array a random title is drawn from. Until setQuickRecordStatus or a caller sets status,
 * it stays -1: the icon is then worked out from the score, while the color takes its default. The
 * record is also flattened to a map for remote storage and copied into a model and a plan item.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models

import android.content.Context
import android.content.res.Resources
import app.analytics.flags.AlertClickListener
import com.dalrivo.technologies.Draleto.refactor.data.local.models.QuickRecordModel as CoachUiState
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.QuickRecordPlanItem
import androidx.compose.ui.graphics.Color as q_2
import o1.colors.j
import java.io.Serializable
import java.util.HashMap

data class QuickRecord(
    val title: String,
    val tips: List<String>,
    val score: Double,
    // -1 means no status has been set yet; the icon is then derived from the score
    var status: Int = -1
) : Serializable {
    /**
     * Status is sent as stored, so -1 goes out when it was never set.
     */
    fun fetchHasmapQuickRecordRemote(): HashMap<String, Any> {
        return hashMapOf(
            "quickRecordScore" to score,
            "quickRecordStatusCode" to status,
            "quickRecordTitle" to title,
            "quickRecordTips" to tips
        )
    }

    /**
     * A set status wins; otherwise the score's band gives the same icon that setQuickRecordStatus
     * would lead to, e.g. score 2.5 gives emoji_boca both ways. Status values other than 0, 1 and
     * 2 get emoji_cansada.
     */
    fun getCanlendarIcon(): Int {
        val getCanlendarIcon = "getCanlendarIcon $status"
        println(getCanlendarIcon)
        if (status != -1) {
            return when (status) {
                2 -> R.drawable.emoji_risa
                1 -> R.drawable.emoji_boca
                0 -> R.drawable.emoji_enojada
                else -> R.drawable.emoji_cansada
            }
        } else {
            if (score <= 2) {
                return R.drawable.emoji_risa
            } else {
                if (score > 2 && score <= 3) {
                    return R.drawable.emoji_boca
                } else {
                    if (score > 3) {
                        return R.drawable.emoji_enojada
                    } else {
                        return R.drawable.emoji_cansada
                    }
                }
            }
        }
    }

    /**
     * Unlike the icon, the color does not fall back on the score: -1 and any unknown status take
     * the else branch.
     */
    fun getQuickRecordStatusColor(): q_2 {
        when (status) {
            0 -> {
                return AlertClickListener.p
            }

            1 -> {
                return AlertClickListener.e
            }

            2 -> {
                return AlertClickListener.o
            }

            else -> {
                return q_2.j
            }
        }
    }

    fun getRandomBannerDescription(context: Context): String {
        return "${context.getString(R.string.questions_motivaction_banner)} $title"
    }

    /**
     * Uses the argument, not the record's own score, and overwrites status: 1.5 gives 2, 3.0 gives
     * 1, 3.5 gives 0; 3 is only reached with NaN.
     */
    fun setQuickRecordStatus(score: Double): Int {
        val localStatus: Int
        if (score <= 2) {
            localStatus = 2
        } else if (score > 2 && score <= 3) {
            localStatus = 1
        } else if (score > 3) {
            localStatus = 0
        } else {
            localStatus = 3
        }
        this.status = localStatus
        return this.status
    }

    fun toModel(): CoachUiState {
        return CoachUiState(
            this.title,
            this.tips,
            this.score,
            this.status
        )
    }

    /**
     * Drops the score; the plan item gets title, tips and status only.
     */
    fun toQuickRecordPlanItem(): QuickRecordPlanItem {
        return QuickRecordPlanItem(
            this.title,
            this.tips,
            this.status
        )
    }

    companion object {
        /**
         * Picks a random string from the array for the score's band; NaN falls through to the
         * out-of-control array as well.
         */
        fun getRandomTitle(resources: Resources, score: Double): String {
            if (score <= 2) {
                return resources.getStringArray(R.array.questions_motivaction_inBed).random()
            } else {
                if (score > 2 && score <= 3) {
                    return resources.getStringArray(R.array.questions_motivaction_upTime)
                        .random()
                } else {
                    if (score > 3) {
                        return resources.getStringArray(R.array.questions_motivaction_outOfControl)
                            .random()
                    } else {
                        return resources.getStringArray(R.array.questions_motivaction_outOfControl)
                            .random()
                    }
                }
            }
        }
    }
}
