package com.ibm.iseries.debug.manager;

import com.ibm.iseries.debug.request.CommandRequest;
import com.ibm.iseries.debug.util.DebugContext;

import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The breakpoints the host has set, by view and line. ChangeListeners hear of each one set or
 * cleared; the event's source is the Breakpoint.
 */
public class BreakpointManager extends Manager
{
	protected DebugContext m_ctxt;
	protected Vector m_breakpoints = new Vector();

	public BreakpointManager(DebugContext ctxt)
	{
		m_ctxt = ctxt;
	}

	public Breakpoint[] getBreakpoints()
	{
		return (Breakpoint[])m_breakpoints.toArray(new Breakpoint[m_breakpoints.size()]);
	}

	/**
	 * Records what the host reports.
	 */
	public void setBreakpoint(String viewId, int lineNum, boolean set)
	{
		Breakpoint bkpt = new Breakpoint(viewId, lineNum, set);
		m_breakpoints.removeElement(bkpt);
		if (set)
			m_breakpoints.addElement(bkpt);
		Object[] listeners = getListeners();
		for (int i = 0; i < listeners.length; i++)
			((ChangeListener)listeners[i]).stateChanged(new ChangeEvent(bkpt));
	}

	/**
	 * Asks the host to set a breakpoint.
	 */
	public void addBreakpoint(String viewId, int lineNum)
	{
		m_ctxt.sendRequest(new CommandRequest(viewId, lineNum, "BREAK " + lineNum));
	}

	/**
	 * Asks the host to clear every breakpoint, and forgets them.
	 */
	public void removeAll()
	{
		Breakpoint[] bkpts = getBreakpoints();
		for (int i = 0; i < bkpts.length; i++)
		{
			m_ctxt.sendRequest(new CommandRequest(bkpts[i].m_viewId, bkpts[i].m_lineNum, "CLEAR " + bkpts[i].m_lineNum));
			setBreakpoint(bkpts[i].m_viewId, bkpts[i].m_lineNum, false);
		}
	}

	/**
	 * A breakpoint on a line of a view; set is false for one just cleared.
	 */
	public static class Breakpoint
	{
		public final String m_viewId;
		public final int m_lineNum;
		public final boolean m_set;

		public Breakpoint(String viewId, int lineNum, boolean set)
		{
			m_viewId = viewId;
			m_lineNum = lineNum;
			m_set = set;
		}

		public boolean equals(Object other)
		{
			return other instanceof Breakpoint && ((Breakpoint)other).m_viewId.equals(m_viewId) && ((Breakpoint)other).m_lineNum == m_lineNum;
		}

		public int hashCode()
		{
			return m_viewId.hashCode() + m_lineNum;
		}
	}
}
