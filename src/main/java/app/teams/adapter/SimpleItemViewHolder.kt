/*
 * Holds a row's binding together with its MultiViewAdapter and ItemListener as public properties,
 * and adds no behaviour of its own.
 */
package app.teams.adapter

import adapter.MultiViewAdapter
import androidx.recyclerview.widget.RecyclerView
import bindings.LinearLayoutTemplateSpacesSkeletonBinding as FragmentOnboardingLastDataBinding
import app.teams.listeners.ItemListener

class SimpleItemViewHolder(
    val adapter: MultiViewAdapter,
    val binding: FragmentOnboardingLastDataBinding,
    val listener: ItemListener
) : RecyclerView.ViewHolder(binding.root) {
}
