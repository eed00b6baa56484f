/*
 * Builds the window's actions once, keyed by id, and holds the two targets some of them use: a
 * view and line for gosrc, and a program for addpgm. Other code sets these targets with
 * setGotoSrcContext and setAddPgmContext before the action runs, and the clear methods reset them
 * to empty. addpgm and the environment, desktop and close actions start enabled; the rest start
 * disabled. Several actions work on the active panel and act only when that panel says it can.
 */
package com.ibm.iseries.debug.util;

import com.ibm.iseries.debug.PgmDescriptor;
import com.ibm.iseries.debug.ProgramDialog;
import com.ibm.iseries.debug.manager.SourceViewManager;
import com.ibm.iseries.debug.request.AddProgramRequest;

import java.text.MessageFormat;
import java.util.HashMap;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * The actions of a debugger window, by id, with the places they act on: the source line that
 * gosrc goes to and the program that addpgm adds.
 */
public class ActionGroup
{
	protected DebugContext m_ctxt;
	/**
	 * Maps each id to its Action; a second action added under the same id replaces the first.
	 */
	protected HashMap m_actions = new HashMap();

	protected String m_gotoViewId;
	protected int m_gotoLineNum;
	protected int m_gotoStatement;
	protected PgmDescriptor m_addPgm;

	public ActionGroup(DebugContext ctxt)
	{
		m_ctxt = ctxt;
		// Starts with no targets: an empty view id, -1 for line and statement, and no program.
		clearGotoSrcContext();
		clearAddPgmContext();
		add(new Action("gosrc", MRI.get("DBG_GOTO_SOURCE"))
		{
			public void run()
			{
				goToSource();
			}
		}, false);
		add(new Action("addpgm", MRI.get("DBG_ADD_PROGRAM"))
		{
			public void run()
			{
				addProgram();
			}
		}, true);
		add(new Action("copy", MRI.get("DBG_COPY"))
		{
			public void run()
			{
				TabPanel panel = m_ctxt.getActivePanel();
				if (panel != null && panel.canDoCopy())
					panel.copy();
			}
		}, false);
		add(new Action("copypanel", MRI.get("DBG_COPY_PANEL"))
		{
			public void run()
			{
				TabPanel panel = m_ctxt.getActivePanel();
				if (panel != null && panel.canDoCopyPanel())
					panel.copyPanel();
			}
		}, false);
		add(new Action("find", MRI.get("DBG_FIND"))
		{
			public void run()
			{
				find();
			}
		}, false);
		add(new Action("columns", MRI.get("DBG_COLUMNS"))
		{
			public void run()
			{
				TabPanel panel = m_ctxt.getActivePanel();
				if (panel != null && panel.canDoColumns())
					new ColumnsDialog(m_ctxt, panel).showDialog();
			}
		}, false);
		add(new Action("suspend", MRI.get("DBG_SUSPEND"))
		{
			public void run()
			{
				TabPanel panel = m_ctxt.getActivePanel();
				if (panel != null && panel.canDoSuspend())
					panel.setSuspended(!panel.isSuspended());
			}
		}, false);
		add(new Action("clrcon", MRI.get("DBG_CLEAR_CONSOLE"))
		{
			public void run()
			{
				m_ctxt.getPanel("console").clear(false);
			}
		}, false);
		add(new Action("openenv", MRI.get("DBG_OPEN_ENV"))
		{
			public void run()
			{
				DebugPgmEnv env = m_ctxt.getPgmEnvironment();
				JFileChooser chooser = env.getEnvChooser();
				if (chooser.showOpenDialog(m_ctxt.getJFrame()) == JFileChooser.APPROVE_OPTION)
					env.open(chooser.getSelectedFile());
			}
		}, true);
		add(new Action("saveenv", MRI.get("DBG_SAVE_ENV"))
		{
			public void run()
			{
				m_ctxt.getPgmEnvironment().setSaved(false);
				m_ctxt.getPgmEnvironment().save();
			}
		}, true);
		add(new Action("saveenvas", MRI.get("DBG_SAVE_ENV_AS"))
		{
			public void run()
			{
				DebugPgmEnv env = m_ctxt.getPgmEnvironment();
				JFileChooser chooser = env.getEnvChooser();
				if (chooser.showSaveDialog(m_ctxt.getJFrame()) == JFileChooser.APPROVE_OPTION)
					env.save(chooser.getSelectedFile());
			}
		}, true);
		add(new Action("closeall", MRI.get("DBG_CLOSE_ALL"))
		{
			public void run()
			{
				m_ctxt.getDesktop().closeAll();
			}
		}, true);
		add(new Action("minall", MRI.get("DBG_MINIMIZE_ALL"))
		{
			public void run()
			{
				m_ctxt.getDesktop().minimizeAll();
			}
		}, true);
		add(new Action("close", MRI.get("DBG_CLOSE"))
		{
			public void run()
			{
				m_ctxt.getJFrame().dispose();
			}
		}, true);
	}

	protected void add(Action action, boolean enabled)
	{
		// The starting enabled state is set before the action is stored.
		action.setEnabled(enabled);
		m_actions.put(action.getId(), action);
	}

	public Action getAction(String id)
	{
		// Returns null for an id that was never added.
		return (Action)m_actions.get(id);
	}

	public void clearGotoSrcContext()
	{
		m_gotoViewId = "";
		// -1 marks no line and no statement.
		m_gotoLineNum = -1;
		m_gotoStatement = -1;
	}

	public void setGotoSrcContext(String viewId, int lineNum, int statement)
	{
		m_gotoViewId = viewId;
		m_gotoLineNum = lineNum;
		m_gotoStatement = statement;
	}

	public void clearAddPgmContext()
	{
		m_addPgm = null;
	}

	public void setAddPgmContext(String library, String name, int type)
	{
		m_addPgm = new PgmDescriptor(library, name, type);
	}

	/**
	 * The actions on a selection (copy) follow whether there is one.
	 */
	public void enableSelectionActions(boolean enable)
	{
		// Only copy follows the selection; copypanel is not changed here.
		getAction("copy").setEnabled(enable);
	}

	/**
	 * A view that is open is activated at the line; another one is asked of the host, to be shown
	 * at that line when it arrives.
	 */
	protected void goToSource()
	{
		DebugDesktop desktop = m_ctxt.getDesktop();
		// An empty view id means no target was set, so nothing happens.
		if (m_gotoViewId.length() == 0)
			return;
		if (desktop.sourceExists(m_gotoViewId))
			desktop.activateSource(m_gotoViewId, m_gotoLineNum);
		else
		{
			// The point of interest is recorded before the request goes out, so it is already in
			// place when the lines come back.
			desktop.setUserPointOfInterest(m_gotoViewId, m_gotoLineNum, true, null);
			((SourceViewManager)m_ctxt.getManager("srcmgr")).requestSourceViewContext(m_gotoViewId, m_gotoLineNum);
		}
	}

	/**
	 * Adds the program of the context, or one the user names.
	 */
	protected void addProgram()
	{
		// A program set by setAddPgmContext is added without asking. Otherwise the dialog asks,
		// and a null answer sends nothing.
		PgmDescriptor pgm = m_addPgm;
		if (pgm == null)
			pgm = new ProgramDialog((DebugWindow)m_ctxt, MRI.get("DBG_ADD_PROGRAM"), m_ctxt.getUserConfig(), null).ask();
		if (pgm != null)
			m_ctxt.sendRequest(new AddProgramRequest(pgm));
	}

	protected void find()
	{
		TabPanel panel = m_ctxt.getActivePanel();
		if (panel == null || !panel.canDoFind())
			return;
		String text = JOptionPane.showInputDialog(m_ctxt.getJFrame(), MRI.get("DBG_FIND_LABEL"), MRI.get("DBG_FIND"), JOptionPane.QUESTION_MESSAGE);
		// Cancel returns null and an empty entry returns an empty string; both end the search with
		// no message.
		if (text == null || text.length() == 0)
			return;
		// A hit clears any earlier not-found message; a miss shows the searched text in the status
		// line.
		if (panel.find(text))
			m_ctxt.clearMessage();
		else
			m_ctxt.setMessage(MessageFormat.format(MRI.get("DBG_TEXT_NOT_FOUND_FMT"), new Object[] { text }));
	}
}
