/*
 * Shows an optional header row for the InfoEntity in sultan, followed by one row per entry in
 * programs. getItemViewType returns the header type only for position 0 while sultan is set, and
 * getItemCount adds one slot for that header. Each holder's bindView reads the adapter's fields
 * directly, so sultan and programs should be assigned before the list is bound. Clicks go out
 * through onSultanClick with the header entity, or through onItemClick with an index into programs
 * rather than an adapter position.
 */
package com.dorrovel.view.adapters.recycler

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.databinding.ItemSultanChannelBinding
import com.dorrovel.databinding.ItemSultanProgramBinding
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.model.entites.info.InfoEntity
import com.dorrovel.view.adapters.binder.IBinder

class SultanAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var sultan: InfoEntity? = null

    var programs: List<ProjectEntity>? = null

    var onItemClick: ((Int) -> Unit)? = null

    var onSultanClick: ((InfoEntity?) -> Unit)? = null

    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; any value other than
     * SULTAN inflates a program row.
     */
    private val SULTAN = 0

    private val PROGRAM = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == SULTAN) {
            val binding = ItemSultanChannelBinding.inflate(LayoutInflater.from(parent.context))
            holder = ChannelViewHolder(binding)
        } else {
            val binding = ItemSultanProgramBinding.inflate(LayoutInflater.from(parent.context))
            holder = ProgramViewHolder(binding)
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // With sultan set, positions 1..n are programs; with sultan null, every position is a
        // program row.
        return if (sultan != null && position == 0) {
            SULTAN
        } else {
            PROGRAM
        }
    }

    override fun getItemCount(): Int {
        // Example: 3 programs plus a sultan give 4 rows; null programs and a null sultan give 0.
        var size = programs?.size ?: 0
        if (sultan != null) size += 1
        return size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IBinder) {
            holder.bindView()
        }
    }

    inner class ChannelViewHolder(val binding: ItemSultanChannelBinding) :
        RecyclerView.ViewHolder(binding.root), IBinder {

        @SuppressLint("CheckResult")
        override fun bindView() {
            binding.sultanItemParentView.setOnClickListener {
                onSultanClick?.invoke(sultan)
            }
            binding.info = sultan
            binding.executePendingBindings()
        }

        override fun unbindView() {

        }
    }

    inner class ProgramViewHolder(val binding: ItemSultanProgramBinding) :
        RecyclerView.ViewHolder(binding.root), IBinder {

        @SuppressLint("CheckResult")
        override fun bindView() {
            // Removes the header slot to get a programs index, e.g. adapter position 2 becomes
            // index 1 when sultan is set.
            var position = adapterPosition
            if (sultan != null) {
                position = adapterPosition - 1
            }

            // getOrNull gives null for an index outside programs, so the row binds no program.
            binding.program = programs?.getOrNull(position)

            // The listener keeps the index computed above at bind time.
            binding.horizontalSultanItemParentView.setOnClickListener {
                onItemClick?.invoke(position)
            }

            binding.executePendingBindings()
        }

        override fun unbindView() {

        }
    }
}
