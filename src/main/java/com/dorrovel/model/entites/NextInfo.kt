/*
 * Wraps a non-null ArrayList of ProjectEntity under the name list.
 */
package com.dorrovel.model.entites

import java.util.ArrayList

data class NextInfo(
    val list: ArrayList<ProjectEntity>
)
