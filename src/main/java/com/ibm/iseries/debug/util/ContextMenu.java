package com.ibm.iseries.debug.util;

import javax.swing.JPopupMenu;

/**
 * A context menu of a panel, made by class name from the window's configuration and filled with
 * the actions its ids name (null for a separator).
 */
public abstract class ContextMenu extends JPopupMenu
{
	protected abstract String[] getActionIds();

	public void init(ActionGroup group)
	{
		removeAll();
		String[] ids = getActionIds();
		for (int i = 0; i < ids.length; i++)
		{
			if (ids[i] == null)
				addSeparator();
			else
				add(group.getAction(ids[i]));
		}
	}
}
