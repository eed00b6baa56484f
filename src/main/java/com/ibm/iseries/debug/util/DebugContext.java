package com.ibm.iseries.debug.util;

import com.ibm.iseries.debug.manager.Manager;

import javax.swing.JFrame;

/**
 * What a debugger window gives its desktop, panels and packets: its managers by key, its panels,
 * actions and settings, its link to the host and its status line.
 */
public interface DebugContext
{
	/**
	 * The manager of the key ("pgmmgr", "srcmgr", "ctxtmgr", ...), or null when this window has none.
	 */
	public Manager getManager(String key);

	public boolean isDisassemblyShown();

	public boolean isDisassemblyActive();

	/**
	 * The disassembly window; null while it is not shown.
	 */
	public DebugSource getDisassembly();

	public Menubar getMenubar();

	public void setActiveSource(DebugSource src);

	public void setMessage(String msg);

	public void clearMessage();

	public Settings getUserConfig();

	public Settings getConfig();

	public JFrame getJFrame();

	public TabPanel getPanel(String key);

	public DebugDesktop getDesktop();

	public DebugPgmEnv getPgmEnvironment();

	public ActionGroup getActionGroup();

	public void enableAction(String id, boolean enable);

	public Action getAction(String id);

	public boolean sendRequest(Request req);

	public void setActivePanel(TabPanel panel);

	public TabPanel getActivePanel();

	public boolean isSupported(int feature, double version);

	public double getSystemVersion();

	public int getVariableDisplayMask();
}
