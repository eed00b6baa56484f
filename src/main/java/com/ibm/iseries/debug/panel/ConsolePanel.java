/*
 * Implements the debugger's console tab: a read-only text area collects logged messages, and an
 * editable combo box with a Go button takes commands. A command runs either when Go is clicked or
 * when the combo box reports a selected item; executeCmd picks a view id and line, expands the EV
 * and BR abbreviations, sends the request and sets m_cmdIssued so the next logged message clears
 * the status text. F9 and Shift+F9 step through the combo's history. init must run before commands
 * or popups are used, since it supplies the context, managers and context menu; cleanUp detaches
 * the listeners and drops every component.
 */
package com.ibm.iseries.debug.panel;

import com.ibm.iseries.debug.event.LAFEvent;
import com.ibm.iseries.debug.event.MemoryEvent;
import com.ibm.iseries.debug.event.VariableEvent;
import com.ibm.iseries.debug.listener.CursorListener;
import com.ibm.iseries.debug.listener.LAFListener;
import com.ibm.iseries.debug.manager.ContextManager;
import com.ibm.iseries.debug.manager.MemoryManager;
import com.ibm.iseries.debug.manager.PgmManager;
import com.ibm.iseries.debug.manager.SettingsManager;
import com.ibm.iseries.debug.manager.VariableManager;
import com.ibm.iseries.debug.request.CommandRequest;
import com.ibm.iseries.debug.request.CommandRequestSQLEval;
import com.ibm.iseries.debug.util.ContextMenu;
import com.ibm.iseries.debug.util.DebugComboBox;
import com.ibm.iseries.debug.util.DebugContext;
import com.ibm.iseries.debug.util.MRI;
import com.ibm.iseries.debug.util.TabPanel;
import com.ibm.iseries.debug.util.TabbedPane;
import com.ibm.iseries.debug.util.Util;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

/**
 * Acts as its own cursor, look-and-feel, action and mouse listener. Mouse events are registered
 * only on the text area, so popups and selection tracking apply there alone.
 */
public class ConsolePanel extends TabPanel implements CursorListener, LAFListener, MouseListener, ActionListener {

	public static final String KEY = "console";

	private static final String GIF = "/com/ibm/iseries/debug/dbg020.gif";
	private static final String CMD = "cmd"; 
	private static final String GO = "go";
	private static final String PREV = "prev"; 
	private static final String NEXT = "next"; 
	/**
	 * Passed to the DebugComboBox constructor of the command box.
	 */
	private static final int HISTORY_COUNT = 40;

	private ContextManager m_ctxtMgr;
	private VariableManager m_varMgr;
	private MemoryManager m_memMgr;
	private JPanel m_panel;
	private JScrollPane m_scrollPane;
	private ConsoleText m_text;
	private ConsoleCmd m_cmd;
	private JButton m_go;
	private ContextMenu m_contextMenu;
	/**
	 * True from the moment a command is sent until the next logMsg, which then clears the "running
	 * command" status message once.
	 */
	private boolean m_cmdIssued;
	/**
	 * Cached at mouse release and reported by canDoCopy; it is reset by clear because the emptied
	 * text has no selection.
	 */
	private boolean m_hasSelection; 

	public ConsolePanel() {
		super(MRI.get("DBG_CONSOLE"), MRI.getIcon(0, GIF));

		m_panel = new JPanel(new BorderLayout());

		m_text = new ConsoleText();
		m_text.addMouseListener(this);
		m_scrollPane = new JScrollPane(m_text);

		m_cmd = new ConsoleCmd();
		m_cmd.setRenderer(new DummyRenderer());
		m_cmd.setEditable(true);
		// Both keystrokes fire in the whole focused window and arrive in actionPerformed as PREV
		// or NEXT.
		m_cmd.registerKeyboardAction(this, PREV, KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		m_cmd.registerKeyboardAction(this, NEXT, KeyStroke.getKeyStroke(KeyEvent.VK_F9, InputEvent.SHIFT_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);

		JPanel cmdPanel = new JPanel(new BorderLayout(5, 0));
		JLabel cmdLabel = Util.getAccessibleLabel(MRI.get("DBG_COMMAND_LABEL"));
		m_go = new JButton(MRI.get("DBG_GO"));
		m_go.setActionCommand(GO);
		m_go.addActionListener(this);

		m_go.setMargin(new Insets(0, 2, 0, 2));

		// Keep the combo box from running the command while the Go button is being clicked
		m_go.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent event) {
				m_cmd.setCanExecuteCmd(false);
			}

			public void mouseReleased(MouseEvent event) {
				m_cmd.setCanExecuteCmd(true);
			}
		});

		cmdPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		cmdPanel.add(m_cmd, BorderLayout.CENTER);
		// The label goes on the leading side and Go on the trailing side, so right-to-left layouts
		// mirror them.
		cmdPanel.add(cmdLabel, m_isLtoR ? BorderLayout.WEST : BorderLayout.EAST);
		cmdPanel.add(m_go, m_isLtoR ? BorderLayout.EAST : BorderLayout.WEST);

		m_panel.add(m_scrollPane, BorderLayout.CENTER);
		m_panel.add(cmdPanel, BorderLayout.SOUTH);

		m_text.addFocusListener(this);
		m_cmd.addFocusListener(this);
		m_go.addFocusListener(this);

		Util.setAccessible(m_panel, m_name);
		Util.setAccessible(m_text, m_name);
		Util.setAccessible(m_cmd, cmdLabel);

		//Set orientation
		Util.setOrientation(m_cmd);
		Util.setOrientation(m_cmd.getEditor().getEditorComponent());
		Util.setOrientation(m_scrollPane);
		Util.setOrientation(cmdLabel);
		Util.setOrientation(m_go);

	}

	/**
	 * Builds the context menu from the class named by the "consoleContextMenu" config entry. It
	 * needs m_ctxt, so it may only run after super.init, and it runs again on each look-and-feel
	 * change to rebuild the menu.
	 */
	private void lookAndFeelModifications() {
		m_contextMenu = (ContextMenu)Util.loadObject(m_ctxt.getConfig().getString("consoleContextMenu", null));
		m_contextMenu.init(m_ctxt.getActionGroup());
	}

	public void clear(boolean cleanUp) {
		m_text.clear();
		m_hasSelection = false;
	}

	public void logMsg(String msg) {
		m_text.logMsg(msg);

		if (m_cmdIssued) {
			m_cmdIssued = false;
			m_ctxt.clearMessage();
		}
	}

	/**
	 * Moves to index i+1, wrapping from the last entry back to 0. An empty history has nothing to
	 * move to.
	 */
	private void prevCommand() {
		if (m_cmd.getItemCount() == 0) return;
		int i = m_cmd.getSelectedIndex();

		if (i == m_cmd.getItemCount() - 1)
			m_cmd.setSelectedIndex(0);
		else
			m_cmd.setSelectedIndex(i+1);

		m_cmd.requestFocus();
	}

	/**
	 * Moves to index i-1, wrapping from 0, or from no selected entry, to the last entry.
	 */
	private void nextCommand() {
		if (m_cmd.getItemCount() == 0) return;
		int i = m_cmd.getSelectedIndex();

		if (i <= 0)
			m_cmd.setSelectedIndex(m_cmd.getItemCount() - 1);
		else
			m_cmd.setSelectedIndex(i-1);

		m_cmd.requestFocus();
	}

	private void executeCmd(String cmd) {
		if (cmd.length() == 0) {
			return;
		}

		String viewId = m_ctxt.getDesktop().getActiveViewId();
		int lvl = 1;

		if (viewId.length() == 0) { // If not active view, get current statement in current element
			viewId = m_ctxtMgr.getContextViewId();
			lvl = m_ctxtMgr.getContextLineNum();

			// No current view, quit
			if (viewId.length() == 0) {
				return;
			}
		} else if (viewId.equals(m_ctxtMgr.getContextViewId())) { // Get current statement for active view
			lvl = m_ctxtMgr.getContextLineNum();
		}

		// Only input longer than three characters is expanded, so "ev x" becomes "EVAL x" while a
		// bare "ev " is sent unchanged; the prefix test ignores case.
		if (cmd.length() > 3) {
			String prefix = cmd.substring(0, 3).toUpperCase();

			if (prefix.equals("EV ")) {
				cmd = "EVAL " + cmd.substring(3);
			} else if (prefix.equals("BR ")) {
				cmd = "BREAK " + cmd.substring(3);
			}
		}

		m_ctxt.setMessage(MRI.get("DBG_RUNNING_CMD"));

		PgmManager pgmMgr = (PgmManager) m_ctxt.getManager("pgmmgr");

		// All four conditions must hold for the SQL evaluation request; otherwise, or with no
		// program manager, a plain CommandRequest is sent. The SQL request passes the variable
		// display mask with its top bit set.
		if (m_ctxt.isSupported(14, m_ctxt.getSystemVersion()) &&
			CommandRequestSQLEval.isSupportedSQLEvalCommand(cmd) && 
			pgmMgr != null &&
			pgmMgr.getView(viewId).isSQLRoot()) {

			CommandRequestSQLEval request = new CommandRequestSQLEval(m_ctxt.getVariableDisplayMask() | 0x80000000, viewId, lvl, cmd);
			m_ctxt.sendRequest(request);
		} else {
			CommandRequest request = new CommandRequest(viewId, lvl, cmd);
			m_ctxt.sendRequest(request);
		}

		m_cmdIssued = true;

		// After sending, event code 4 goes to the variable manager and code 5 to the memory
		// manager, when each is present.
		if (m_varMgr != null) {
			m_varMgr.fireVariableEvent(new VariableEvent(this, 4));
		}

		if (m_memMgr != null) {
			m_memMgr.fireMemoryEvent(new MemoryEvent(this, 5));
		}
	}

	// Overriden methods

	public void init(DebugContext ctxt, TabbedPane tabPane) {
		super.init(ctxt, tabPane);
		lookAndFeelModifications();
		m_ctxtMgr = (ContextManager)m_ctxt.getManager("ctxtmgr");
		m_varMgr = (VariableManager)m_ctxt.getManager("varmgr");
		m_memMgr = (MemoryManager)m_ctxt.getManager("memmgr");
		m_ctxt.getManager("cursormgr").addListener(this);
		m_ctxt.getManager("lafmgr").addListener(this);
	}

	/**
	 * Listeners are removed before the fields are nulled so no manager calls back into a
	 * half-cleared panel; super.cleanUp runs last.
	 */
	public void cleanUp() {
		m_ctxt.getManager("cursormgr").removeListener(this);
		m_ctxt.getManager("lafmgr").removeListener(this);
		m_text.removeFocusListener(this);
		m_cmd.removeFocusListener(this);
		m_go.removeFocusListener(this);

		m_ctxtMgr = null;
		m_varMgr = null;
		m_memMgr = null;
		m_panel = null;
		m_scrollPane = null;
		m_text = null;
		m_cmd = null;
		m_go = null;
		m_contextMenu = null;
		super.cleanUp();
	}

	public String getHelpId() {
		return "dbgcon_p";
	}

	public String getKey() {
		return KEY;
	}

	public JComponent getComponent() {
		return m_panel;
	}

	public void setActivePanel(boolean active) {
		super.setActivePanel(active);
		// The clear-console action is enabled only while this tab is the active panel.
		m_ctxt.enableAction("clrcon", active);
	}

	public boolean canDoCopy() {
		return m_hasSelection;
	}

	public void copy() {
		m_text.copy();
	}

	public boolean canDoCopyPanel() {
		return true;
	}

	public void copyPanel() {
		m_text.selectAll();
		m_text.copy();
	}

	public boolean canDoFind() {
		return (m_text.getLineCount() > 0);
	}

	/**
	 * Always searches without regard to case and wraps to the start when nothing is found after
	 * the caret.
	 */
	public boolean find(String text) {
		return m_text.find(text, false, true);
	}

	// Cursor listener

	public void postCursor(int cursorId) {
		// Id 1 restores the default cursor and id 2 shows the wait cursor; other ids leave the
		// cursor unchanged.
		switch (cursorId) {
			case 1:
				m_text.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				break;
			case 2:
				m_text.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				break;
		}
	}

	// Look and feel listener

	public void lookAndFeelChanged(LAFEvent event) {
		lookAndFeelModifications();
	}

	// Action listener

	public void actionPerformed(ActionEvent event) {
		String cmd = event.getActionCommand();

		if (cmd.equals(GO)) {
			executeCmd(m_cmd.getItem());
		} else if (cmd.equals(PREV)) {
			prevCommand();
		} else if (cmd.equals(NEXT)) {
			nextCommand();
		}
	}

	/**
	 * Called on both press and release because the Swing popup trigger comes on press on some
	 * platforms and on release on others. The caret moves to the clicked offset when the point
	 * maps into the document.
	 */
	private boolean handlePopupMenu(MouseEvent event) {
		boolean handled = false;

		if (event.isPopupTrigger()) {
			int pos = m_text.viewToModel(event.getPoint());

			if (pos >= 0) {
				m_text.setCaretPosition(pos);
			}

			m_contextMenu.show((JComponent)event.getSource(), event.getX(), event.getY());
			handled = true;
		}

		return handled;
	}

	// Mouse listener
	
	public void mousePressed(MouseEvent event) {
		// Clicking makes this the active panel and shows the caret, which a read-only area may
		// have hidden.
		m_ctxt.setActivePanel(this);

		if (!m_text.getCaret().isVisible()) {
			m_text.getCaret().setVisible(true);
		}

		handlePopupMenu(event);
	}

	/**
	 * Selection state is sampled on release, after a drag has finished, and pushed to the shared
	 * selection actions.
	 */
	public void mouseReleased(MouseEvent event) {
		m_hasSelection = m_text.hasSelection();
		m_ctxt.getActionGroup().enableSelectionActions(m_hasSelection);
		handlePopupMenu(event);
	}
		
	public void mouseEntered(MouseEvent event) { }
	public void mouseExited(MouseEvent event) { }
	public void mouseClicked(MouseEvent event) { }

	// Private and protected inner classes

	public class ConsoleCmd extends DebugComboBox {

		/**
		 * Read by itemSelected and switched off only while the Go button is held down.
		 */
		private volatile boolean canExecuteCmd;

		public ConsoleCmd() {
			super(HISTORY_COUNT);
			canExecuteCmd = true;
		}

		/**
		 * Re-applies the fixed-pitch font because a look-and-feel update resets component fonts.
		 */
		public void updateUI() {
			super.updateUI();
			setFont(SettingsManager.getFixedPitchFont());
		}

		/**
		 * Hook from DebugComboBox for a chosen item; the command runs only when canExecuteCmd
		 * allows it.
		 */
		protected void itemSelected(String item) {
			if (canExecuteCmd) {
				executeCmd(item);
			}
		}

		public void setCanExecuteCmd(boolean canExecuteCmd) {
			this.canExecuteCmd = canExecuteCmd;
		}
	}

	public class ConsoleText extends JTextArea {

		private int m_fontHeight;

		public ConsoleText() {
			setEditable(false);

			m_fontHeight = getFontMetrics(getFont()).getHeight();

			setNextFocusableComponent(m_cmd);
		}

		public void clear() {
			setText("");
		}

		/**
		 * Each message ends in one newline: "abc" is stored as "abc\n", while "abc\n" is appended
		 * as is. The caret then moves to the end so the latest output scrolls into view.
		 */
		public void logMsg(String msg) {

			if (msg.endsWith("\n")) {
				append(msg);
			} else {
				append(msg + "\n");
			}

			setCaretPosition(getDocument().getLength());
		}

		public boolean hasSelection() {
			return (getSelectionStart() != getSelectionEnd());
		}

		/**
		 * Null or empty text returns false without touching the caret. Example: in "abc\nfoo",
		 * searching "FOO" without case from caret 0 selects offsets 4 to 7, leaving the caret at 7
		 * so a repeated search starts after that match. When nothing is found past the caret, a
		 * caret above 0 and more true retry from 0; a final miss puts the caret at 0.
		 */
		public boolean find(String text, boolean cs, boolean more) {
			int start = -1;

			if (text != null && text.length() > 0) {
				String fullText;

				if (!cs) {
					fullText = getText().toUpperCase();
					text = text.toUpperCase();
				} else {
					fullText = getText();
				}

				int oldCaret = getCaretPosition();
				start = fullText.indexOf(text, getCaretPosition());

				if (start < 0 && more && oldCaret > 0) {
					start = fullText.indexOf(text, 0);
				}

				if (start >= 0) {
					requestFocus();
					select(start, start + text.length());
				} else {
					setCaretPosition(0);
				}
			}

			return (start >= 0);
		}

		/**
		 * Returning false lets Tab move focus out of the area instead of being handled as text
		 * input.
		 */
		public boolean isManagingFocus() {
			return false;
		}

		public void updateUI() {
			super.updateUI();
			setFont(SettingsManager.getFixedPitchFont());
		}
	}

	/**
	 * A DefaultListCellRenderer subclass that adds no behaviour of its own; it is the renderer set
	 * on the command box.
	 */
	private class DummyRenderer extends DefaultListCellRenderer {

		public DummyRenderer() {
			super();
		}
	}
}
