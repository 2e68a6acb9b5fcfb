package app.analytics.flags

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R

/**
 * Paints a yellow box and the "opcional" label over the item at the given adapter position. onDraw
 * runs before the children are drawn, so the item's own view paints on top of it.
 */
class HighlightItemDecoration(private val position: Int, val context: Context) : RecyclerView.ItemDecoration() {

    private val highlightPaint = Paint().apply {
        color = Color.parseColor("#ffc300")
    }

    private val highlightColor = ColorDrawable(Color.parseColor("#ffc300"))

    private val textPaint = Paint().apply {
        color = Color.WHITE // Color del texto
        textSize = ViewUtils.dpToPx(14).toFloat() // Tamaño del texto
    }


    // Método onDraw para dibujar el fondo
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        // Obtener todas las vistas visibles en el RecyclerView
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            // Verificar si la vista corresponde a la posición deseada
            val childPosition = parent.getChildViewHolder(child)?.absoluteAdapterPosition ?: -1
            if (childPosition == position) {
                // Dibujar el fondo sobre la vista seleccionada
                c.drawRect(
                    child.left.toFloat(),
                    child.top.toFloat(),
                    child.right.toFloat(),
                    child.bottom.toFloat(),
                    highlightPaint
                )
                // The baseline sits 30dp below the item's top. The 20 left offset is in raw
                // pixels, not dp.
                c.drawText(context.getString(R.string.opcional), (child.left+20).toFloat(), (child.top.toFloat()+ViewUtils.dpToPx(30)), textPaint)

            }
        }
    }



}
