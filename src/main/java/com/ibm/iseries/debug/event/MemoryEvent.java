package com.ibm.iseries.debug.event;

import java.util.EventObject;

/**
 * Tells the memory displays that storage may have changed; the type says why.
 */
public class MemoryEvent extends EventObject
{
	protected int m_type;

	public MemoryEvent(Object source, int type)
	{
		super(source);
		m_type = type;
	}
}
