// Names the minifier left for RecyclerView types in its own package: w0_2 is RecyclerView.ViewHolder.
package androidx.recyclerview.widget

/** androidx.recyclerview.widget.RecyclerView.ViewHolder */
typealias w0_2 = RecyclerView.ViewHolder
