package com.ibm.iseries.debug.packet;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A message from the host, such as a program that cannot be debugged: shown in the status line.
 */
public class MessagePacket extends DebugPacket
{
	public static final int ID = 2;

	protected String m_text;

	public void read(DataInputStream in) throws IOException
	{
		m_text = in.readUTF();
	}

	public void run()
	{
		m_ctxt.setMessage(m_text);
	}
}
