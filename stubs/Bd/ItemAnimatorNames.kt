// Names the minifier left for RecyclerView's item animator types (package Bd): b_2 is
// RecyclerView.ItemAnimator.ItemHolderInfo.
package Bd

import androidx.recyclerview.widget.RecyclerView

/** androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo */
typealias b_2 = RecyclerView.ItemAnimator.ItemHolderInfo
