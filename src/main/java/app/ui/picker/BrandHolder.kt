package app.ui.picker

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBrandBinding

/** The header row of the brand suggestions list (BrandAdapter's view type 0). */
class BrandHolder(val owner: BrandAdapter, val binding: ItemBrandBinding) : RecyclerView.ViewHolder(binding.root)
