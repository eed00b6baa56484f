/*
 * A tab that lists every breakpoint the breakpoint manager holds, rebuilt from scratch on each
 * change event, and reports the changed breakpoint in the status line. init registers the panel
 * with the manager and cleanUp removes it, so changes reach the panel only between those two
 * calls. disableMessages mutes the status report for QUIET_TIME while the list keeps updating.
 */
package com.ibm.iseries.debug.panel;

import com.ibm.iseries.debug.manager.BreakpointManager;
import com.ibm.iseries.debug.manager.PgmManager;
import com.ibm.iseries.debug.util.DebugContext;
import com.ibm.iseries.debug.util.MRI;
import com.ibm.iseries.debug.util.TabPanel;
import com.ibm.iseries.debug.util.TabbedPane;
import com.ibm.iseries.debug.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Lists the breakpoints set on the host, and tells in the status line of each one set or cleared.
 */
public class BreakpointsPanel extends TabPanel implements ChangeListener
{
	public static final String KEY = "breakpoints";

	protected static final String GIF = "/com/ibm/iseries/debug/dbg021.gif";
	/**
	 * How long the messages stay off after disableMessages, in milliseconds.
	 */
	protected static final int QUIET_TIME = 2000;

	protected DefaultListModel m_model = new DefaultListModel();
	protected JList m_list = new JList(m_model);
	protected JScrollPane m_scrollPane = new JScrollPane(m_list);
	/**
	 * True while status-line messages are allowed; disableMessages clears it and its timer sets it
	 * back.
	 */
	protected boolean m_messages = true;

	public BreakpointsPanel()
	{
		super(MRI.get("DBG_BREAKPOINTS"), MRI.getIcon(0, GIF));
		m_list.addFocusListener(this);
		Util.setAccessible(m_list, m_name);
	}

	public void init(DebugContext ctxt, TabbedPane parent)
	{
		super.init(ctxt, parent);
		m_ctxt.getManager("brkmgr").addListener(this);
	}

	public void cleanUp()
	{
		m_ctxt.getManager("brkmgr").removeListener(this);
		m_list.removeFocusListener(this);
		super.cleanUp();
	}

	public String getHelpId()
	{
		return "dbgbkpt_p";
	}

	public String getKey()
	{
		return KEY;
	}

	public JComponent getComponent()
	{
		return m_scrollPane;
	}

	/**
	 * Keeps the breakpoint messages out of the status line for a while, as when an environment
	 * loads its breakpoints.
	 */
	public void disableMessages()
	{
		// A Swing timer fires on the event thread. Each call starts its own timer, so after two
		// calls the first timer to fire turns messages back on, even if that is sooner than
		// QUIET_TIME after the second call.
		m_messages = false;
		Timer timer = new Timer(QUIET_TIME, new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_messages = true;
			}
		});
		timer.setRepeats(false);
		timer.start();
	}

	/**
	 * A breakpoint was set or cleared.
	 */
	public void stateChanged(ChangeEvent e)
	{
		PgmManager pgmMgr = (PgmManager)m_ctxt.getManager("pgmmgr");
		BreakpointManager.Breakpoint[] bkpts = ((BreakpointManager)m_ctxt.getManager("brkmgr")).getBreakpoints();
		// Clearing and re-adding keeps the list in the manager's order and drops breakpoints that
		// have been cleared.
		m_model.clear();
		for (int i = 0; i < bkpts.length; i++)
			m_model.addElement(describe(pgmMgr, bkpts[i], "DBG_BREAKPOINT_FMT"));
		// The event's source must be the Breakpoint that changed, or this cast fails.
		BreakpointManager.Breakpoint bkpt = (BreakpointManager.Breakpoint)e.getSource();
		if (m_messages)
			m_ctxt.setMessage(describe(pgmMgr, bkpt, bkpt.m_set ? "DBG_BREAKPOINT_SET_FMT" : "DBG_BREAKPOINT_CLEARED_FMT"));
	}

	protected String describe(PgmManager pgmMgr, BreakpointManager.Breakpoint bkpt, String key)
	{
		// The line number fills {0} of the pattern and the view's complete path fills {1}.
		Object[] args = { new Integer(bkpt.m_lineNum), pgmMgr.getCompletePath(bkpt.m_viewId) };
		return MessageFormat.format(MRI.get(key), args);
	}
}
