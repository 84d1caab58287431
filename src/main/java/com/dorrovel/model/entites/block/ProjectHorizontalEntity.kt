/*
 * Splits a project list into a lead project and the rest, which are held in two nullable fields.
 */
package com.dorrovel.model.entites.block

import com.dorrovel.model.entites.ProjectEntity

class ProjectHorizontalEntity {
    var projectEntity: ProjectEntity? = null
    var projects: List<ProjectEntity>? = null

    fun setCompletedBlock(projectsBlock: List<ProjectEntity>) {
        this.projectEntity = projectsBlock[0]
        // Needs at least five items and keeps indexes 1 to 4.
        this.projects = projectsBlock.subList(1, 5)
    }

    fun setNotCompletedBlock(projectsBlock: List<ProjectEntity>) {
        this.projectEntity = projectsBlock[0]
        // With a single item, projects keeps its earlier value.
        if (projectsBlock.size > 1) {
            this.projects = projectsBlock.subList(1, projectsBlock.size)
        }
    }
}
