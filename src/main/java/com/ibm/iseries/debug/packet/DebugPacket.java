package com.ibm.iseries.debug.packet;

import com.ibm.iseries.debug.util.DebugContext;
import com.ibm.iseries.debug.util.Packet;

/**
 * A packet from the host to a debugger window, applied to that window.
 */
public abstract class DebugPacket extends Packet
{
	protected DebugContext m_ctxt;

	public void setContext(DebugContext ctxt)
	{
		m_ctxt = ctxt;
	}
}
