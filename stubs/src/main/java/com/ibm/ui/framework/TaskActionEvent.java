package com.ibm.ui.framework;

import java.util.EventObject;

/**
 * Stand-in for the task framework's event: "Activated", "HELP_BUTTON", "COMPLETE" or "CANCEL" from
 * a UserTaskManager.
 */
public class TaskActionEvent extends EventObject
{
	private String m_command;

	public TaskActionEvent(UserTaskManager source, String command)
	{
		super(source);
		m_command = command;
	}

	public String getActionCommand()
	{
		return m_command;
	}

	public String toString()
	{
		return "TaskActionEvent " + m_command;
	}
}
