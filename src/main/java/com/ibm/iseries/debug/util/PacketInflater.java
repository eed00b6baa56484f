package com.ibm.iseries.debug.util;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Makes the packet of each id that arrives from the host.
 */
public class PacketInflater
{
	protected HashMap m_classes = new HashMap();

	protected void register(int id, Class packetClass)
	{
		m_classes.put(new Integer(id), packetClass);
	}

	/**
	 * An id that is not registered gives null; its fields are skipped by the link.
	 */
	public Packet inflate(int id, DataInputStream in) throws IOException
	{
		Class packetClass = (Class)m_classes.get(new Integer(id));
		if (packetClass == null)
			return null;
		Packet packet;
		try
		{
			packet = (Packet)packetClass.getDeclaredConstructor().newInstance();
		}
		catch (Exception e)
		{
			throw new IOException(e.toString());
		}
		packet.read(in);
		return packet;
	}
}
