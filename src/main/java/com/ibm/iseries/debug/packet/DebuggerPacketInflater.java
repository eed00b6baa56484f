/*
 * Maps the ids of host packets to their classes, and gives each inflated packet the window's
 * context so that its run can reach that window's managers and panels. All seven packet types are
 * registered once, in the constructor.
 */
package com.ibm.iseries.debug.packet;

import com.ibm.iseries.debug.util.DebugContext;
import com.ibm.iseries.debug.util.Packet;
import com.ibm.iseries.debug.util.PacketInflater;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The packets the host sends to a debugger window; each is given the window it applies to.
 */
public class DebuggerPacketInflater extends PacketInflater
{
	protected DebugContext m_ctxt;

	public DebuggerPacketInflater(DebugContext ctxt)
	{
		m_ctxt = ctxt;
		// The ids registered here are 2 and 10 through 15.
		register(MessagePacket.ID, MessagePacket.class);
		register(ProgramAddedPacket.ID, ProgramAddedPacket.class);
		register(SourceViewPacket.ID, SourceViewPacket.class);
		register(CallStackPacket.ID, CallStackPacket.class);
		register(CommandOutputPacket.ID, CommandOutputPacket.class);
		register(BreakpointPacket.ID, BreakpointPacket.class);
		register(StoppedPacket.ID, StoppedPacket.class);
	}

	public Packet inflate(int id, DataInputStream in) throws IOException
	{
		// The cast relies on every registered class being a DebugPacket; a null from the base
		// inflater is returned as it is, with no context set.
		DebugPacket packet = (DebugPacket)super.inflate(id, in);
		if (packet != null)
			packet.setContext(m_ctxt);
		return packet;
	}
}
