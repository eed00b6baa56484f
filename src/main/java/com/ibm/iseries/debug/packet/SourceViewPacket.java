/*
 * Decodes a run of source lines for one view and passes them, as an event, to the source view
 * manager for its listeners.
 */
package com.ibm.iseries.debug.packet;

import com.ibm.iseries.debug.event.SourceViewEvent;
import com.ibm.iseries.debug.manager.SourceViewManager;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Lines of a source view, from a first line on.
 */
public class SourceViewPacket extends DebugPacket
{
	public static final int ID = 11;

	protected String m_viewId;
	protected int m_start;
	protected String[] m_lines;

	public void read(DataInputStream in) throws IOException
	{
		m_viewId = in.readUTF();
		m_start = in.readInt();
		// m_lines[i] stands for line m_start + i, which is how SourceFrame numbers and addresses
		// the lines it receives.
		m_lines = new String[in.readInt()];
		for (int i = 0; i < m_lines.length; i++)
			m_lines[i] = in.readUTF();
	}

	public void run()
	{
		SourceViewManager srcMgr = (SourceViewManager)m_ctxt.getManager("srcmgr");
		srcMgr.fireSourceViewAvailable(new SourceViewEvent(srcMgr, m_viewId, false, m_start, m_lines));
	}
}
