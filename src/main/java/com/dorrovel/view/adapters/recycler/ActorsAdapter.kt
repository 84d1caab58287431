/*
 * Binds a list of actors into a RecyclerView and passes each item click, with its adapter
 * position, to onItemClick. The list is read from the actors property at bind time, and assigning
 * it does not notify the adapter itself; null counts as empty.
 */
package com.dorrovel.view.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.databinding.ActorItemBinding
import com.dorrovel.model.entites.ActorEntity
import io.reactivex.android.schedulers.AndroidSchedulers

class ActorsAdapter(val context: Context): RecyclerView.Adapter<ActorsAdapter.ActorsViewHolder>() {

    var actors : List<ActorEntity>? = null
    var onItemClick: ((position: Int) -> Unit?)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActorsViewHolder {
        // Inflated without a parent, so the parent does not apply the layout params declared on
        // the item's root.
        return ActorsViewHolder(ActorItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ActorsViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int = actors?.size ?: 0


    inner class ActorsViewHolder(val binding: ActorItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(){
            // Uses adapterPosition rather than the position passed to onBindViewHolder; getOrNull
            // binds null if that index is out of range.
            binding.actor = actors?.getOrNull(adapterPosition)
            binding.actorItemParentView.clicks().observeOn(AndroidSchedulers.mainThread()).subscribe {
                onItemClick?.invoke(adapterPosition)
            }
            binding.executePendingBindings()
        }
    }
}
