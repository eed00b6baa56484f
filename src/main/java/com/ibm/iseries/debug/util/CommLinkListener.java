package com.ibm.iseries.debug.util;

/**
 * Told of a CommLink's status changes (on the event thread) and packets (on the link's thread).
 */
public interface CommLinkListener
{
	public void commLinkStatusChanged(CommLinkEvent evt);

	public void commLinkPacket(CommLinkEvent evt);
}
