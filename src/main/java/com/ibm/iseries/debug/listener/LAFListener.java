package com.ibm.iseries.debug.listener;

import com.ibm.iseries.debug.event.LAFEvent;

/**
 * A window or panel that rebuilds its look-and-feel dependent parts when the look and feel changes.
 */
public interface LAFListener
{
	public void lookAndFeelChanged(LAFEvent evt);
}
