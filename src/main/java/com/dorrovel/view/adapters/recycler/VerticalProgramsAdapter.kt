/*
 * Lists programs in a RecyclerView and, when an endpoint is set, appends one extra "see all" card
 * after them. getItemCount and getItemViewType together decide the layout: with an endpoint, the
 * position equal to the program count gets the SEE_ALL type, and onCreateViewHolder inflates the
 * matching holder. Each holder binds itself in bindView, reading state from the adapter. Program
 * cards report their position through onItemClick, while the see-all card reports the endpoint
 * through onSeeAllItemClick.
 */
package com.dorrovel.view.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.databinding.VerticalProgramItemBinding
import com.dorrovel.databinding.VerticalProgramShowMoreItemBinding
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.utils.extensions.scaleAccordingToFocus
import com.dorrovel.view.adapters.binder.IBinder
import io.reactivex.android.schedulers.AndroidSchedulers

class VerticalProgramsAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These view-type codes are returned by getItemViewType and checked in onCreateViewHolder.
     */
    val SEE_ALL = 0
    val COMMON = 1

    /**
     * A null or blank value means no see-all card is added.
     */
    var endpoint: String? = null
    var programs: List<ProjectEntity>? = null
    var onItemClick: ((Int) -> Unit)? = null
    var onSeeAllItemClick: ((String?) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every type other than SEE_ALL, that is COMMON, gets a regular program holder.
        return if (viewType == SEE_ALL)
            SeeMoreHolder(
                VerticalProgramShowMoreItemBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )
        else
            VerticalProgramViewHolder(
                VerticalProgramItemBinding.inflate(LayoutInflater.from(parent.context))
            )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IBinder)
            holder.bindView()
    }

    // One extra item for the "see all" card when an endpoint is set
    override fun getItemCount(): Int {
        val size = programs?.size ?: 0
        // For example, 5 programs and a non-blank endpoint give 6 items, the last being the
        // see-all card.
        return if (endpoint.isNullOrBlank()) size else size + 1
    }

    /**
     * With 5 programs and an endpoint, position 5 is SEE_ALL and positions 0 to 4 are COMMON. If
     * programs is null but an endpoint is set, the single counted item at position 0 stays COMMON,
     * so it binds as a program card with a null program.
     */
    override fun getItemViewType(position: Int): Int {
        if (endpoint.isNullOrBlank())
            return COMMON
        else if (programs != null && programs?.size == position)
            return SEE_ALL
        return COMMON
    }

    inner class VerticalProgramViewHolder(val binding: VerticalProgramItemBinding) :
        RecyclerView.ViewHolder(binding.root), IBinder {

        override fun bindView() {
            // adapterPosition is read at bind time, and getOrNull gives null for an index outside
            // the list.
            val position = adapterPosition
            val program = programs?.getOrNull(position)

            binding.program = program
            binding.verticalProgramItemParentView.setOnFocusChangeListener { view, hasFocus ->
                view.scaleAccordingToFocus(hasFocus)
            }
            // Clicks are not throttled here, so each one reaches onItemClick with the position
            // current at click time.
            binding.verticalProgramItemParentView
                .clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onItemClick?.invoke(adapterPosition)
                }
            binding.executePendingBindings()
        }

        override fun unbindView() {
        }

    }

    inner class SeeMoreHolder(val binding: VerticalProgramShowMoreItemBinding) :
        RecyclerView.ViewHolder(binding.root), IBinder {

        override fun bindView() {
            // The see-all card shows the final program in the list, or null when the list is null
            // or empty.
            binding.program = programs?.lastOrNull()
            binding.verticalProgramItemParentView
                .clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Passes the endpoint as read at click time, not at bind time.
                    onSeeAllItemClick?.invoke(endpoint)
                }
            binding.verticalProgramItemParentView.setOnFocusChangeListener { view, hasFocus ->
                view.scaleAccordingToFocus(hasFocus)
            }
            binding.executePendingBindings()
        }

        override fun unbindView() {
        }

    }

}
