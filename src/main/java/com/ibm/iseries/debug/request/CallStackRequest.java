package com.ibm.iseries.debug.request;

import com.ibm.iseries.debug.util.Request;

import java.io.DataOutputStream;

/**
 * Asks for the call stack of the stopped program.
 */
public class CallStackRequest extends Request
{
	public static final int ID = 12;

	public int getId()
	{
		return ID;
	}

	public void write(DataOutputStream out)
	{
	}
}
