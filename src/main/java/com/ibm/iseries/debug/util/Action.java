package com.ibm.iseries.debug.util;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * One thing the user can do, shared by the menu bar, tool bar and context menus that offer it.
 */
public abstract class Action extends AbstractAction implements Runnable
{
	protected String m_id;

	public Action(String id, String text)
	{
		super(text);
		m_id = id;
		putValue(SHORT_DESCRIPTION, text);
	}

	public String getId()
	{
		return m_id;
	}

	public void actionPerformed(ActionEvent e)
	{
		run();
	}

	public abstract void run();
}
