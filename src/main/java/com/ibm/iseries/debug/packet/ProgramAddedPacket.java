/*
 * Decodes a program's descriptor and the source views it holds, then registers both together with
 * the program manager.
 */
package com.ibm.iseries.debug.packet;

import com.ibm.iseries.debug.PgmDescriptor;
import com.ibm.iseries.debug.manager.PgmManager;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A program now under debug, with its source views.
 */
public class ProgramAddedPacket extends DebugPacket
{
	public static final int ID = 10;

	protected PgmDescriptor m_pgm;
	protected PgmManager.View[] m_views;

	public void read(DataInputStream in) throws IOException
	{
		// Java evaluates arguments left to right, so the two strings and then the int are read in
		// stream order.
		m_pgm = new PgmDescriptor(in.readUTF(), in.readUTF(), in.readInt());
		m_views = new PgmManager.View[in.readInt()];
		// Each view reads three strings and an int and refers back to m_pgm.
		for (int i = 0; i < m_views.length; i++)
			m_views[i] = new PgmManager.View(in.readUTF(), in.readUTF(), in.readUTF(), in.readInt(), m_pgm);
	}

	public void run()
	{
		((PgmManager)m_ctxt.getManager("pgmmgr")).addProgram(m_pgm, m_views);
	}
}
