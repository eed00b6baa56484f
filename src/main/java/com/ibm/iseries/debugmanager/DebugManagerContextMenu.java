/*
 * Builds the popup from the shared action group, so each item enables and disables with its
 * action; the ids must be ones registered in DebugManagerActionGroup, whose getAction gives null
 * for any other id.
 */
package com.ibm.iseries.debugmanager;

import com.ibm.iseries.debugmanager.action.DebugManagerActionGroup;

import javax.swing.JPopupMenu;

/**
 * Context menu of the systems table and the messages log.
 */
public class DebugManagerContextMenu extends JPopupMenu {
	public DebugManagerContextMenu(DebugManagerActionGroup group) {
		add(group.getAction("strdbg2"));
		add(group.getAction("strpasedbg"));
		addSeparator();
		add(group.getAction("addsys"));
		add(group.getAction("rmvsys"));
		addSeparator();
		add(group.getAction("addusr"));
		add(group.getAction("rmvusr"));
		addSeparator();
		add(group.getAction("clrmsg"));
	}
}
