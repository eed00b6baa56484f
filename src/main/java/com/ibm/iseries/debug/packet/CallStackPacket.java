/*
 * Decodes a call stack frame into descriptors and hands the whole array to the call stack panel,
 * which replaces the stack it shows. read takes a count, then eight fields for each entry.
 */
package com.ibm.iseries.debug.packet;

import com.ibm.iseries.debug.CallStackDescriptor;
import com.ibm.iseries.debug.panel.CallStackPanel;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The call stack of the stopped program, newest entry first.
 */
public class CallStackPacket extends DebugPacket
{
	public static final int ID = 12;

	protected CallStackDescriptor[] m_stack;

	public void read(DataInputStream in) throws IOException
	{
		// The entry count comes first, and the fields must be read in exactly this order, or every
		// later field is misaligned.
		m_stack = new CallStackDescriptor[in.readInt()];
		for (int i = 0; i < m_stack.length; i++)
		{
			String viewId = in.readUTF();
			int lineNum = in.readInt();
			int statement = in.readInt();
			String library = in.readUTF();
			String name = in.readUTF();
			int type = in.readInt();
			String module = in.readUTF();
			String procedure = in.readUTF();
			m_stack[i] = new CallStackDescriptor(viewId, lineNum, statement, library, name, type, module, procedure, null);
		}
	}

	public void run()
	{
		((CallStackPanel)m_ctxt.getPanel(CallStackPanel.KEY)).setCallStack(m_stack);
	}
}
