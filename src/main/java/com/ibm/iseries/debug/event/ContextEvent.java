package com.ibm.iseries.debug.event;

import java.util.EventObject;

/**
 * A change of the program context. Types: 0 the program stopped at a new place, 1 the host's state
 * changed at the same place (the call stack is asked again), 4 no context (no program is stopped).
 */
public class ContextEvent extends EventObject
{
	protected int m_type;
	protected String m_viewId;
	protected int m_lineNum;
	protected String m_asmViewId;
	protected int m_asmLineNum;

	public ContextEvent(Object source, int type, String viewId, int lineNum, String asmViewId, int asmLineNum)
	{
		super(source);
		m_type = type;
		m_viewId = viewId;
		m_lineNum = lineNum;
		m_asmViewId = asmViewId;
		m_asmLineNum = asmLineNum;
	}

	public int getType()
	{
		return m_type;
	}

	public String getViewId()
	{
		return m_viewId;
	}

	public int getLineNum()
	{
		return m_lineNum;
	}

	public String getAsmViewId()
	{
		return m_asmViewId;
	}

	public int getAsmLineNum()
	{
		return m_asmLineNum;
	}
}
