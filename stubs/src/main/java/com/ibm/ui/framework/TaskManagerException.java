package com.ibm.ui.framework;

import javax.swing.JOptionPane;

/**
 * Stand-in for the task framework's failure to build or show a panel.
 */
public class TaskManagerException extends Exception
{
	public TaskManagerException(String message)
	{
		super(message);
	}

	/**
	 * Shows the message to the user.
	 */
	public void userMessage()
	{
		JOptionPane.showMessageDialog(null, getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
	}
}
