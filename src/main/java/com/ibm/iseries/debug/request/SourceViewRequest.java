package com.ibm.iseries.debug.request;

import com.ibm.iseries.debug.util.Request;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Asks for the lines start to end of a source view, in Unicode or not.
 */
public class SourceViewRequest extends Request
{
	public static final int ID = 11;

	protected String m_viewId;
	protected int m_start;
	protected int m_end;
	protected boolean m_unicode;

	public SourceViewRequest(String viewId, int start, int end, boolean unicode)
	{
		m_viewId = viewId;
		m_start = start;
		m_end = end;
		m_unicode = unicode;
	}

	public int getId()
	{
		return ID;
	}

	public void write(DataOutputStream out) throws IOException
	{
		out.writeUTF(m_viewId);
		out.writeInt(m_start);
		out.writeInt(m_end);
		out.writeBoolean(m_unicode);
	}
}
