package com.ibm.as400.ui.framework.java;

/**
 * Stand-in for the panel framework's data bean: the object whose attributes a panel shows. The
 * DynamicPanelManager stand-in verifies and saves it on OK.
 */
public interface DataBean
{
	public void load();

	public void verifyChanges();

	public void save();
}
