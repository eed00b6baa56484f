package com.ibm.iseries.debug.packet;

import com.ibm.iseries.debug.manager.BreakpointManager;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A breakpoint the host set or cleared on a line of a view.
 */
public class BreakpointPacket extends DebugPacket
{
	public static final int ID = 14;

	protected String m_viewId;
	protected int m_lineNum;
	protected boolean m_set;

	public void read(DataInputStream in) throws IOException
	{
		m_viewId = in.readUTF();
		m_lineNum = in.readInt();
		m_set = in.readBoolean();
	}

	public void run()
	{
		((BreakpointManager)m_ctxt.getManager("brkmgr")).setBreakpoint(m_viewId, m_lineNum, m_set);
	}
}
