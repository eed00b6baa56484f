/*
 * Runs a Swing window that keeps a sorted list of remote systems, each with its users and one
 * CommLink, and starts and watches debug connections to them. main builds the singleton, then
 * calls loadConfig, parseArgs, pack, setVisible and init in that order, because init and the
 * argument handling use the table, actions and fields that loadConfig creates. Table edits, menu
 * actions and mouse events change the shared m_systems Vector; ConnectThread and WatchThread open
 * links off the event thread, and CommLink status events refresh the table, the log and which
 * actions are enabled. close saves window layout, settings and the system list to a cache file
 * that loadMgrConfig reads back on the next start.
 */
package com.ibm.iseries.debugmanager;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.CommandCall;
import com.ibm.iseries.debug.event.LAFEvent;
import com.ibm.iseries.debug.listener.LAFListener;
import com.ibm.iseries.debug.manager.LAFManager;
import com.ibm.iseries.debug.manager.SettingsManager;
import com.ibm.iseries.debug.manager.SourceViewManager;
import com.ibm.iseries.debug.util.Action;
import com.ibm.iseries.debug.util.CommLink;
import com.ibm.iseries.debug.util.CommLinkEvent;
import com.ibm.iseries.debug.util.CommLinkListener;
import com.ibm.iseries.debug.util.DebugFile;
import com.ibm.iseries.debug.util.DebugWindow;
import com.ibm.iseries.debug.util.Dialog;
import com.ibm.iseries.debug.util.MRI;
import com.ibm.iseries.debug.util.Menubar;
import com.ibm.iseries.debug.util.Packet;
import com.ibm.iseries.debug.util.PacketInflater;
import com.ibm.iseries.debug.util.PasswordSecurity;
import com.ibm.iseries.debug.util.Request;
import com.ibm.iseries.debug.util.Settings;
import com.ibm.iseries.debug.util.Toolbar;
import com.ibm.iseries.debug.util.Toolbox;
import com.ibm.iseries.debug.util.Util;
import com.ibm.iseries.debugmanager.action.DebugManagerActionGroup;
import com.ibm.iseries.debugmanager.packet.DebugManagerPacketInflater;
import com.ibm.iseries.debugmanager.request.DeregisterUsersRequest;
import com.ibm.iseries.debugmanager.request.RegisterUsersRequest;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Besides being the main frame, the class is its own listener for link status, look-and-feel
 * changes, mouse popups, the Delete key, table selection and tab switches, so these handlers all
 * share its fields.
 */
public class DebugManager extends JFrame
	 implements DebugWindow,
				CommLinkListener,
				LAFListener,
				MouseListener,
				ActionListener,
				ListSelectionListener,
				ChangeListener {
	/**
	 * Name of the cache file created in the user's home directory; it holds the system and user
	 * list between runs.
	 */
	private static final String USER_CACHE = ".idbgmgrcache";

	private static final String GIF = "/com/ibm/iseries/debugmanager/dbg064.gif";
	private static final String MESSAGES_GIF = "/com/ibm/iseries/debug/dbg020.gif";
	private static final String CONNECTED_GIF = "/com/ibm/iseries/debugmanager/dbg027.gif";
	private static final String CONNECTING_GIF = "/com/ibm/iseries/debugmanager/dbg028.gif";
	private static final String DISCONNECTED_GIF = "/com/ibm/iseries/debugmanager/dbg029.gif";
	private static final String FAILED_GIF = "/com/ibm/iseries/debugmanager/dbg030.gif";

	/**
	 * Logical column ids; they are turned into view indexes through mapColIndex and back through
	 * m_columns, so right-to-left layouts show the columns in reverse order.
	 */
	private static final int COLUMN_COUNT = 4;
	private static final int COLUMN_DEBUG = 0;
	private static final int COLUMN_SYSTEM = 1;
	private static final int COLUMN_USERS = 2;
	private static final int COLUMN_STATUS = 3;

	private static final String DELETE = "delete";

	/**
	 * Passed to DebugFile when the cache is written.
	 */
	private static final double VERSION = 7.30001;

	/**
	 * Set by instance() and cleared by close(); close uses null to tell that it has already run.
	 */
	private static DebugManager s_instance = null;
	private DebugManagerActionGroup m_actionGroup;
	private Menubar m_menuBar;
	private Toolbar m_toolBar;
	private JPanel m_contentPane;
	private JSplitPane m_splitPane;
	private Tbl m_table;
	private TblModel m_tableModel;
	private JScrollPane m_tableScroll;
	private DebugManagerContextMenu m_contextMenu;
	private JTabbedPane m_tabPane;
	private JTabbedPane m_logPane;
	private LogText m_log;
	private JScrollPane m_logScroll;
	private JPanel m_piranha;
	private WatchThread m_thread;
	private PacketInflater m_inflater;
	/**
	 * SystemRec entries kept sorted by system name, because every lookup by name uses
	 * Collections.binarySearch with a String key against SystemRec.compareTo; row N of the table
	 * is element N.
	 */
	private Vector m_systems;
	private File m_file;
	private boolean m_isLtoR;
	private Dialog m_activeDialog;

	private int m_watchInterval;
	/**
	 * Maps a view column index to its logical column id; built in the constructor as the inverse
	 * of mapColIndex.
	 */
	private int[] m_columns;
	/**
	 * Port from the -p or -port argument, -1 when none was given; passed to every CommLink that
	 * createCommLink makes.
	 */
	private int m_portArg;
	/**
	 * Set at the start of close so that link status events and action updates arriving during
	 * shutdown are ignored.
	 */
	private boolean m_closing;

	private SettingsManager m_settingsMgr;
	private SettingsManager m_paseSettingsMgr;

	public static boolean instanceValid() {
		return s_instance != null;
	}

	/**
	 * Lazily creates the single frame, checking twice so that only the first caller inside the
	 * class lock constructs it.
	 */
	public static DebugManager instance() {
		if (s_instance == null) {
			synchronized(DebugManager.class) {
				if (s_instance == null) {
					s_instance = new DebugManager();
				}
			}
		}
		return s_instance;
	}

  /**
   * Sets up settings, title, icon and column mapping only; widgets are created later in
   * loadConfig, and the cache is read there too.
   */
  public DebugManager() {
    Util.registerApp();
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    MRI.init();
    m_settingsMgr = SettingsManager.instance(0);
    m_paseSettingsMgr = SettingsManager.instance(1);
    m_settingsMgr.init("com/ibm/iseries/debug/idbg.cfg", ".idbg", SettingsManager.IDBG_COMMENT);
    m_paseSettingsMgr.init("com/ibm/iseries/pase/idbgpase.cfg", ".idbgpase", SettingsManager.PASE_COMMENT);
    String title = MRI.get("DBGMGR_TITLE_BAR");
    ImageIcon icon = MRI.getIcon(2, GIF);
    icon.setDescription(title);
    setTitle(title);
    setIconImage(icon.getImage());
    m_inflater = new DebugManagerPacketInflater();
    m_isLtoR = MRI.isLtoR();
    m_columns = new int[COLUMN_COUNT];
    int count = m_columns.length;
    // For left-to-right, m_columns[i] = i; for right-to-left, mapColIndex(0) is 3, so m_columns[3]
    // = 0 and view column 3 shows the Debug checkbox.
    for (int i = 0; i < count; i++) {
      m_columns[mapColIndex(i)] = i;
    }
    m_file = new File(System.getProperty("user.home"),USER_CACHE);
    m_portArg = -1;
    m_systems = new Vector();
}

	public SettingsManager getSettingsManager() {
		return m_settingsMgr;
	}

	public Settings getUserConfig() {
		return m_settingsMgr.getUserConfig();
	}

	public DebugManagerActionGroup getActionGroup() {
		return m_actionGroup;
	}

	public Action getAction(String actionId) {
		return m_actionGroup.getAction(actionId);
	}

	public Menubar getMenubar() {
		return m_menuBar;
	}

	/**
	 * Reads the watch interval (default 15 minutes) and look and feel, then builds actions, menus,
	 * table, log and layout; it must run before init and parseArgs-dependent connects, since those
	 * use the table and actions made here.
	 */
	public void loadConfig() {
		Settings config = m_settingsMgr.getUserConfig();
		m_watchInterval = config.getInt("dbgmgrWatchInterval", 15);
		String lookAndFeel = config.getString("lookAndFeel",
											  System.getProperty("os.name").startsWith("Windows") ?
											  "com.sun.java.swing.plaf.windows.WindowsLookAndFeel" :
											  UIManager.getCrossPlatformLookAndFeelClassName());
		LAFManager.instance().setLookAndFeel(lookAndFeel, false);
		m_actionGroup = new DebugManagerActionGroup(config);
		m_menuBar = new DebugManagerMenubar(m_actionGroup);
		m_toolBar = new DebugManagerToolbar(m_actionGroup);
		setJMenuBar(m_menuBar);
		m_tableModel = new TblModel();
		m_table = new Tbl(m_tableModel);
		m_tableScroll = new JScrollPane(m_table);
		// Keeps rows at least 18 pixels high so the status icons fit.
		if (m_table.getRowHeight() < 18) {
			m_table.setRowHeight(18);
		}
		// Delete pressed anywhere in the window reaches actionPerformed with the DELETE command,
		// which then checks table focus itself.
		m_table.registerKeyboardAction(this, DELETE, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE,0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		String tabDesc = MRI.get("DBGMGR_MESSAGES_DESCRIPTION");
		ImageIcon tabIcon = MRI.getIcon(0, MESSAGES_GIF);
		m_log = new LogText();
		m_logScroll = new JScrollPane(m_log);
		m_logPane = new JTabbedPane();
		m_logPane.addTab(tabDesc, tabIcon, m_logScroll);
		m_table.getSelectionModel().addListSelectionListener(this);
		m_table.addMouseListener(this);
		m_tableScroll.getViewport().addMouseListener(this);
		m_log.addMouseListener(this);
		LAFManager.instance().addListener(this);
		Util.setOrientation(this);
		Util.setOrientation(m_logPane);
		Util.setOrientation(m_tableScroll);
		Util.setOrientation(m_logScroll);
		Util.setOrientation(m_log);
		m_splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, m_tableScroll, m_logPane);
		m_splitPane.setOneTouchExpandable(true);
		m_contentPane = new JPanel(new BorderLayout());
		m_contentPane.add(m_toolBar, BorderLayout.NORTH);
		String jPiranhaDbgMgrClass = "com.ibm.piranha.debugmanager.JPiranhaDebugMgr";
		// The extra panel is loaded by class name; when it loads, the split pane goes into the
		// first of two tabs and both this frame and the panel listen for tab changes.
		try {
			m_piranha = (JPanel)Class.forName(jPiranhaDbgMgrClass).newInstance();
			m_tabPane = new JTabbedPane();
			m_tabPane.add("OS/400",m_splitPane);
			m_tabPane.add("Piranha",m_piranha);
			m_tabPane.addChangeListener(this);
			m_tabPane.addChangeListener((ChangeListener)m_piranha);
			m_contentPane.add(m_tabPane,BorderLayout.CENTER);
		} catch (Throwable e) {
			m_contentPane.add(m_splitPane,BorderLayout.CENTER);
		}
		setContentPane(m_contentPane);
		lookAndFeelModifications();
		loadMgrConfig();
	}

	/**
	 * Run at start-up and again after each look-and-feel change, because the new UI can reset the
	 * viewport colour and header settings and the context menu has to be rebuilt with the new
	 * look.
	 */
	private void lookAndFeelModifications() {
		m_tableScroll.getViewport().setBackground(m_table.getBackground());
		m_table.getTableHeader().setReorderingAllowed(false);
		m_contextMenu = new DebugManagerContextMenu(m_actionGroup);
	}

	/**
	 * Handles -srcUnicode YES|other, which sets the source view flag, and -p or -port with a
	 * number. Other options beginning with -s or with an unknown letter are ignored silently,
	 * while bad -p values, other -p forms and arguments not starting with - print a message.
	 */
	public void parseArgs(String[] args) {
		for (int i = 0; i < args.length; i++) {
			char firstChar = args[i].charAt(0);
			char secondChar = args[i].length() > 1 ? args[i].charAt(1) : ' ';
			boolean error = false;
			if (firstChar == '-') {
				switch (secondChar) {
					case 's': {
						if (args[i].equals("-srcUnicode")) {
							// A -srcUnicode at the very end with no value is skipped without a
							// message.
							if (++i < args.length) {
								if (args[i].toUpperCase().equals("YES")) {
									SourceViewManager.setUnicodeSrc(true);
								}
								else {
									SourceViewManager.setUnicodeSrc(false);
								}
							}
						}
						break;
					}
					case 'p': {
						if (args[i].equals("-p") || args[i].equals("-port")) {
							if (++i < args.length) {
								try {
									m_portArg = Integer.parseInt(args[i]);
								}
								catch (NumberFormatException e) {
									error = true;
								}
							}
							else {
								// Steps back so the message below prints the -p option itself
								// instead of reading past the end of args.
								i--;
								error = true;
							}
						}
						else error = true;
						break;
					}
					default: {
						break;
					}
				}
			}
			else error = true;
			if (error) System.out.println("Bad argument:" + args[i]);
		}
	}

	/**
	 * Starts the watcher as a daemon so it does not keep the JVM alive; its interval comes from
	 * m_watchInterval, so loadConfig must already have run.
	 */
	public void init() {
		m_thread = new WatchThread();
		m_thread.setDaemon(true);
		m_thread.start();
		m_table.requestFocus();
	}

	public void close() {
		// close can be reached twice, for example through dispose raising WINDOW_CLOSED in
		// processWindowEvent; the null check makes the second call return at once.
		if (s_instance == null) return;
		Util.deregisterApp();
		m_closing = true;
		// The watcher is halted and interrupted before links are closed so it cannot reopen a link
		// during shutdown.
		if (m_thread != null) {
			m_thread.halt();
			m_thread.interrupt();
			m_thread = null;
		}
		int count = m_systems.size();
		for (int i = 0; i < count; i++) {
			SystemRec rec = (SystemRec)m_systems.elementAt(i);
			closeCommLink(rec);
		}
		commitMgrConfig();
		m_menuBar.cleanUp();
		m_toolBar.cleanUp();
		LAFManager.instance().removeListener(this);
		s_instance = null;
		if (m_piranha != null) { 
			m_piranha.equals("CLOSING");		// passes a closing notice to the Piranha panel
		}
		// The process exits only when no other registered application window is still open;
		// otherwise only this frame is disposed.
		if (Util.getAppCount() == 0) System.exit(0);
		else dispose();
	}

	/**
	 * Restores window position, table and log sizes and column widths, then reads the cached
	 * system list: an int count, then for each system the fields SystemRec(DebugFile) reads.
	 */
	private void loadMgrConfig() {
		Settings config = m_settingsMgr.getUserConfig();
		Dimension screenSize = getToolkit().getScreenSize();
		int top = config.getInt("dbgmgrWindowTop", 100);
		int left = config.getInt("dbgmgrWindowLeft", 100);
		// Positions outside the current screen fall back to 0; for example a stored top of 2000 on
		// a screen 1080 pixels high becomes 0.
		if (top < 0 || top > screenSize.height) top = 0;
		if (left < 0 || left > screenSize.width) left = 0;
		setLocation(left,top);
		int width = config.getInt("dbgmgrTableWidth", 500);
		int height = config.getInt("dbgmgrTableHeight", 50);
		int div = config.getInt("dbgmgrTableDiv", 50);
		m_table.setPreferredScrollableViewportSize(new Dimension(width,height));
		m_tableScroll.setMinimumSize(new Dimension(100,37));
		m_splitPane.setDividerLocation(div);
		int debugWidth = config.getInt("dbgmgrDebugColWidth", -1);
		int systemWidth = config.getInt("dbgmgrSystemColWidth", -1);
		int userWidth = config.getInt("dbgmgrUserColWidth", -1);
		int statusWidth = config.getInt("dbgmgrStatusColWidth", -1);
		// The Debug column is pinned to the header text width plus 10 pixels, so its stored width
		// takes effect only within that limit.
		if (debugWidth >= 0) {
			TableColumn column = m_table.getColumnModel().getColumn(mapColIndex(COLUMN_DEBUG));
			FontMetrics fm = m_table.getFontMetrics(m_table.getFont());
			int fmWidth = fm.stringWidth(MRI.get("DBGMGR_DEBUG"));
			column.setMinWidth(fmWidth + 10);
			column.setMaxWidth(fmWidth + 10);
			column.setPreferredWidth(debugWidth);
		}
		if (systemWidth >= 0) {
			m_table.getColumnModel().getColumn(mapColIndex(COLUMN_SYSTEM)).setPreferredWidth(systemWidth);
		}
		if (userWidth >= 0) {
			m_table.getColumnModel().getColumn(mapColIndex(COLUMN_USERS)).setPreferredWidth(userWidth);
		}
		if (statusWidth >= 0) {
			m_table.getColumnModel().getColumn(mapColIndex(COLUMN_STATUS)).setPreferredWidth(statusWidth);
		}
		width = config.getInt("dbgmgrLogWidth", 500);
		height = config.getInt("dbgmgrLogHeight", 50);
		// got to propagate parent's sizings since the log is in a JScrollPane...
		m_logScroll.setMinimumSize(new Dimension(100,20));
		m_logScroll.setPreferredSize(new Dimension(width,height));
		DebugFile file = null;
		try {
			if (m_file.exists() && m_file.canRead()) {
				file = new DebugFile(m_file);
				// Any read error closes the file and prints the trace, keeping whatever records
				// were read before it.
				int count = file.readInt();
				int firstDebug = -1;
				for (int i = 0; i < count; i++) {
					SystemRec rec = new SystemRec(file);
					if (firstDebug < 0 && rec.m_debug) firstDebug = i;
					m_systems.addElement(rec);
				}
				file.close();
				Collections.sort(m_systems);
				if (firstDebug > 0) {
					m_table.setRowSelectionInterval(firstDebug, firstDebug);
				}
				else if (count > 0) {
					m_table.setRowSelectionInterval(0,0);
				}
			}
		}
		catch (Throwable t) {
			if (file != null) file.close();
			t.printStackTrace();
		}
	}

	/**
	 * Saves window bounds, table and log sizes, divider, column widths and look and feel, commits
	 * both settings managers, then rewrites the cache in the layout loadMgrConfig reads.
	 */
	private void commitMgrConfig() {
		Settings config = m_settingsMgr.getUserConfig();
		Rectangle rect = getBounds();
		Rectangle tblRect = m_tableScroll.getViewportBorderBounds();
		Dimension scrollDim = m_logScroll.getSize();
		int div = m_splitPane.getDividerLocation();
		config.setInt("dbgmgrWindowTop", rect.y);
		config.setInt("dbgmgrWindowLeft", rect.x);
		config.setInt("dbgmgrTableWidth", tblRect.width);
		config.setInt("dbgmgrTableHeight", tblRect.height);
		config.setInt("dbgmgrTableDiv", div);
		config.setInt("dbgmgrDebugColWidth", m_table.getColumnModel().getColumn(mapColIndex(COLUMN_DEBUG)).getWidth());
		config.setInt("dbgmgrSystemColWidth", m_table.getColumnModel().getColumn(mapColIndex(COLUMN_SYSTEM)).getWidth());
		config.setInt("dbgmgrUserColWidth", m_table.getColumnModel().getColumn(mapColIndex(COLUMN_USERS)).getWidth());
		config.setInt("dbgmgrStatusColWidth", m_table.getColumnModel().getColumn(mapColIndex(COLUMN_STATUS)).getWidth());
		config.setInt("dbgmgrLogWidth", scrollDim.width);
		config.setInt("dbgmgrLogHeight", scrollDim.height);
		config.setString("lookAndFeel", LAFManager.instance().getLookAndFeel());
		config.commit();
		m_paseSettingsMgr.commitUserConfig();
		DebugFile file = null;
		try {
			// The file is rewritten with the full list each time, so a system removed during the
			// session drops out of the cache.
			file = new DebugFile(m_file, VERSION);
			int count = m_systems.size();
			file.writeInt(count);
			for (int i = 0; i < count; i++) {
				((SystemRec)m_systems.elementAt(i)).write(file);
			}
			file.close();
		}
		catch (Throwable t) {
			if (file != null) file.close();
			t.printStackTrace();
		}
	}

	public void refresh() {
		m_menuBar.repaint(m_menuBar.getVisibleRect());
		m_toolBar.repaint(m_toolBar.getVisibleRect());
		m_logPane.repaint(m_logPane.getVisibleRect());
		m_table.repaint(m_table.getVisibleRect());
		m_tableScroll.repaint(m_tableScroll.getVisibleRect());
	}

	/**
	 * Each name found is closed, removed and reported as one deleted row; names not in the list
	 * are skipped. The selection is cleared afterwards and the actions are recomputed for the
	 * empty selection.
	 */
	public void removeSystems(String[] names) {
		for (int i = 0; i < names.length; i++) {
			int pos = Collections.binarySearch(m_systems, names[i]);
			if (pos >= 0) {
				SystemRec rec = (SystemRec)m_systems.elementAt(pos);
				closeCommLink(rec);
				m_systems.removeElementAt(pos);
				m_tableModel.fireTableRowsDeleted(pos,pos);
			}
		}
		m_table.clearSelection();
		prepareActionContext();
	}

	public void logMsg(String msg) {
		m_log.logMsg(msg);
	}

	public void clearMessages() {
		m_log.clear();
	}

	public String[] getSelectedSystems() {
		int[] rows = m_table.getSelectedRows();
		String[] systems = new String[rows.length];
		for (int i = 0; i < rows.length; i++) {
			systems[i] = ((SystemRec)m_systems.elementAt(rows[i])).m_systemName;
		}
		return systems;
	}

	/**
	 * Returns null when the system is not in the list, and an empty array when it is but has no
	 * users.
	 */
	public String[] getUsers(String system) {
		String[] users = null;
		int pos = Collections.binarySearch(m_systems, system);
		if (pos >= 0) {
			users = ((SystemRec)m_systems.elementAt(pos)).getUsers();
		}
		return users;
	}

	/**
	 * Names are stored with their first letter upper-cased, so later lookups by name must use the
	 * same form for binarySearch to find them.
	 */
	public void addUserToSystem(String systemName, String username, boolean save) {
		systemName = Util.firstUpper(systemName);
		username = Util.firstUpper(username);
		SystemRec rec = null;
		boolean isDebug = false;
		int pos = Collections.binarySearch(m_systems, systemName);
		if (pos < 0) {
			// A negative binarySearch result is minus the insertion point minus one; for example
			// -3 gives pos 2, which keeps the Vector sorted.
			pos = (pos * -1) - 1;
			rec = new SystemRec(systemName, true);
			m_systems.insertElementAt(rec, pos);
			m_tableModel.fireTableRowsInserted(pos,pos);
			isDebug = rec.m_debug;
		}
		else rec = (SystemRec)m_systems.elementAt(pos);
		if (rec != null) {
			rec.addUser(username,save);
			m_tableModel.fireTableRowsUpdated(pos,pos);
			m_table.setRowSelectionInterval(pos,pos);
		}
		// A new system is created with debug on, so it gets a link and a connect attempt, which
		// registers its users once ready. An existing system only sends a register request for the
		// new user, and only if its link is already connected.
		if (isDebug) createCommLink(rec,true);
		else registerUsers(rec,new String[]{username});
		prepareActionContext();
	}

	/**
	 * Removes the names from the record and deregisters them on the live link. When no users are
	 * left, the link is closed and dropped and debug is switched off, so a later connect builds a
	 * new link for whichever user is added next.
	 */
	public void removeUsersFromSystem(String systemName, String[] users) {
		int pos = Collections.binarySearch(m_systems, systemName);
		if (pos >= 0) {
			SystemRec rec = (SystemRec)m_systems.elementAt(pos);
			rec.removeUsers(users);
			deregisterUsers(rec,users);
			if (rec.getUserCount() == 0) {
				closeCommLink(rec);
				rec.m_debug = false;
				rec.m_commLink = null;
			}
			m_tableModel.fireTableRowsUpdated(pos,pos);
			m_table.setRowSelectionInterval(pos,pos);
		}
		prepareActionContext();
	}

	/**
	 * Returns false when the system has no link or when sending throws; the request is cleaned up
	 * only after a send that did not throw.
	 */
	private boolean sendRequest(SystemRec rec, Request req) {
		boolean isSent = false;
		if (rec.m_commLink != null) {
			try {
				isSent = rec.m_commLink.sendRequest(req);
				req.cleanUp();
			} 
			catch (Throwable t) {
				t.printStackTrace();
			}
		}
		return isSent;
	}

	/**
	 * Register and deregister requests are sent only on a connected link with at least one user;
	 * in other cases nothing is sent and users are registered later, when attemptConnect reaches
	 * the ready status.
	 */
	private void registerUsers(SystemRec rec, final String[] users) {
		if (rec.m_commLink == null || !rec.m_commLink.isConnected() || users.length == 0) {
			return;
		}
		sendRequest(rec,new RegisterUsersRequest(users));
	}

	private void deregisterUsers(SystemRec rec, final String[] users) {
		if (rec.m_commLink == null || !rec.m_commLink.isConnected() || users.length == 0) {
			return;
		}
		sendRequest(rec,new DeregisterUsersRequest(users));
	}

	private void clearActionContext() {
		if (m_closing) return;
		m_actionGroup.getAction("strdbg2").setEnabled(false);
		m_actionGroup.getAction("strpasedbg").setEnabled(false);
		m_actionGroup.getAction("rmvsys").setEnabled(false);
		m_actionGroup.getAction("addusr").setEnabled(false);
		m_actionGroup.getAction("rmvusr").setEnabled(false);
	}

	/**
	 * Enables actions from the selection. Any selected rows allow removing systems; exactly one
	 * row allows adding users and sets the system context; removing users also needs users on that
	 * row. Starting a debug needs debug checked and a connected link, and the second start action
	 * also needs isSupported(1) on the link's system version.
	 */
	private void prepareActionContext() {
		if (m_closing) return;
		final int[] rows = m_table.getSelectedRows();
		boolean strdbg2 = false;
		boolean strpase = false;
		boolean rmvsys = false;
		boolean addusr = false;
		boolean rmvusr = false;
		m_actionGroup.clearSystemContext();
		if (rows.length > 0) {
			if (rows.length == 1) {
				addusr = true;
				SystemRec rec = (SystemRec)m_systems.elementAt(rows[0]);
				if (rec != null) {
					m_actionGroup.setSystemContext(rec.m_systemName,rec.getUsers());
					if (rec.m_debug && rec.m_commLink != null && rec.m_commLink.isConnected()) {
						strdbg2 = true;
						strpase = isSupported(1, rec.m_commLink.getSystemVersion());
					}
					if (rec.m_users.size() > 0) rmvusr = true;
				}
			}
			rmvsys = true;
		}
		m_actionGroup.getAction("strdbg2").setEnabled(strdbg2);
		m_actionGroup.getAction("strpasedbg").setEnabled(strpase);
		m_actionGroup.getAction("rmvsys").setEnabled(rmvsys);
		m_actionGroup.getAction("addusr").setEnabled(addusr);
		m_actionGroup.getAction("rmvusr").setEnabled(rmvusr);
	}

	/**
	 * Reuses an existing link and only builds one when none exists, using the first user in sorted
	 * order, or "" when there is none. Connecting runs on a new ConnectThread so the caller, often
	 * the event thread, does not block.
	 */
	private void createCommLink(SystemRec rec, boolean connect) {
		try {
			if (rec.m_commLink == null) {
				String user = "";
				if (rec.m_users.size() > 0) user = ((UserRec)rec.m_users.elementAt(0)).m_user;
				rec.m_commLink = new CommLink(this, rec.m_systemName, user, m_portArg, "as-debug", m_inflater);
				rec.m_commLink.addListener(this);
			}
			if (connect) {
				ConnectThread thread = new ConnectThread(rec);
				thread.start();
			}
		}
		catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * Users are deregistered before the link closes, since the requests need the connection; the
	 * link object stays on the record, so it can be reconnected.
	 */
	private void closeCommLink(SystemRec rec) {
		if (rec.m_commLink != null) {
			deregisterUsers(rec,rec.getUsers());
			rec.m_commLink.close();
		}
	}

	/**
	 * Loops on connect until the link reports status 2, which the table shows as ready, or until a
	 * case sets done. On status 2 a record with no users takes the link's signed-on user, and all
	 * users are registered.
	 */
	private boolean attemptConnect(SystemRec rec) {
		boolean ready = false;
		boolean done = false;
		boolean attemptedStartServer = false;
		while (!ready && !done) {
			rec.m_commLink.connect(true);
			int status = rec.m_commLink.getStatus();
			switch (status) {
				case 2: {
					if (rec.getUsers().length == 0) {
						rec.addUser(Util.firstUpper(rec.m_commLink.getUser()), PasswordSecurity.instance().rememberPassword());
						m_table.repaint(m_table.getVisibleRect());
					}
					registerUsers(rec,rec.getUsers());
					ready = true;	// breaks out and returns true
					break;
				}
				case -1: {
					// the debug server may not have been started
					if (!attemptedStartServer && rec.m_users.size() > 0) {
						String[] users = rec.getUsers();
						try {
							AS400 sys = Toolbox.instance().getAS400(rec.m_systemName, users[0]);
							if (sys != null) {
								Object[] args = { rec.m_systemName };
								String msg = MessageFormat.format(MRI.get("DBGMGR_STRTCPSVR_FMT"), args);
								m_log.logMsg(msg);
								CommandCall commandCall = new CommandCall(sys);
								attemptedStartServer = true;
								// The first command is tried first and the program call is only a
								// fallback; if either succeeds, done stays false and the loop
								// connects again, and a second -1 then ends the loop because a
								// start was already tried.
								if (!commandCall.run("QSYS/STRTCPSVR SERVER(*DBG)")) {
									done = !commandCall.run("CALL PGM(QSYS/QTESSTRSVR)");
								}
							}
							else done = true;	// sign-on cancelled
						}
						catch (Throwable t) {
							done = true;	// give up
						}
					}
					else done = true;
					break;
				}
				// Status 7 switches debug off for the system, so WatchThread stops trying to
				// reconnect it.
				case 7: {
					rec.m_debug = false;
					done = true;
					break;
				}
				default: {
					done = true;
					break;
				}
			}
		}
		return ready;
	}

	/**
	 * For right-to-left layouts, the logical column is mirrored: with 4 columns, 0 becomes 3 and 2
	 * becomes 1.
	 */
	private int mapColIndex(int col) {
		if (!m_isLtoR) {
			return COLUMN_COUNT - col - 1;
		}
		return col;
	}

	/**
	 * The superclass handles the event first, so the frame is already disposed when close runs on
	 * WINDOW_CLOSED.
	 */
	protected void processWindowEvent(WindowEvent e) {
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSED) {
			close();
		}
	}

// Implement DebugWindow

	public JFrame getJFrame() {
		return this;
	}

	public int getHelpSetId() {
		return 0;
	}

	public String getSystem() {
		return m_actionGroup.getSystem();
	}

	/**
	 * Returns 0.0 when no row is selected or the selected link is not connected, which makes every
	 * isSupported check return false.
	 */
	public double getSystemVersion() {
		double version = 0.0;
		int row = m_table.getSelectedRow();
		if (row >= 0){
			SystemRec rec = (SystemRec)m_systems.elementAt(row);
			if (rec.m_commLink != null && rec.m_commLink.isConnected()) {
				version = rec.m_commLink.getSystemVersion();
			}
		}
		return version;
	}

	/**
	 * Compares the host version number against a threshold for each feature id; unlisted ids
	 * return false.
	 */
	public boolean isSupported(int feature, double version) {
		boolean isSupported = false;
		switch (feature) {
			case 1: {
				if (version >= 5.20002) {
					isSupported = true;
				}
				break;
			}
			case 2:
			case 3:
			case 4: {
				// Features 2 to 4 hold in two ranges; for example 5.10002 passes, 5.20001 fails,
				// and 5.20002 passes again.
				if ((version >= 5.10002 && version < 5.20001) || version >= 5.20002) {
					isSupported = true;
				}
				break;
			}
			case 8: {
				if (version >= 5.20003) {
					isSupported = true;
				}
				break;
			}
			case 9: {
				if (version >= 5.30002) {
					isSupported = true;
				}
				break;
			}
			case 10: {
				if (version >= 7.10001) {
					isSupported = true;
				}
				break;
			}
			case 12: {
				if (version >= 7.20001) {
					isSupported = true;
				}
				break;
			}
		}
		return isSupported;
	}

	public String getUser() {
		return m_actionGroup.getUser();
	}

	public void postClock() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public void retractClock() {
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	public void cancelClock() {
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	public Dialog getActiveDialog() {
		return m_activeDialog;
	}

	public void setActiveDialog(Dialog dialog) {
		m_activeDialog = dialog;
	}

	/**
	 * Works only with exactly one selected row. When the row is not yet debugging or not
	 * connected, it turns debug on and starts a connect before waiting.
	 */
	public boolean sendRequest(Request req) {
		boolean isSent = false;
		if (m_table.getSelectedRowCount() == 1) {
			int pos = m_table.getSelectedRow();
			SystemRec rec = (SystemRec)m_systems.elementAt(pos);
			if (rec.m_commLink == null || !rec.m_commLink.isConnected() || ! rec.m_debug) {
				rec.m_debug = true;
				createCommLink(rec,true);
				prepareActionContext();
				m_table.repaint(m_table.getVisibleRect());
			}
			// wait up to about five seconds for the connection
			for (int i = 0; i < 5; i++) {
				// Each pass sleeps one second only while the link is not connected, then sends as
				// soon as it is; a failed link ends the wait early and releases the request.
				if (!rec.m_commLink.isConnected()) {
					try {
						Thread.sleep(1000);
					}
					catch (InterruptedException ex) {
					}
				}
				if (rec.m_commLink.isConnected()) {
					isSent = sendRequest(rec,req);
					break;
}
				if (rec.m_commLink.isFailed()) {
					req.cleanUp();
					break;
				}
			}
		}
		return isSent;
	}

// Implement CommLinkListener

	public void commLinkStatusChanged(final CommLinkEvent evt) {
		// Status events may arrive off the event thread; each one repaints the table, logs a
		// message for the types handled below and recomputes the actions.
		if (m_closing) return;
		m_table.repaint(m_table.getVisibleRect());
		CommLink link = (CommLink)evt.getSource();
		String msg = "";
		Object[] args;
		switch (evt.getType()) {
			case 4: {
				args = new Object[] { Util.firstUpper(link.getSystem()) };
				msg = MessageFormat.format(MRI.get("DBG_DROPPED_CONNECTION_FMT"), args);
				m_log.logMsg(msg);
				break;
			}
			case 1: {
				args = new Object[] { Util.firstUpper(link.getSystem()), link.getIp() };
				msg = MessageFormat.format(MRI.get("DBG_CONNECTING_FMT"), args);
				m_log.logMsg(msg);
				break;
			}
			case 2: {
				args = new Object[] { Util.firstUpper(link.getSystem()), link.getIp() };
				msg = MessageFormat.format(MRI.get("DBG_CONNECTED_FMT"), args);
				m_log.logMsg(msg);
				break;
			}
			case -1: {
				args = new Object[] { Util.firstUpper(link.getSystem()) };
				msg = MessageFormat.format(MRI.get("DBG_COMMUNICATION_ERROR_FMT"), args);
				m_log.logMsg(msg);
				break;
			}
			default: {
				break;
			}
		}
		prepareActionContext();
	}

	public void commLinkPacket(final CommLinkEvent evt) {
		Packet pkt = evt.getPacket();
		// Incoming packets are queued to run on the Swing event thread, so their effects on the UI
		// happen there.
		if (pkt != null) SwingUtilities.invokeLater(pkt);
	}

// Implement LAFListener

	public void lookAndFeelChanged(LAFEvent evt) {
		lookAndFeelModifications();
	}

// Mouse listeners

	private boolean handlePopupMenu(MouseEvent e) {
		// Popup triggers are checked on both press and release, because platforms differ on which
		// event triggers them. Right-clicking an unselected row selects it, and that selection
		// change recomputes the actions; clicks off the rows disable the system actions before the
		// menu appears.
		boolean isPopup = false;
		if (e.isPopupTrigger()) {
			Component comp = (Component)e.getSource();
			if (comp == m_table) {
				int pos = m_table.rowAtPoint(e.getPoint());
				if (pos >= 0) {
					if (m_table.isRowSelected(pos)) {
						prepareActionContext();
					}
					else {
						m_table.setRowSelectionInterval(pos,pos);
					}
				}
				else clearActionContext();
			}
			else clearActionContext();
			m_contextMenu.show(comp,e.getX(),e.getY());
			isPopup = true;
		}
		else {
			prepareActionContext();
		}
		return isPopup;
	}

	public void mousePressed(MouseEvent e) {
		handlePopupMenu(e);
	}

	public void mouseReleased(MouseEvent e) {
		handlePopupMenu(e);
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

// Delete support

	public void actionPerformed(ActionEvent e) {
		// The system is removed only when the table has focus and the remove action is enabled, so
		// Delete typed elsewhere does nothing here.
		if (e.getActionCommand().equals(DELETE)) {
			if (m_table.hasFocus()) {
				Action rmvsys = m_actionGroup.getAction("rmvsys");
				if (rmvsys.isEnabled()) rmvsys.run();
			}
		}
	}

	public void valueChanged(ListSelectionEvent e) {
		prepareActionContext();
	}

	public void stateChanged(ChangeEvent e) {
		// Returning to the first tab puts back this window's menu bar and swaps the JToolBar in
		// the content pane's north position for this window's toolbar.
		if (m_tabPane.getSelectedComponent() == m_splitPane) {
			setJMenuBar(m_menuBar);
			Component[] components = m_contentPane.getComponents();
			int count = components.length;
			for (int i = 0; i < count; i++) {
				if (components[i] instanceof JToolBar) {
					m_contentPane.remove(i);
					m_contentPane.add(m_toolBar, BorderLayout.NORTH);
					break;
				}
			}
		}
	}

	/**
	 * The order of these calls matters: loadConfig creates the widgets that parseArgs, pack and
	 * init use.
	 */
	public static void main(String[] args) {
		DebugManager dbgMgr = DebugManager.instance();
		dbgMgr.loadConfig();
		dbgMgr.parseArgs(args);
		dbgMgr.pack();
		dbgMgr.setVisible(true);
		dbgMgr.init();
	}

	/**
	 * Read-only message log that may be fed from any thread: logMsg queues the text and schedules
	 * one run on the event thread, and each run removes and shows exactly one queued message.
	 */
	private class LogText extends JTextArea implements Runnable {
		private ArrayList m_msgs;
		private int m_fontHeight;
		private DateFormat m_dateFmt;

		public LogText() {
			setEditable(false);
			m_msgs = new ArrayList();
			m_fontHeight = getFontMetrics(getFont()).getHeight();
			m_dateFmt = DateFormat.getInstance();
			Util.setAccessible(this, MRI.get("DBGMGR_MESSAGES_DESCRIPTION"));
		}

		public void clear() {
			setText("");
		}

		/**
		 * The queue and the invokeLater call share the class lock, so messages are shown in the
		 * order they were queued.
		 */
		public void logMsg(String msg) {
			synchronized(DebugManager.class) {
				m_msgs.add(msg);
				SwingUtilities.invokeLater(this);
			}
		}

		/**
		 * Prefixes each line with the current date and time and adds a newline when the message
		 * lacks one.
		 */
		public void run() {
			String msg = null;
			synchronized(DebugManager.class) {
				msg = (String)m_msgs.get(0);
				m_msgs.remove(0);
			}
			append("<" + m_dateFmt.format(new java.util.Date()) + "> ");
			if (msg.endsWith("\n")) append(msg);
			else append(msg + "\n");
			Rectangle visArea = getVisibleRect();
			// Scrolls so the last line is in view; for example 20 lines at 16 pixels with a
			// 160-pixel view give y = 21*16 - 160 = 176.
			visArea.y = ((getLineCount()+1) * m_fontHeight) - visArea.height;
			if (visArea.y > 0) {
				scrollRectToVisible(visArea);
			}
		}

		// lets Tab move focus out of the log
		public boolean isManagingFocus() {
			return false;
		}
	}

	/**
	 * One user of a system and whether their password is remembered; compareTo accepts a bare
	 * String so binarySearch can look users up by name.
	 */
	private class UserRec implements Comparable {
		public String m_user;
		public boolean m_rememberPassword;

		public UserRec(String user, boolean rememberPassword) {
			m_user = user;
			m_rememberPassword = rememberPassword;
		}

		public int compareTo(Object rec) {
			int rc = 0;
			if (rec instanceof String) {
				rc = m_user.compareTo((String)rec);
			}
			else {
				rc = m_user.compareTo(((UserRec)rec).m_user);
			}
			return rc;
		}
	}

	/**
	 * One table row: the system name, its link, the debug checkbox value and the users kept sorted
	 * by name, with m_userStr as the comma-joined list shown in the Users column.
	 */
	private class SystemRec implements Comparable {
		public String m_systemName;
		public CommLink m_commLink;
		public boolean m_debug;
		public Vector m_users;
		public String m_userStr;
		public JLabel m_label;		// holds the port-not-mapped status text

		public SystemRec(String systemName, boolean debug) {
			m_userStr = "";
			m_systemName = systemName;
			m_debug = debug;
			m_users = new Vector();
			m_label = new JLabel();
		}

		/**
		 * Reads the name, the debug flag, a user count and then a name and flag for each user,
		 * matching write; the users are sorted afterwards so binarySearch works on them.
		 */
		public SystemRec(DebugFile file) throws java.io.IOException {
			m_userStr = "";
			m_label = new JLabel();
			m_systemName = file.readString();
			m_debug = file.readBoolean();
			int count = file.readInt();
			m_users = new Vector();
			for (int i = 0; i < count; i++) {
				String user = file.readString();
				boolean rememberPassword = file.readBoolean();
				UserRec rec = new UserRec(user,rememberPassword);
				m_users.addElement(rec);
				genUserStr();
			}
			Collections.sort(m_users);
		}

		public void write(DebugFile file) throws java.io.IOException {
			file.writeString(m_systemName);
			file.writeBoolean(m_debug);
			int count = m_users.size();
			file.writeInt(count);
			for (int i = 0; i < count; i++) {
				UserRec rec = (UserRec)m_users.elementAt(i);
				file.writeString(rec.m_user);
				file.writeBoolean(rec.m_rememberPassword);
			}
		}

		public int getUserCount() {
			return m_users.size();
		}

		public String[] getUsers() {
			int size = m_users.size();
			String[] users = new String[size];
			for (int i = 0; i < size; i++) {
				users[i] = ((UserRec)m_users.elementAt(i)).m_user;
			}
			return users;
		}

		/**
		 * Adding a name already present changes nothing, including its remember-password flag.
		 */
		public void addUser(String user, boolean rememberPassword) {
			int pos = Collections.binarySearch(m_users, user);
			if (pos < 0) {
				// Same insertion point rule as in addUserToSystem: -1 inserts at 0, -4 inserts at
				// 3.
				pos = (pos * -1) - 1;
				m_users.insertElementAt(new UserRec(user,rememberPassword), pos);
				genUserStr();
			}
		}

		public void removeUsers(String[] users) {
			for (int i = 0; i < users.length; i++) {
				int pos = Collections.binarySearch(m_users, users[i]);
				if (pos >= 0) {
					m_users.removeElementAt(pos);
				}
			}
			genUserStr();
		}

		/**
		 * Rebuilds the display string, for example "Ann, Bob"; it is "" when the list is empty.
		 */
		public void genUserStr() {
			StringBuffer buf = new StringBuffer(50);
			int size = m_users.size();
			for (int i = 0; i < size; i++) {
				UserRec rec = (UserRec)m_users.elementAt(i);
				if (i > 0) buf.append(", ");
				buf.append(rec.m_user);
			}
			m_userStr = buf.toString();
		}

		/**
		 * Accepts either a String or another SystemRec, so the list can be sorted and also
		 * searched by system name alone.
		 */
		public int compareTo(Object rec) {
			int rc = 0;
			if (rec instanceof String) {
				rc = m_systemName.compareTo((String)rec);
			}
			else {
				rc = m_systemName.compareTo(((SystemRec)rec).m_systemName);
			}
			return rc;
		}
	}

	/**
	 * Table model backed directly by m_systems; every method maps the view column through
	 * m_columns before choosing what to show.
	 */
	private class TblModel extends AbstractTableModel {

		public int getColumnCount() {
			return COLUMN_COUNT;
		}

		public int getRowCount() {
			return m_systems.size();
		}

		public String getColumnName(int colIndex) {
			switch (m_columns[colIndex]) {
				case COLUMN_DEBUG: return MRI.get("DBGMGR_DEBUG");
				case COLUMN_SYSTEM: return MRI.get("DBGMGR_SYSTEM");
				case COLUMN_USERS: return MRI.get("DBGMGR_USER");
				case COLUMN_STATUS: return MRI.get("DBGMGR_STATUS");
				default: break;
			}
			return " ";
		}

		public Object getValueAt(int rowIndex, int colIndex) {
			SystemRec rec = (SystemRec)m_systems.elementAt(rowIndex);
			Object value = null;
			switch (m_columns[colIndex]) {
				case COLUMN_DEBUG: {
					value = new Boolean(rec.m_debug);
					break;
				}
				case COLUMN_SYSTEM: {
					value = rec.m_systemName;
					break;
				}
				case COLUMN_USERS: {
					value = rec.m_userStr;
					break;
				}
				// The status text depends on the link status. Status -1 or 4 shows failed only
				// while debug is on, and a row without a link shows nothing.
				case COLUMN_STATUS: {
					if (rec.m_commLink != null){
						switch (rec.m_commLink.getStatus()) {
							case -1:
							case 4: {
								if (rec.m_debug) value = MRI.get("DBGMGR_FAILED");
								else value = "";
								break;
							}
							case 0:
							case 7: {
								value = "";
								break;
							}
							case 1: {
								value = MRI.get("DBGMGR_CONNECTING");
								break;
							}
							case 2: {
								value = MRI.get("DBGMGR_READY");
								break;
							}
							case 3: {
								value = MRI.get("DBGMGR_DISCONNECTING");
								break;
							}
							// Also copies the text into the record's label.
							case 8: {
								value = MRI.get("DBGMGR_PORT_NOT_MAPPED");
								rec.m_label.setText(MRI.get("DBGMGR_PORT_NOT_MAPPED"));
								break;
							}
							default: {
								break;
							}
						}
					}
					else value = "";
					break;
				}
				default: break;
			}
			return value;
		}

		/**
		 * Only the Debug checkbox is editable; changing it connects or closes the system's link
		 * and refreshes actions and rows. Setting the same value again does nothing.
		 */
		public void setValueAt(Object value, int rowIndex, int colIndex) {
			if (m_columns[colIndex] == COLUMN_DEBUG) {
				SystemRec rec = (SystemRec)m_systems.elementAt(rowIndex);
				boolean newValue = ((Boolean)value).booleanValue();
				if (rec.m_debug != newValue) {
					rec.m_debug = newValue;
					if (rec.m_debug) {
						createCommLink(rec,true);
					}
					else {
						closeCommLink(rec);
					}
					prepareActionContext();
					m_table.repaint(m_table.getVisibleRect());
				}
			}
		}

		public Class getColumnClass(int colIndex) {
			switch (m_columns[colIndex]) {
				case COLUMN_DEBUG: {
					return Boolean.class;
				}
				case COLUMN_SYSTEM:
				case COLUMN_USERS:
				case COLUMN_STATUS: {
					return String.class;
				}
				default: break;
			}
			return String.class;
		}

		public boolean isCellEditable(int rowIndex, int colIndex) {
			return (m_columns[colIndex] == COLUMN_DEBUG);
		}
	}

	/**
	 * Reconnect watcher: on each pass it starts a connect for every system with debug on whose
	 * link is missing or neither connected nor connecting, then sleeps.
	 */
	private class WatchThread extends Thread {
		private int m_sleepTime;
		private boolean m_halt;

		public WatchThread() {
			// The interval is read once when the thread is built; for example the default 15
			// minutes gives 900000 ms.
			m_sleepTime = m_watchInterval * 60 * 1000;
			m_halt = false;
		}

		public void halt() {
			m_halt = true;
		}

		public void run() {
			while (!m_halt) {
				// Held for the pass, so a system removed on the event thread cannot shrink the list
				// below the count.
				synchronized (m_systems) {
					int count = m_systems.size();
					for (int i = 0; i < count; i++) {
						SystemRec rec = (SystemRec)m_systems.elementAt(i);
						if (rec.m_debug) {
							if (rec.m_commLink == null || (!rec.m_commLink.isConnected() && !rec.m_commLink.isConnecting())) {
								createCommLink(rec,true);
							}
						}
					}
				}
				try {
					Thread.sleep(m_sleepTime);
				}
				catch (InterruptedException ex) {
				}
			}
		}
	}

	/**
	 * Table that adds a status icon in the Status column, chosen from the link status; other
	 * columns use the standard renderers.
	 */
	private class Tbl extends JTable {
		private DefaultTableCellRenderer m_renderer;
		private ImageIcon m_connectingIcon;
		private ImageIcon m_connectedIcon;
		private ImageIcon m_disconnectedIcon;
		private ImageIcon m_failedIcon;

		public Tbl(AbstractTableModel model) {
			super(model);
			Util.setAccessible(this, MRI.get("DBGMGR_LIST_DESCRIPTION"));
			m_renderer = new DefaultTableCellRenderer();
			m_renderer.setIconTextGap(10);
			m_connectingIcon = MRI.getIcon(2, CONNECTING_GIF);
			m_connectedIcon = MRI.getIcon(2, CONNECTED_GIF);
			m_disconnectedIcon = MRI.getIcon(2, DISCONNECTED_GIF);
			m_failedIcon = MRI.getIcon(2, FAILED_GIF);
			m_connectingIcon.setDescription(MRI.get("DBGMGR_CONNECTING"));
			m_connectedIcon.setDescription(MRI.get("DBGMGR_READY"));
			m_disconnectedIcon.setDescription(MRI.get("DBGMGR_DISCONNECTED"));
			m_failedIcon.setDescription(MRI.get("DBGMGR_FAILED"));
		}

		/**
		 * A single renderer is shared by every status cell, and only its icon is changed per call,
		 * before the table paints that cell.
		 */
		public TableCellRenderer getCellRenderer(int rowIndex, int columnIndex) {
			switch (m_columns[columnIndex]) {
				case COLUMN_STATUS: {
					SystemRec rec = (SystemRec)m_systems.elementAt(rowIndex);
					if (rec.m_commLink != null) {
						switch (rec.m_commLink.getStatus()) {
							case -1:
							case 4:
							case 8: {
								m_renderer.setIcon(m_failedIcon);
								break;
							}
							case 1: {
								m_renderer.setIcon(m_connectingIcon);
								break;
							}
							case 2: {
								m_renderer.setIcon(m_connectedIcon);
								break;
							}
							case 0:
							case 3:
							case 7: {
								m_renderer.setIcon(m_disconnectedIcon);
								break;
							}
							default: {
								break;
							}
						}
					}
					else m_renderer.setIcon(m_disconnectedIcon);
					// Unknown status values keep whatever icon the previous cell set.
					return m_renderer;
				}
				default: break;
			}
			return super.getCellRenderer(rowIndex, columnIndex);
		}
	}

	/**
	 * Runs one attemptConnect for its record so the connection retries and the server start do not
	 * block the caller.
	 */
	private class ConnectThread extends Thread {
		private SystemRec m_sys;

		public ConnectThread(SystemRec sys) {
			m_sys = sys;
		}

		public void run() {
			if (m_sys != null) {
				attemptConnect(m_sys);
			}
		}
	}
}
