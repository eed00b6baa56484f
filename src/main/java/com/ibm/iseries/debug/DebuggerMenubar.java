/*
 * Builds the debugger window's menus from actions fetched by key from the context's action group,
 * so each item follows its action's label, enabled state and handler. The File and Window menus
 * hold lists that change, so each is cleared and rebuilt. The menu listener rebuilds File every
 * time it is opened. Window is built once here and again whenever refreshWindowMenu is called.
 */
package com.ibm.iseries.debug;

import com.ibm.iseries.debug.manager.SettingsManager;
import com.ibm.iseries.debug.util.ActionGroup;
import com.ibm.iseries.debug.util.DebugContext;
import com.ibm.iseries.debug.util.DebugSource;
import com.ibm.iseries.debug.util.Menubar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Menu bar of the debugger window: File, Edit, View, Debug and Window; the Window menu lists the
 * source frames.
 */
public class DebuggerMenubar extends Menubar
{
	/**
	 * Set first in the constructor, because both refresh methods reach the action group, settings
	 * manager, environment and desktop through it.
	 */
	protected DebugContext m_ctxt;
	protected JMenu m_file;
	protected JMenu m_window;

	public DebuggerMenubar(DebugContext ctxt)
	{
		m_ctxt = ctxt;
		ActionGroup group = ctxt.getActionGroup();
		m_file = addMenu("DBG_MENU_FILE");
		// Rebuilding on each selection lets the recent list show files added since the menu was
		// last opened; deselect and cancel need no work.
		m_file.addMenuListener(new MenuListener()
		{
			public void menuSelected(MenuEvent e)
			{
				refreshFileMenu();
			}

			public void menuDeselected(MenuEvent e)
			{
			}

			public void menuCanceled(MenuEvent e)
			{
			}
		});
		// Filled once now as well, so the menu has items before it is first opened.
		refreshFileMenu();
		JMenu edit = addMenu("DBG_MENU_EDIT");
		edit.add(group.getAction("copy"));
		edit.add(group.getAction("copypanel"));
		edit.add(group.getAction("find"));
		edit.addSeparator();
		edit.add(group.getAction("clrcon"));
		JMenu view = addMenu("DBG_MENU_VIEW");
		view.add(group.getAction("columns"));
		view.add(group.getAction("suspend"));
		JMenu debug = addMenu("DBG_MENU_DEBUG");
		debug.add(group.getAction("addpgm"));
		debug.add(group.getAction("gosrc"));
		m_window = addMenu("DBG_MENU_WINDOW");
		refreshWindowMenu();
	}

	/**
	 * The environment actions, the recent environment files to reopen, and Close.
	 */
	protected void refreshFileMenu()
	{
		ActionGroup group = m_ctxt.getActionGroup();
		// Clearing first keeps each rebuild from stacking a second copy of every item.
		m_file.removeAll();
		m_file.add(group.getAction("openenv"));
		m_file.add(group.getAction("saveenv"));
		m_file.add(group.getAction("saveenvas"));
		// Recent files are kept per environment extension, so only files of this environment's
		// kind are offered, newest first, at most four.
		String[] recent = ((SettingsManager)m_ctxt.getManager("settmgr")).getRecentEnvs(m_ctxt.getPgmEnvironment().getExtension());
		// The separator appears only when there is a list to set apart.
		if (recent.length > 0)
			m_file.addSeparator();
		for (int i = 0; i < recent.length; i++)
		{
			// A fresh final File on each pass gives every item's listener its own path to open.
			final File env = new File(recent[i]);
			// Labels count from 1, so the newest entry reads "1 " followed by its path.
			JMenuItem item = new JMenuItem((i + 1) + " " + recent[i]);
			item.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					m_ctxt.getPgmEnvironment().open(env);
				}
			});
			m_file.add(item);
		}
		// Close always follows a separator, even when there are no recent files.
		m_file.addSeparator();
		m_file.add(group.getAction("close"));
	}

	/**
	 * Close All and Minimize All, then one item per source frame that activates it.
	 */
	public void refreshWindowMenu()
	{
		ActionGroup group = m_ctxt.getActionGroup();
		// Clearing first drops frames that have closed since the last rebuild.
		m_window.removeAll();
		m_window.add(group.getAction("closeall"));
		m_window.add(group.getAction("minall"));
		DebugSource[] sources = m_ctxt.getDesktop().getAllSource();
		if (sources.length > 0)
			m_window.addSeparator();
		for (int i = 0; i < sources.length; i++)
		{
			// A fresh final copy on each pass makes each item activate its own frame.
			final DebugSource source = sources[i];
			// Each source must also be a JInternalFrame, since its frame title becomes the label.
			JMenuItem item = new JMenuItem(((JInternalFrame)source).getTitle());
			item.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					m_ctxt.getDesktop().activateSource(source, -1);
				}
			});
			m_window.add(item);
		}
	}
}
