package com.ibm.iseries.debug.manager;

import com.ibm.iseries.debug.event.ContextEvent;
import com.ibm.iseries.debug.listener.ContextListener;

/**
 * Where the program is stopped: the view and line the host reported last.
 */
public class ContextManager extends Manager
{
	protected String m_viewId = "";
	protected int m_lineNum = -1;

	public String getContextViewId()
	{
		return m_viewId;
	}

	public int getContextLineNum()
	{
		return m_lineNum;
	}

	/**
	 * The program stopped at the line of the view (type 0).
	 */
	public void setContext(String viewId, int lineNum)
	{
		m_viewId = viewId;
		m_lineNum = lineNum;
		fire(0);
	}

	/**
	 * The host's state changed at the same place (type 1), when there is a context.
	 */
	public void refreshContext()
	{
		if (m_viewId.length() > 0)
			fire(1);
	}

	/**
	 * No program is stopped any more (type 4).
	 */
	public void clearContext()
	{
		m_viewId = "";
		m_lineNum = -1;
		fire(4);
	}

	protected void fire(int type)
	{
		ContextEvent evt = new ContextEvent(this, type, m_viewId, m_lineNum, "", -1);
		Object[] listeners = getListeners();
		for (int i = 0; i < listeners.length; i++)
			((ContextListener)listeners[i]).contextChanged(evt);
	}
}
