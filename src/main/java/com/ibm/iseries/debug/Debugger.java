package com.ibm.iseries.debug;

import com.ibm.iseries.debug.manager.BreakpointGroupManager;
import com.ibm.iseries.debug.manager.BreakpointManager;
import com.ibm.iseries.debug.manager.ContextManager;
import com.ibm.iseries.debug.manager.CursorManager;
import com.ibm.iseries.debug.manager.LAFManager;
import com.ibm.iseries.debug.manager.Manager;
import com.ibm.iseries.debug.manager.PgmManager;
import com.ibm.iseries.debug.manager.SettingsManager;
import com.ibm.iseries.debug.manager.SourceViewManager;
import com.ibm.iseries.debug.packet.DebuggerPacketInflater;
import com.ibm.iseries.debug.panel.BreakpointsPanel;
import com.ibm.iseries.debug.panel.CallStackPanel;
import com.ibm.iseries.debug.panel.ConsolePanel;
import com.ibm.iseries.debug.panel.MonitorsPanel;
import com.ibm.iseries.debug.request.AddProgramRequest;
import com.ibm.iseries.debug.util.Action;
import com.ibm.iseries.debug.util.ActionGroup;
import com.ibm.iseries.debug.util.CommLink;
import com.ibm.iseries.debug.util.CommLinkEvent;
import com.ibm.iseries.debug.util.CommLinkListener;
import com.ibm.iseries.debug.util.DebugContext;
import com.ibm.iseries.debug.util.DebugDesktop;
import com.ibm.iseries.debug.util.DebugPgmEnv;
import com.ibm.iseries.debug.util.DebugSource;
import com.ibm.iseries.debug.util.DebugWindow;
import com.ibm.iseries.debug.util.Dialog;
import com.ibm.iseries.debug.util.MRI;
import com.ibm.iseries.debug.util.Menubar;
import com.ibm.iseries.debug.util.Packet;
import com.ibm.iseries.debug.util.Request;
import com.ibm.iseries.debug.util.Settings;
import com.ibm.iseries.debug.util.TabPanel;
import com.ibm.iseries.debug.util.TabbedPane;
import com.ibm.iseries.debug.util.Util;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The debugger window of one program on one host: the source frames on the desktop above the
 * panels (call stack, console, breakpoints, monitors), a status line below, and its own link to the
 * host's debug service. Start Debug and Start PASE Debug of the Debug Manager open it.
 */
public class Debugger extends JFrame implements DebugContext, DebugWindow, CommLinkListener, ChangeListener
{
	protected static final String GIF = "/com/ibm/iseries/debugmanager/dbg064.gif";
	/**
	 * The host version from which SQL evaluation (feature 14) is there.
	 */
	protected static final double SQL_EVAL_VERSION = 7.30001;

	protected DebugWindow m_manager;
	protected String m_system;
	protected PgmDescriptor m_pgm;
	protected SettingsManager m_settingsMgr;
	protected HashMap m_managers = new HashMap();
	protected ActionGroup m_actionGroup;
	protected Menubar m_menuBar;
	protected Desktop m_desktop;
	protected TabbedPane m_tabPane;
	protected JLabel m_status;
	protected JSplitPane m_splitPane;
	protected PgmEnvironment m_pgmEnv;
	protected CommLink m_commLink;
	protected TabPanel m_activePanel;
	protected Dialog m_activeDialog;
	protected boolean m_autoOpened = false;
	protected boolean m_closed = false;

	/**
	 * A window on the program for the user on the system; settings 0 is the debugger's, 1 the PASE
	 * debugger's.
	 */
	public Debugger(DebugWindow manager, int settings, String system, String user, PgmDescriptor pgm)
	{
		Util.registerApp();
		MRI.init();
		m_manager = manager;
		m_system = system;
		m_pgm = pgm;
		m_settingsMgr = SettingsManager.instance(settings);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		Object[] args = { PgmDescriptor.getPgmPath(pgm.getPgmLibrary(), pgm.getPgmName(), pgm.getPgmType()), Util.firstUpper(system) };
		setTitle(MessageFormat.format(MRI.get(settings == 1 ? "DBG_PASE_TITLE_FMT" : "DBG_TITLE_FMT"), args));
		setIconImage(MRI.getIcon(2, GIF).getImage());

		m_managers.put("pgmmgr", new PgmManager(this));
		m_managers.put("srcmgr", new SourceViewManager(this));
		m_managers.put("ctxtmgr", new ContextManager());
		m_managers.put("settmgr", m_settingsMgr);
		m_managers.put("lafmgr", LAFManager.instance());
		m_managers.put("brkmgr", new BreakpointManager(this));
		m_managers.put("brkgrpmgr", new BreakpointGroupManager(this));
		m_managers.put("cursormgr", new CursorManager());
		getManager("pgmmgr").addListener(getManager("brkgrpmgr"));
		getManager("pgmmgr").addListener(this);
		getManager("brkmgr").addListener(this);

		m_pgmEnv = new PgmEnvironment(this, MRI.get("DBG_ENV_EXTENSION"), MRI.get("DBG_ENV_DESCRIPTION"));
		m_actionGroup = new ActionGroup(this);
		m_desktop = new Desktop(this);
		m_menuBar = new DebuggerMenubar(this);
		setJMenuBar(m_menuBar);
		m_tabPane = new TabbedPane();
		TabPanel[] panels = { new CallStackPanel(), new ConsolePanel(), new BreakpointsPanel(), new MonitorsPanel() };
		for (int i = 0; i < panels.length; i++)
		{
			m_tabPane.addPanel(panels[i]);
			panels[i].init(this, m_tabPane);
		}
		m_tabPane.addChangeListener(this);
		m_status = new JLabel(" ");
		m_status.setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
		m_splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, m_desktop, m_tabPane);
		m_splitPane.setResizeWeight(0.7);
		JPanel content = new JPanel(new BorderLayout());
		content.add(m_splitPane, BorderLayout.CENTER);
		content.add(m_status, BorderLayout.SOUTH);
		setContentPane(content);
		Util.setOrientation(this);

		m_commLink = new CommLink(this, system, user, -1, "as-debug", new DebuggerPacketInflater(this));
		m_commLink.addListener(this);

		Settings config = getUserConfig();
		setBounds(config.getInt("dbgWindowLeft", 50), config.getInt("dbgWindowTop", 50), config.getInt("dbgWindowWidth", 800), config.getInt("dbgWindowHeight", 650));
	}

	/**
	 * Shows the window and connects to the host; once connected the program is put under debug.
	 */
	public void start()
	{
		setVisible(true);
		m_splitPane.setDividerLocation(getUserConfig().getInt("dbgWindowDiv", 350));
		Thread connect = new Thread("Debugger connect")
		{
			public void run()
			{
				m_commLink.connect(true);
			}
		};
		connect.setDaemon(true);
		connect.start();
	}

	/**
	 * Saves the environment and the layout, closes the link, and ends the program when this was its
	 * last window.
	 */
	public void close()
	{
		if (m_closed)
			return;
		m_closed = true;
		m_pgmEnv.autoSave();
		Settings config = getUserConfig();
		config.setInt("dbgWindowLeft", getX());
		config.setInt("dbgWindowTop", getY());
		config.setInt("dbgWindowWidth", getWidth());
		config.setInt("dbgWindowHeight", getHeight());
		config.setInt("dbgWindowDiv", m_splitPane.getDividerLocation());
		TabPanel[] panels = m_tabPane.getPanels();
		for (int i = 0; i < panels.length; i++)
		{
			panels[i].saveSettings();
			panels[i].cleanUp();
		}
		m_desktop.cleanUp();
		m_menuBar.cleanUp();
		m_commLink.close();
		m_settingsMgr.commitUserConfig();
		Util.deregisterApp();
		if (Util.getAppCount() == 0)
			System.exit(0);
		dispose();
	}

	protected void processWindowEvent(WindowEvent e)
	{
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSED)
			close();
	}

	/**
	 * A program came under debug or a breakpoint changed: the environment is no longer saved. The
	 * window's own program opens its environment the first time it arrives. A tab switch that hides
	 * the active panel, which deactivates itself, leaves no panel active.
	 */
	public void stateChanged(ChangeEvent e)
	{
		if (e.getSource() == m_tabPane)
		{
			if (m_activePanel != null && m_activePanel.getComponent() != m_tabPane.getSelectedComponent())
			{
				m_activePanel = null;
				enablePanelActions();
			}
			return;
		}
		m_pgmEnv.setSaved(false);
		if (e.getSource() instanceof PgmDescriptor && !m_autoOpened)
		{
			PgmDescriptor pgm = (PgmDescriptor)e.getSource();
			if (pgm.getPgmLibrary().equals(m_pgm.getPgmLibrary()) && pgm.getPgmName().equals(m_pgm.getPgmName()) && pgm.getPgmType() == m_pgm.getPgmType())
			{
				m_autoOpened = true;
				m_pgmEnv.autoOpen(pgm);
			}
		}
	}

// Implement CommLinkListener

	public void commLinkStatusChanged(CommLinkEvent evt)
	{
		Object[] args = { Util.firstUpper(m_system), m_commLink.getIp() };
		switch (evt.getType())
		{
			case 2:
				setMessage(MessageFormat.format(MRI.get("DBG_CONNECTED_FMT"), args));
				sendRequest(new AddProgramRequest(m_pgm));
				break;
			case 4:
				setMessage(MessageFormat.format(MRI.get("DBG_DROPPED_CONNECTION_FMT"), args));
				break;
			case -1:
			case 7:
			case 8:
				setMessage(MessageFormat.format(MRI.get("DBG_COMMUNICATION_ERROR_FMT"), args));
				break;
			default:
				break;
		}
	}

	/**
	 * Each packet applies itself on the event thread; the host has answered, so the wait cursor goes.
	 */
	public void commLinkPacket(CommLinkEvent evt)
	{
		final Packet packet = evt.getPacket();
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				if (m_closed)
					return;
				packet.run();
				retractClock();
			}
		});
	}

// Implement DebugContext

	public Manager getManager(String key)
	{
		return (Manager)m_managers.get(key);
	}

	public boolean isDisassemblyShown()
	{
		return false;
	}

	public boolean isDisassemblyActive()
	{
		return false;
	}

	public DebugSource getDisassembly()
	{
		return null;
	}

	public Menubar getMenubar()
	{
		return m_menuBar;
	}

	/**
	 * A source frame has the focus, so no panel is active.
	 */
	public void setActiveSource(DebugSource src)
	{
		setActivePanel(null);
	}

	public void setMessage(String msg)
	{
		m_status.setText(msg);
	}

	public void clearMessage()
	{
		m_status.setText(" ");
	}

	public Settings getUserConfig()
	{
		return m_settingsMgr.getUserConfig();
	}

	public Settings getConfig()
	{
		return m_settingsMgr.getConfig();
	}

	public JFrame getJFrame()
	{
		return this;
	}

	public TabPanel getPanel(String key)
	{
		return m_tabPane.getPanel(key);
	}

	public DebugDesktop getDesktop()
	{
		return m_desktop;
	}

	public DebugPgmEnv getPgmEnvironment()
	{
		return m_pgmEnv;
	}

	public ActionGroup getActionGroup()
	{
		return m_actionGroup;
	}

	public void enableAction(String id, boolean enable)
	{
		m_actionGroup.getAction(id).setEnabled(enable);
	}

	public Action getAction(String id)
	{
		return m_actionGroup.getAction(id);
	}

	/**
	 * The wait cursor shows until the host answers.
	 */
	public boolean sendRequest(Request req)
	{
		boolean sent = m_commLink.sendRequest(req);
		if (sent)
			postClock();
		req.cleanUp();
		return sent;
	}

	/**
	 * The panel that is already active is activated again, so that it prepares its actions once it
	 * has the focus.
	 */
	public void setActivePanel(TabPanel panel)
	{
		if (m_activePanel != null && panel != m_activePanel)
			m_activePanel.setActivePanel(false);
		m_activePanel = panel;
		if (m_activePanel != null)
			m_activePanel.setActivePanel(true);
		enablePanelActions();
	}

	/**
	 * The panel actions follow what the active panel can do; with no active panel they are off.
	 */
	protected void enablePanelActions()
	{
		TabPanel panel = m_activePanel;
		enableAction("copypanel", panel != null && panel.canDoCopyPanel());
		enableAction("find", panel != null && panel.canDoFind());
		enableAction("columns", panel != null && panel.canDoColumns());
		enableAction("suspend", panel != null && panel.canDoSuspend());
	}

	public TabPanel getActivePanel()
	{
		return m_activePanel;
	}

	/**
	 * SQL evaluation (14) is this window's own; the other features follow the Debug Manager's table.
	 */
	public boolean isSupported(int feature, double version)
	{
		if (feature == 14)
			return version >= SQL_EVAL_VERSION;
		return m_manager.isSupported(feature, version);
	}

	public double getSystemVersion()
	{
		return m_commLink.getSystemVersion();
	}

	public int getVariableDisplayMask()
	{
		return getUserConfig().getInt("variableDisplayMask", 0);
	}

// Implement DebugWindow

	public int getHelpSetId()
	{
		return 0;
	}

	public String getSystem()
	{
		return m_system;
	}

	public String getUser()
	{
		return m_commLink.getUser();
	}

	public void postClock()
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		((CursorManager)getManager("cursormgr")).postCursor(2);
	}

	public void retractClock()
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		((CursorManager)getManager("cursormgr")).postCursor(1);
	}

	public void cancelClock()
	{
		retractClock();
	}

	public Dialog getActiveDialog()
	{
		return m_activeDialog;
	}

	public void setActiveDialog(Dialog dialog)
	{
		m_activeDialog = dialog;
	}
}
