package com.ibm.iseries.debug.listener;

import com.ibm.iseries.debug.event.ContextEvent;

/**
 * Told of program context changes.
 */
public interface ContextListener
{
	public void contextChanged(ContextEvent evt);
}
