// Names the minifier left for RecyclerView types in its own package: w0_2 is RecyclerView.ViewHolder,
// f0_2 is RecyclerView.LayoutParams.
package androidx.recyclerview.widget

/** androidx.recyclerview.widget.RecyclerView.ViewHolder */
typealias w0_2 = RecyclerView.ViewHolder

/** androidx.recyclerview.widget.RecyclerView.LayoutParams */
typealias f0_2 = RecyclerView.LayoutParams
