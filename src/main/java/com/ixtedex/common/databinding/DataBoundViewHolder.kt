/*
 * RecyclerView view holder that keeps a typed data binding, using its root view as the item view.
 */
package com.ixtedex.common.databinding

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class DataBoundViewHolder<out T: ViewDataBinding>(val binding: T): RecyclerView.ViewHolder(binding.root)
