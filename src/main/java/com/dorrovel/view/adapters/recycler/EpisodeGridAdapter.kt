/*
 * Shows project entries as search-episode items and reports clicks by position. onCreateViewHolder
 * always builds a ProgramItemHolder, inflated against the parent without attaching to it.
 * onBindViewHolder forwards to bindView for any holder that implements IBinder. bindView wires
 * throttled clicks and focus scaling, then binds the project at the holder's adapterPosition.
 */
package com.dorrovel.view.adapters.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.databinding.ItemSearchEpisodeBinding
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.utils.extensions.scaleAccordingToFocus
import com.dorrovel.view.adapters.binder.IBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class EpisodeGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick: ((Int) -> Unit)? = null
    var programs: ArrayList<ProjectEntity>? = null


    override fun getItemCount(): Int =
        programs?.size ?: 0

    inner class ProgramItemHolder(private val binding: ItemSearchEpisodeBinding) :
        RecyclerView.ViewHolder(binding.root), IBinder {
        override fun bindView() {
            binding.horizontalProgramItemParentView.clicks()
                .throttleFirst(750, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { }.subscribe {
                    onItemClick?.invoke(adapterPosition)
                }

            binding.horizontalProgramItemParentView.setOnFocusChangeListener { v, hasFocus ->
                v.scaleAccordingToFocus(hasFocus)
            }
            binding.project = programs?.getOrNull(adapterPosition)
            binding.executePendingBindings()
        }

        /**
         * There is nothing to release here, but IBinder requires the method.
         */
        override fun unbindView() {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val bind =
            ItemSearchEpisodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProgramItemHolder(
            bind
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is IBinder -> {
                holder.bindView()
            }
        }
    }
}
