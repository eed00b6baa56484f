package com.ibm.as400.ui.framework.java;

import java.awt.Window;

import standin.PanelDefinition;

/**
 * Stand-in for the panel framework's help viewer: a small window names the help asked for.
 */
public class HelpViewer
{
	private Window m_parent;

	public HelpViewer()
	{
	}

	/**
	 * The page is named again by showPage.
	 */
	public HelpViewer(String helpPath)
	{
	}

	public void setParentWindow(Window parent)
	{
		m_parent = parent;
	}

	public void showPage(String helpId, String helpSet)
	{
		PanelDefinition.showHelp(m_parent, helpSet + " " + helpId);
	}

	public void showPage(String helpPath)
	{
		PanelDefinition.showHelp(m_parent, helpPath);
	}
}
