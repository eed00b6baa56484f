package com.ibm.iseries.debug.event;

import java.util.EventObject;

/**
 * Sent to every LAFListener after the look and feel has changed; the source is the LAFManager.
 */
public class LAFEvent extends EventObject
{
	public LAFEvent(Object source)
	{
		super(source);
	}
}
