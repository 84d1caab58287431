/*
 * Shows a dialog as a leanback guided step, with a title, a message, the launcher icon and a list
 * of actions. newBuilder makes a new fragment and returns an inner Builder that writes into that
 * fragment's fields. build copies the title, message and actions into the arguments. onCreate
 * reads them back, so a fragment the system recreates shows the same content. The listener is kept
 * only in a field and is not saved in the arguments, so a recreated fragment has no listener and
 * its clicks reach nothing.
 */
package com.dorrovel.view.fragments

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction

import com.dorrovel.R
import com.dorrovel.listeners.DialogActionListener

class AlertDialogFragment : GuidedStepSupportFragment() {
    // region fragment variables
    private var title: String? = null
    private var message: String? = null
    private var dialogActionListener: DialogActionListener? = null
    // endregion

    // region fragment method override
    override fun onCreate(savedInstanceState: Bundle?) {
        // A fragment that the system recreates has only its arguments; the actions are read
        // before super.onCreate asks for them.
        arguments?.let { args ->
            title = args.getString(DIALOG_TITLE)
            message = args.getString(DIALOG_MESSAGE)
            val actionTitles = args.getStringArray(DIALOG_ACTION_TITLES)
            // Actions are rebuilt only when this instance has none, so a fragment set up by the
            // Builder does not get each action twice. Titles are matched to ids by index, and a
            // missing title becomes null.
            if (dialogActions.isEmpty()) args.getLongArray(DIALOG_ACTION_IDS)?.forEachIndexed { i, id ->
                Builder().addAction(id, actionTitles?.getOrNull(i))
            }
        }
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        retainInstance = false
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        // Gives no breadcrumb, and uses the launcher icon as the guidance icon.
        return GuidanceStylist.Guidance(title, message, null, ContextCompat.getDrawable(requireActivity(), R.mipmap.ic_launcher))
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // The actions are added in the order the Builder added them.
        actions.addAll(dialogActions)
    }

    override fun onGuidedActionClicked(action: GuidedAction?) {
        // The action's Long id is narrowed to Int, and a null action is reported as 0.
        dialogActionListener?.onActionSelect(action?.id?.toInt() ?: 0)
    }
    // endregion

    // region functions
    companion object {
        /**
         * Nothing is shown here; the caller gets the fragment from build and must show it.
         */
        fun newBuilder() = AlertDialogFragment().Builder()

        private const val DIALOG_TITLE = "dialog_title"
        private const val DIALOG_MESSAGE = "dialog_message"
        private const val DIALOG_ACTION_IDS = "dialog_action_ids"
        private const val DIALOG_ACTION_TITLES = "dialog_action_titles"

    }

    private val dialogActions = mutableListOf<GuidedAction>()

    inner class Builder {

        fun setDialogTitle(title: String?): Builder {
            this@AlertDialogFragment.title = title
            return this
        }

        fun setDialogMessage(message: String?): Builder {
            this@AlertDialogFragment.message = message
            return this
        }

        fun addAction(id: Long, title: String?): Builder {
            val action = GuidedAction.Builder(activity)
                .id(id)
                .title(title)
                .build()
            dialogActions.add(action)
            return this
        }

        fun setDialogActionListener(dialogActionListener: DialogActionListener?): Builder {
            this@AlertDialogFragment.dialogActionListener = dialogActionListener
            return this
        }

        // Ids and titles are stored as two parallel arrays in the same order, and onCreate pairs
        // them again by index.
        fun build(): AlertDialogFragment {
            // Kept in the arguments, so a recreated dialog shows the same title, message and
            // actions.
            arguments = Bundle().apply {
                putString(DIALOG_TITLE, title)
                putString(DIALOG_MESSAGE, message)
                putLongArray(DIALOG_ACTION_IDS, dialogActions.map { it.id }.toLongArray())
                putStringArray(DIALOG_ACTION_TITLES, dialogActions.map { it.title?.toString() }.toTypedArray())
            }
            return this@AlertDialogFragment
        }
    }
    // endregion
}
