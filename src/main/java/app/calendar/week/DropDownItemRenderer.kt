/*
 * Draws one row of a drop-down list from a DropDownItem, in one of two fixed styles chosen by
 * which renderer instance the caller holds. Because invoke is an operator, a renderer is called
 * like a function, renderer(item). Both styles build the same row: a 16dp inset, the text, a
 * flexible gap, an optional icon and a closing 16dp inset. The plain style colours the text from
 * the item and shows any icon it has, while the selected style uses a fixed grey, shrinks long
 * text and shows the icon only on the selected item.
 */
package app.calendar.week

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.ui.compose.DropDownItem
import com.dalrivo.technologies.Draleto.R

/**
 * Subclasses supply only the row content, and since invoke is composable it must be called from
 * inside another composable.
 */
abstract class DropDownItemRenderer {
    @Composable
    abstract operator fun invoke(item: DropDownItem)

    companion object {
        // @JvmField lets Java code read this instance as a static field rather than through a
        // getter on Companion.
        @JvmField val PLAIN_ITEM = object : DropDownItemRenderer() {
            @Composable
            override fun invoke(item: DropDownItem) {
                // The colour comes from the item's own resource id, so each item can have its own
                // text colour.
                val textColor = colorResource(id = item.textcolor)
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Spacer(modifier = Modifier.width(16.dp))

                        Text(
                            text = item.text,
                            color = textColor,
                            fontSize = 15.sp
                        )

                        // Weight 1f gives this gap all the width left after the fixed children,
                        // which pushes the icon to the right edge, and the 10dp minimum keeps text
                        // and icon apart.
                        Spacer(modifier = Modifier
                            .widthIn(min = 10.dp)
                            .weight(1f))

                        // With no image, the row ends with the gap and the closing inset.
                        item.image?.let { icon ->
                            Image(
                                painter = painterResource(id = icon),
                                contentDescription = "",
                                modifier = Modifier.size(22.dp)
                            )
                        }

                        Spacer(modifier = Modifier.width(16.dp))
                    }
                }
            }
        }


        @JvmField val SELECTED_ITEM = object : DropDownItemRenderer() {

            @Composable
            override fun invoke(item: DropDownItem) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Spacer(modifier = Modifier.width(16.dp))

                        // The colour here is a fixed grey and ignores item.textcolor. If the text
                        // does not fit in two lines at 15sp, it is tried again at 14.75sp, then
                        // 14.5sp, shrinking 0.25sp each step down to 6sp.
                        BasicText(
                            text = item.text,
                            style = LocalTextStyle.current.copy(
                                color = colorResource(id = R.color.text_dark_gray),
                                fontSize = 15.sp
                            ),
                            maxLines = 2,
                            autoSize = TextAutoSize.StepBased(6.sp, 15.sp, 0.25.sp)
                        )

                        Spacer(modifier = Modifier
                            .widthIn(min = 10.dp)
                            .weight(1f))

                        item.image?.let {
                            // An unselected item that has an image gets an empty 20dp box instead,
                            // so its text has the same width as the selected row's and the gaps
                            // line up.
                            if (item.isSelected) Image(painter = painterResource(id = item.image),
                                contentDescription = "",
                                modifier = Modifier.size(20.dp)
                            ) else Box(modifier = Modifier.size(20.dp))

                        }

                        Spacer(modifier = Modifier.width(16.dp))
                    }
                }
            }
        }
    }

}
