package com.ibm.ccp;

import com.ibm.ccp.context.ICoUserContext;

/**
 * Stand-in for the console's context of a task: it gives the user context.
 */
public interface ICciContext
{
	public ICoUserContext getUserContext();
}
