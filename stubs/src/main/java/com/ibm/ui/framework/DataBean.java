package com.ibm.ui.framework;

/**
 * Stand-in for the task framework's data bean: the object whose attributes a panel shows. The
 * UserTaskManager stand-in reads and writes the attributes by their getters and setters.
 */
public interface DataBean
{
	public Capabilities getCapabilities();

	public void verifyChanges();

	public void save();

	public void load();
}
