package com.ibm.iseries.debug.packet;

import com.ibm.iseries.debug.manager.ContextManager;
import com.ibm.iseries.debug.panel.ConsolePanel;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The host's answer to a console command: shown in the console. The command may have changed the
 * host's state at the stop, so the context is refreshed.
 */
public class CommandOutputPacket extends DebugPacket
{
	public static final int ID = 13;

	protected String m_text;

	public void read(DataInputStream in) throws IOException
	{
		m_text = in.readUTF();
	}

	public void run()
	{
		((ConsolePanel)m_ctxt.getPanel(ConsolePanel.KEY)).logMsg(m_text);
		((ContextManager)m_ctxt.getManager("ctxtmgr")).refreshContext();
	}
}
