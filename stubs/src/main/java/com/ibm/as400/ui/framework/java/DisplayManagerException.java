package com.ibm.as400.ui.framework.java;

/**
 * Stand-in for the panel framework's failure to build a panel.
 */
public class DisplayManagerException extends Exception
{
	public DisplayManagerException(String message)
	{
		super(message);
	}
}
