package com.ibm.iseries.debug.event;

import java.util.EventObject;

/**
 * Tells the variable displays that values may have changed; the type says why.
 */
public class VariableEvent extends EventObject
{
	protected int m_type;

	public VariableEvent(Object source, int type)
	{
		super(source);
		m_type = type;
	}
}
