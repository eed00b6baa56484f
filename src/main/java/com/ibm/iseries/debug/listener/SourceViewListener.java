package com.ibm.iseries.debug.listener;

import com.ibm.iseries.debug.event.SourceViewEvent;

/**
 * Told when lines of a source view arrive from the host.
 */
public interface SourceViewListener
{
	public void sourceViewAvailable(SourceViewEvent evt);
}
