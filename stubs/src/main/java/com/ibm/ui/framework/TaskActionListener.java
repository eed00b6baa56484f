package com.ibm.ui.framework;

/**
 * Stand-in for the task framework's listener of a panel's events.
 */
public interface TaskActionListener
{
	public void actionPerformed(TaskActionEvent event);
}
