package com.ibm.iseries.debug.manager;

import com.ibm.iseries.debug.event.SourceViewEvent;
import com.ibm.iseries.debug.listener.SourceViewListener;
import com.ibm.iseries.debug.request.SourceViewRequest;
import com.ibm.iseries.debug.util.DebugContext;

/**
 * Source views of the programs under debug: asks the host for a view's lines and tells the
 * SourceViewListeners when they arrive.
 */
public class SourceViewManager extends Manager
{
	/**
	 * Whether sources are asked of the host in Unicode (the -srcUnicode argument).
	 */
	protected static boolean s_unicodeSrc = false;

	protected DebugContext m_ctxt;

	public static void setUnicodeSrc(boolean unicodeSrc)
	{
		s_unicodeSrc = unicodeSrc;
	}

	public SourceViewManager(DebugContext ctxt)
	{
		m_ctxt = ctxt;
	}

	/**
	 * Asks the host for the view that holds the line: all of its lines.
	 */
	public void requestSourceViewContext(String viewId, int lineNum)
	{
		PgmManager.View view = ((PgmManager)m_ctxt.getManager("pgmmgr")).getView(viewId);
		int lineCount = (view == null) ? lineNum : view.getLineCount();
		m_ctxt.sendRequest(new SourceViewRequest(viewId, 1, Math.max(lineCount, lineNum), s_unicodeSrc));
	}

	public void fireSourceViewAvailable(SourceViewEvent evt)
	{
		Object[] listeners = getListeners();
		for (int i = 0; i < listeners.length; i++)
			((SourceViewListener)listeners[i]).sourceViewAvailable(evt);
	}
}
