package com.ibm.iseries.debug.util;

import java.util.EventObject;

/**
 * A status change of a CommLink (its type is the new status) or a packet that arrived on it.
 */
public class CommLinkEvent extends EventObject
{
	protected int m_type;
	protected Packet m_packet;

	public CommLinkEvent(CommLink source, int type, Packet packet)
	{
		super(source);
		m_type = type;
		m_packet = packet;
	}

	public int getType()
	{
		return m_type;
	}

	public Packet getPacket()
	{
		return m_packet;
	}
}
