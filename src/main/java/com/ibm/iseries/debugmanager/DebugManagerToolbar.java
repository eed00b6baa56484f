/*
 * Puts the two system actions, the two user actions, then the two debug starts on the bar by id;
 * addAction makes each button unable to take focus.
 */
package com.ibm.iseries.debugmanager;

import com.ibm.iseries.debug.util.Toolbar;
import com.ibm.iseries.debugmanager.action.DebugManagerActionGroup;

/**
 * Tool bar of the Debug Manager.
 */
public class DebugManagerToolbar extends Toolbar {
	public DebugManagerToolbar(DebugManagerActionGroup group) {
		addAction(group.getAction("addsys"));
		addAction(group.getAction("rmvsys"));
		addSeparator();
		addAction(group.getAction("addusr"));
		addAction(group.getAction("rmvusr"));
		addSeparator();
		addAction(group.getAction("strdbg2"));
		addAction(group.getAction("strpasedbg"));
	}
}
