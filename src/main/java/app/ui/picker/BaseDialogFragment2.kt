package app.ui.picker

import androidx.recyclerview.widget.RecyclerView
import app.binding.MessageBinding

/**
 * A plain suggestion row of the brand suggestions list (BrandAdapter's view type 1); the name is the
 * one the adapter uses for its holder.
 */
class BaseDialogFragment2(val owner: BrandAdapter, val binding: MessageBinding) : RecyclerView.ViewHolder(binding.rootView)
