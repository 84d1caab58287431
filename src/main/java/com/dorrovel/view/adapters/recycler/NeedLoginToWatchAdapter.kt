/*
 * Lists the options offered when login is needed to watch; each row shows its title and runs its
 * own onClick action when tapped.
 */
package com.dorrovel.view.adapters.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorrovel.databinding.NeedLoginToWatchItemBinding
import com.dorrovel.model.NeedLoginToWatchEntity

class NeedLoginToWatchAdapter : RecyclerView.Adapter<NeedLoginToWatchAdapter.NeedLoginToWatchViewHolder>() {
    var needLoginToWatchOptions: ArrayList<NeedLoginToWatchEntity>? = null

    inner class NeedLoginToWatchViewHolder(private val binding: NeedLoginToWatchItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(needLoginToWatchEntity: NeedLoginToWatchEntity?) {
            binding.textView.text = needLoginToWatchEntity?.title
            // The listener is set anew on every bind, so a recycled view runs the action of the
            // entry it now shows, not that of a previous one.
            binding.rateItemParentView.setOnClickListener {
                needLoginToWatchEntity?.onClick?.invoke()
            }
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NeedLoginToWatchViewHolder {
        val binding = NeedLoginToWatchItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NeedLoginToWatchViewHolder(binding)
    }

    override fun getItemCount(): Int = needLoginToWatchOptions?.size ?: 0

    /**
     * get is only reached for positions below getItemCount, which is 0 while the list is null.
     */
    override fun onBindViewHolder(holder: NeedLoginToWatchViewHolder, position: Int) = holder.bind(needLoginToWatchOptions?.get(position))
}
