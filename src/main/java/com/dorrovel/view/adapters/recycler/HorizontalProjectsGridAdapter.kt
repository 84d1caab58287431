/*
 * Feeds a list whose rows are blocks of up to five projects each. setData cuts a flat project list
 * into ProjectHorizontalEntity blocks kept in projectsHorizontal and refreshes the whole list.
 * Each holder then finds its block by adapterPosition and passes it, with the click and focus
 * callbacks, to the row's grid layout. The click listener is copied into a row when it binds,
 * while the focus callback is looked up each time focus moves.
 */
package com.dorrovel.view.adapters.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorrovel.databinding.ItemHorizontalBlockBinding
import com.dorrovel.listeners.OnProjectItemClickListener
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.model.entites.block.ProjectHorizontalEntity
import com.dorrovel.view.adapters.binder.IBinder

class HorizontalProjectsGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var projectsHorizontal = arrayListOf<ProjectHorizontalEntity>()
    var itemClickedListener: OnProjectItemClickListener? = null
    var onItemFocused: ((ProjectEntity?) -> Unit)? = null

    // Splits the projects into blocks of five; any remainder goes into a final incomplete block.
    fun setData(projects: ArrayList<ProjectEntity>?) {
        projects?.let {
            // For 12 projects, itemLeft is 2 and wholeBlockQuantity is 2. That gives blocks over
            // indices 0–4 and 5–9, plus a final block over 10–11. A null list leaves the current
            // blocks untouched and sends no refresh.
            val itemLeft = it.size % 5
            val wholeBlockQuantity = it.size / 5
            // Cleared only once the input is known to be non-null, so an empty list yields zero
            // rows after the refresh.
            projectsHorizontal.clear()
            if (wholeBlockQuantity > 0)
                for (i in 0 until wholeBlockQuantity) {
                    val block = ProjectHorizontalEntity()
                    val startIndex = i * 5
                    val endIndexExclusive = startIndex + 5
                    val itemsBlock = it.subList(startIndex, endIndexExclusive)
                    block.setCompletedBlock(itemsBlock)
                    projectsHorizontal.add(block)
                }

            if (itemLeft > 0) {
                val block = ProjectHorizontalEntity()
                val itemsBlock = it.subList(it.size - itemLeft, it.size)
                block.setNotCompletedBlock(itemsBlock)
                projectsHorizontal.add(block)
            }
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val binding = ItemHorizontalBlockBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProjectHorizontalItemHolder(binding)
    }

    override fun getItemCount(): Int = projectsHorizontal.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position is ignored here because the holder reads its own adapterPosition. getOrNull
        // hands the layout null when that position is out of range.
        if (holder is IBinder)
            holder.bindView()

    }

    inner class ProjectHorizontalItemHolder(
        private val binding: ItemHorizontalBlockBinding
    ) : RecyclerView.ViewHolder(binding.root), IBinder {
        override fun bindView() {
            binding.projectHorizontalGridLayout.setProjects(
                projectsHorizontal.getOrNull(
                    adapterPosition
                )
            )
            binding.projectHorizontalGridLayout.onProjectItemClickListener = itemClickedListener
            binding.projectHorizontalGridLayout.onItemFocused = {
                onItemFocused?.invoke(it)
            }

            binding.executePendingBindings()

        }

        override fun unbindView() {
        }
    }
}
