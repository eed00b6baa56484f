package com.ibm.as400.ui.framework.java;

/**
 * Stand-in for the panel framework's manager of a panel in its own window.
 */
public interface PanelManager extends PaneManager, WindowManager
{
	public boolean isEnabled(String name);

	public void setEnabled(String name, boolean enabled);

	public void dispose();
}
