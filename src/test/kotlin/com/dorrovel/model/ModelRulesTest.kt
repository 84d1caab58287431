/*
 * Checks two model rules in plain JUnit: how an incomplete grid block splits its list of projects,
 * and how the password check treats null.
 */
package com.dorrovel.model

import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.model.entites.block.ProjectHorizontalEntity
import com.dorrovel.utils.extensions.isValidPass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelRulesTest {
    @Test
    fun anIncompleteGridBlockKeepsTheProjectsAfterItsLead() {
        val block = ProjectHorizontalEntity()
        block.setNotCompletedBlock(listOf(ProjectEntity("1"), ProjectEntity("2"), ProjectEntity("3")))
        // With three projects, the first becomes the lead and the other two stay in projects, in
        // their original order.
        assertEquals("1", block.projectEntity!!.id)
        assertEquals(listOf("2", "3"), block.projects!!.map { it.id })
    }

    @Test
    fun aMissingPasswordIsNotValid() {
        val missing: String? = null
        assertFalse(missing.isValidPass())
        assertTrue("Abcdefg1".isValidPass())
    }
}
