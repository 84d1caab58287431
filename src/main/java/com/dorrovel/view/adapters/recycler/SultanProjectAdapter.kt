/*
 * Shows one row per ProjectEntity in programs and dims each row whose id differs from
 * selectedProgramId. Every bind attaches the same shared focusListener and reports clicks with the
 * adapter position.
 */
package com.dorrovel.view.adapters.recycler

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.databinding.ItemSultanProjectBinding
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.view.adapters.binder.IBinder

class SultanProjectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var programs: List<ProjectEntity>? = null
    var selectedProgramId: String? = null

    var onItemClick: ((position: Int) -> Unit?)? = null

    var focusListener: View.OnFocusChangeListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSultanProjectBinding.inflate(LayoutInflater.from(parent.context))
        return ProgramViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return programs?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IBinder) {
            holder.bindView()
        }
    }

    inner class ProgramViewHolder(val binding: ItemSultanProjectBinding) :
        RecyclerView.ViewHolder(binding.root), IBinder {

        @SuppressLint("CheckResult")
        override fun bindView() {
            // One listener instance serves every row, so it receives only the View to tell the
            // rows apart.
            binding.horizontalSultanItemParentView.onFocusChangeListener = focusListener

            binding.horizontalSultanItemParentView.setOnClickListener {
                // adapterPosition is read when the click happens, so it reflects the row's current
                // place in the list.
                onItemClick?.invoke(adapterPosition)
            }

            // The selected row gets full opacity and the others 0.5. When selectedProgramId is
            // null, the alpha keeps whatever value the view already had.
            selectedProgramId?.let { id ->
                binding.sultanItemImage.alpha =
                    if (id == programs?.getOrNull(adapterPosition)?.id) 1.0f else 0.5f
            }

            binding.program = programs?.getOrNull(adapterPosition)
            binding.executePendingBindings()
        }

        override fun unbindView() {

        }
    }
}
