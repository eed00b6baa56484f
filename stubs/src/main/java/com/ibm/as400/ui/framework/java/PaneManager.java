package com.ibm.as400.ui.framework.java;

import java.awt.Component;

/**
 * Stand-in for the panel framework's manager of a pane: its components by name and its data beans.
 */
public interface PaneManager
{
	public Component getComponent(String name);

	public DataBean[] getDataBeans();
}
