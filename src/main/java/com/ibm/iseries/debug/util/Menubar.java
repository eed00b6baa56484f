package com.ibm.iseries.debug.util;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * Menu bar of a debugger window.
 */
public class Menubar extends JMenuBar
{
	/**
	 * Adds a menu with the text of the given key.
	 */
	protected JMenu addMenu(String key)
	{
		JMenu menu = new JMenu(MRI.get(key));
		add(menu);
		return menu;
	}

	/**
	 * Brings a window menu up to date with the window's source frames; a menu bar without one has
	 * nothing to do.
	 */
	public void refreshWindowMenu()
	{
	}

	/**
	 * Drops the menus, so the actions no longer hold their items.
	 */
	public void cleanUp()
	{
		removeAll();
	}
}
