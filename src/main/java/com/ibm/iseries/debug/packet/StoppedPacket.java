/*
 * Decodes where the program stopped, a view id and a line, and hands both to the context manager.
 */
package com.ibm.iseries.debug.packet;

import com.ibm.iseries.debug.manager.ContextManager;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The program stopped at a line of a view.
 */
public class StoppedPacket extends DebugPacket
{
	public static final int ID = 15;

	protected String m_viewId;
	protected int m_lineNum;

	public void read(DataInputStream in) throws IOException
	{
		// The view id comes before the line in the frame.
		m_viewId = in.readUTF();
		m_lineNum = in.readInt();
	}

	public void run()
	{
		((ContextManager)m_ctxt.getManager("ctxtmgr")).setContext(m_viewId, m_lineNum);
	}
}
