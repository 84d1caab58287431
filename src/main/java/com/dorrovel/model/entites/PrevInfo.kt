/*
 * Wraps an ArrayList of ProjectEntity items in a single object.
 */
package com.dorrovel.model.entites

data class PrevInfo (
    val list:ArrayList<ProjectEntity>
)
