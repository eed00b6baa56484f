package com.ibm.iseries.debug.panel;

import com.ibm.iseries.debug.util.ContextMenu;

/**
 * Context menu of the console, named by "consoleContextMenu" in the configuration.
 */
public class ConsoleContextMenu extends ContextMenu
{
	protected String[] getActionIds()
	{
		return new String[] { "copy", "copypanel", "find", null, "clrcon" };
	}
}
