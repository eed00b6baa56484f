package com.ibm.iseries.debug.manager;

import com.ibm.iseries.debug.event.MemoryEvent;

/**
 * Memory displays. No window of this build has one (its "memmgr" is absent), so nothing listens.
 */
public class MemoryManager extends Manager
{
	public void fireMemoryEvent(MemoryEvent evt)
	{
	}
}
