/*
 * Ties one view to the grid entry that it displays.
 */
package com.dorrovel.model.entites.view

import android.view.View
import com.dorrovel.model.entites.GridEntity

class ProgramBindingEntity(val view: View, val data: GridEntity)
