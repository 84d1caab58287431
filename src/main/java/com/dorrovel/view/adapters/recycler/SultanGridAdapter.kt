/*
 * Lays out ProjectEntity items in a grid and, when endpoint holds non-blank text, adds one
 * trailing row after them that opens that endpoint. Every row uses the same layout, and the
 * trailing row binds a null program because its position is past the end of programs. Click
 * handling tells the trailing row apart by comparing the position with the size of programs. Focus
 * changes report the position and scale the view.
 */
package com.dorrovel.view.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.databinding.SultanGridItemBinding
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.utils.extensions.scaleAccordingToFocus
import com.dorrovel.view.adapters.binder.IBinder
import io.reactivex.android.schedulers.AndroidSchedulers

class SultanGridAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var programs: ArrayList<ProjectEntity>? = null
    var onItemClick: ((position: Int) -> Unit?)? = null
    var endpoint: String? = null
    var onSeeAllItemClick: ((endpoint: String) -> Unit?)? = null
    var onItemFocused: ((position: Int) -> Unit?)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SultanGridItemBinding.inflate(LayoutInflater.from(parent.context))
        return SultanGridViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IBinder) {
            holder.bindView()
        }
    }

    override fun getItemCount(): Int {
        var size = programs?.size ?: 0
        // Example: 5 programs with endpoint set give 6 rows, the last one at position 5.
        if (!endpoint.isNullOrBlank()) size++
        return size
    }

    inner class SultanGridViewHolder(val binding: SultanGridItemBinding) :
        RecyclerView.ViewHolder(binding.root), IBinder {

        override fun bindView() {
            binding.program = programs?.getOrNull(adapterPosition)

            // Clicks are observed on the main thread. adapterPosition is read when the click
            // arrives, not when the row is bound. The extra row opens the endpoint.
            binding.horizontalProgramItemParentView.clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A position equal to the size of programs is the trailing row; with programs
                    // null that is position 0, so the only row opens the endpoint.
                    if (adapterPosition == (programs?.size ?: 0)) endpoint?.let { onSeeAllItemClick?.invoke(it) }
                    else onItemClick?.invoke(adapterPosition)
                }

            binding.horizontalProgramItemParentView.setOnFocusChangeListener { view, isFocused ->
                if (isFocused) {
                    // Losing focus skips the callback but still passes false to
                    // scaleAccordingToFocus.
                    onItemFocused?.invoke(adapterPosition)
                }
                view.scaleAccordingToFocus(isFocused)
            }

            binding.executePendingBindings()
        }

        override fun unbindView() {

        }
    }
}
