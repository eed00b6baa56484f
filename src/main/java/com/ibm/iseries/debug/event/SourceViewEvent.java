/*
 * Carries a run of source lines for one view, with the number of its first line and whether the
 * lines are the assembler form.
 */
package com.ibm.iseries.debug.event;

import java.util.EventObject;

/**
 * Lines of a source view that arrived from the host: the lines startLineNum to endLineNum.
 */
public class SourceViewEvent extends EventObject
{
	protected String m_viewId;
	protected boolean m_asm;
	protected int m_startLineNum;
	protected String[] m_lines;

	public SourceViewEvent(Object source, String viewId, boolean asm, int startLineNum, String[] lines)
	{
		super(source);
		m_viewId = viewId;
		m_asm = asm;
		m_startLineNum = startLineNum;
		m_lines = lines;
	}

	public String getViewId()
	{
		return m_viewId;
	}

	public boolean isAssemblerSource()
	{
		return m_asm;
	}

	public int getStartLineNum()
	{
		return m_startLineNum;
	}

	public int getEndLineNum()
	{
		// The end is derived from the line count: start 10 with 3 lines gives 12, and an empty
		// array gives start minus 1.
		return m_startLineNum + m_lines.length - 1;
	}

	public String[] getLines()
	{
		return m_lines;
	}
}
