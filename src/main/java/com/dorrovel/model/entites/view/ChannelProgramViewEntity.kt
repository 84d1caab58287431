/*
 * Pairs a channel's view group with the bindings for its program views.
 */
package com.dorrovel.model.entites.view

import android.view.ViewGroup

class ChannelProgramViewEntity(
    val channelView: ViewGroup,
    val programViews: ArrayList<ProgramBindingEntity>)
