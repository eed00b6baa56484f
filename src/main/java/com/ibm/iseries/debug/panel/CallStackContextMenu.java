package com.ibm.iseries.debug.panel;

import com.ibm.iseries.debug.util.ContextMenu;

/**
 * Context menu of the call stack, named by "callStackContextMenu" in the configuration.
 */
public class CallStackContextMenu extends ContextMenu
{
	protected String[] getActionIds()
	{
		return new String[] { "gosrc", "addpgm", null, "copy", "copypanel", null, "columns", "suspend" };
	}
}
