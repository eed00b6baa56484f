package com.ibm.as400.ui.framework.java;

/**
 * Stand-in for the panel framework's base of a panel's event handler.
 */
public abstract class EventHandler
{
	protected PanelManager panelManager;

	public EventHandler(PanelManager panelManager)
	{
		this.panelManager = panelManager;
	}
}
