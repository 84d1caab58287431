/*
 * Shows a nullable list of ProjectEntity rows in a RecyclerView through data binding, with one
 * layout per item. Each view holder looks up its item by its current adapter position when bound.
 * Clicks on a row reach onItemClick with that position, and the row scales when it gains or loses
 * focus.
 */
package com.dorrovel.view.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.databinding.VerticalProgramItem34Binding
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.utils.extensions.scaleAccordingToFocus

import io.reactivex.android.schedulers.AndroidSchedulers

class VerticalProgramsAdapter34(val context: Context) :
    RecyclerView.Adapter<VerticalProgramsAdapter34.VerticalProgramViewHolder>() {
    // region adapter variables
    var programs: MutableList<ProjectEntity>? = null
    var onItemClick: ((position: Int) -> Unit)? = null
    // endregion

    // region Adapter overrides
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerticalProgramViewHolder {
        val binding = VerticalProgramItem34Binding.inflate(LayoutInflater.from(parent.context))
        return VerticalProgramViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VerticalProgramViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so nothing is bound until programs is set.
        return programs?.size ?: 0
    }

    // endregion

    //region VerticalProgramViewHolder
    inner class VerticalProgramViewHolder(val binding: VerticalProgramItem34Binding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // getOrNull gives null rather than throwing when the position is outside the list, and
            // the layout then binds a null program.
            val program = programs?.getOrNull(adapterPosition)

            binding.program = program

            binding.verticalProgramItemParentView
                .clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // adapterPosition is read when the click happens, not when the row was bound,
                    // so the callback gets the row's position at that moment.
                    onItemClick?.invoke(adapterPosition)
                }

            binding.verticalProgramItemParentView.setOnFocusChangeListener { view, hasFocus ->
                view.scaleAccordingToFocus(hasFocus)
            }

            // Applies the new program to the views at once, so a recycled row does not show its
            // previous item until the next frame.
            binding.executePendingBindings()
        }
    }
    // endregion
}
