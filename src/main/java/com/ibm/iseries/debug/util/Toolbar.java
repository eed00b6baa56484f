package com.ibm.iseries.debug.util;

import javax.swing.JButton;
import javax.swing.JToolBar;

/**
 * Tool bar of a debugger window.
 */
public class Toolbar extends JToolBar
{
	public Toolbar()
	{
		setFloatable(false);
	}

	protected void addAction(Action action)
	{
		JButton button = add(action);
		button.setFocusable(false);
	}

	/**
	 * Drops the buttons, so the actions no longer hold them.
	 */
	public void cleanUp()
	{
		removeAll();
	}
}
