package com.ibm.ui.framework;

/**
 * Stand-in for the task framework's refusal of a value the user entered; the dialog shows the
 * message and stays open.
 */
public class IllegalUserDataException extends RuntimeException
{
	public IllegalUserDataException(String message)
	{
		super(message);
	}
}
