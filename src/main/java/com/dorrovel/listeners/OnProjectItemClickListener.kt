/*
 * Single-method interface, so a lambda can implement it; the clicked project may be null.
 */
package com.dorrovel.listeners

import com.dorrovel.model.entites.ProjectEntity

fun interface OnProjectItemClickListener {
    fun onProjectItemClicked(projectEntity: ProjectEntity?)
}
