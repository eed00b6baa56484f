package com.ibm.iseries.debug.request;

import com.ibm.iseries.debug.util.Request;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A debug command typed in the console, run on the host at the view and line given. The host's
 * answer is shown in the console.
 */
public class CommandRequest extends Request
{
	public static final int ID = 13;

	protected String m_viewId;
	protected int m_lineNum;
	protected String m_command;

	public CommandRequest(String viewId, int lineNum, String command)
	{
		m_viewId = viewId;
		m_lineNum = lineNum;
		m_command = command;
	}

	public int getId()
	{
		return ID;
	}

	public void write(DataOutputStream out) throws IOException
	{
		out.writeUTF(m_viewId);
		out.writeInt(m_lineNum);
		out.writeUTF(m_command);
	}
}
