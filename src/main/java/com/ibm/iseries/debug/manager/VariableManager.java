package com.ibm.iseries.debug.manager;

import com.ibm.iseries.debug.event.VariableEvent;

/**
 * Variable displays. No window of this build has one (its "varmgr" is absent), so nothing listens.
 */
public class VariableManager extends Manager
{
	public void fireVariableEvent(VariableEvent evt)
	{
	}
}
