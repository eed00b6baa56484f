/*
 * Creates one Action per id, each running its work through the DebugManager singleton, and keeps
 * the selected system and its users as context. Actions that need a system start disabled;
 * setSystemContext and clearSystemContext change only the context the dialogs read, not the
 * enabled states. The user dialogs and startDebug read m_system and m_users when they run, so the
 * context must be set before those actions fire.
 */
package com.ibm.iseries.debugmanager.action;

import com.ibm.iseries.debug.Debugger;
import com.ibm.iseries.debug.PgmDescriptor;
import com.ibm.iseries.debug.ProgramDialog;
import com.ibm.iseries.debug.util.Action;
import com.ibm.iseries.debug.util.Dialog;
import com.ibm.iseries.debug.util.MRI;
import com.ibm.iseries.debug.util.PasswordSecurity;
import com.ibm.iseries.debug.util.Settings;
import com.ibm.iseries.debugmanager.DebugManager;

import java.util.HashMap;
import java.util.List;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The actions of the Debug Manager, by id, and the system (with its users) they act on.
 */
public class DebugManagerActionGroup {
	/**
	 * Action id to Action; getAction looks actions up here.
	 */
	private HashMap m_actions;
	/**
	 * Passed to each ProgramDialog that startDebug opens.
	 */
	private Settings m_config;
	private String m_system;
	private String[] m_users;

	public DebugManagerActionGroup(Settings config) {
		m_config = config;
		m_actions = new HashMap();
		// Run before any action is made, so m_users is never null and getUser never fails.
		clearSystemContext();
		add(new Action("addsys", MRI.get("DBGMGR_ADD_SYSTEM")) {
			public void run() {
				addSystem();
			}
		});
		add(new Action("rmvsys", MRI.get("DBGMGR_REMOVE_SYSTEMS")) {
			public void run() {
				DebugManager dbgMgr = DebugManager.instance();
				// Acts on the table's selection, not on the stored context.
				dbgMgr.removeSystems(dbgMgr.getSelectedSystems());
			}
		});
		add(new Action("addusr", MRI.get("DBGMGR_ADD_USER")) {
			public void run() {
				addUser();
			}
		});
		add(new Action("rmvusr", MRI.get("DBGMGR_REMOVE_USERS")) {
			public void run() {
				removeUsers();
			}
		});
		add(new Action("strdbg2", MRI.get("DBGMGR_START_DEBUG")) {
			public void run() {
				// 0 picks the debugger's settings, 1 the PASE debugger's.
				startDebug(0);
			}
		});
		add(new Action("strpasedbg", MRI.get("DBGMGR_START_PASE_DEBUG")) {
			public void run() {
				startDebug(1);
			}
		});
		add(new Action("clrmsg", MRI.get("DBGMGR_CLEAR_MESSAGES")) {
			public void run() {
				DebugManager.instance().clearMessages();
			}
		});
		add(new Action("exit", MRI.get("DBGMGR_EXIT")) {
			public void run() {
				DebugManager.instance().close();
			}
		});
	}

	/**
	 * The actions on a system start disabled: no system is selected yet.
	 */
	private void add(Action action) {
		// A second add with the same id would replace the first in the map.
		m_actions.put(action.getId(), action);
		String id = action.getId();
		// Of the eight actions, addsys, clrmsg and exit start enabled; the other five need a
		// system and start disabled.
		action.setEnabled(!(id.equals("rmvsys") || id.equals("addusr") || id.equals("rmvusr") || id.equals("strdbg2") || id.equals("strpasedbg")));
	}

	public Action getAction(String id) {
		return (Action)m_actions.get(id);
	}

	public void clearSystemContext() {
		m_system = "";
		// An empty array makes getUser return "" and the remove dialog's list empty.
		m_users = new String[0];
	}

	public void setSystemContext(String system, String[] users) {
		m_system = system;
		// The array is kept as given; later changes by the caller show here.
		m_users = users;
	}

	public String getSystem() {
		return m_system;
	}

	/**
	 * The first user of the system, or an empty string when it has none.
	 */
	public String getUser() {
		return m_users.length > 0 ? m_users[0] : "";
	}

	/**
	 * A system with its first user; both names are needed.
	 */
	private void addSystem() {
		DebugManager dbgMgr = DebugManager.instance();
		Dialog dialog = new Dialog(dbgMgr, MRI.get("DBGMGR_ADD_SYSTEM"));
		JTextField system = dialog.addTextField(MRI.get("DBGMGR_SYSTEM_LABEL"), "");
		JTextField user = dialog.addTextField(MRI.get("DBGMGR_USER_LABEL"), "");
		if (dialog.showDialog()) {
			String systemName = system.getText().trim();
			String userName = user.getText().trim();
			// A blank system or user name closes the dialog without adding anything; the third
			// argument is whatever PasswordSecurity.rememberPassword gives.
			if (systemName.length() > 0 && userName.length() > 0) {
				dbgMgr.addUserToSystem(systemName, userName, PasswordSecurity.instance().rememberPassword());
			}
		}
	}

	private void addUser() {
		DebugManager dbgMgr = DebugManager.instance();
		Dialog dialog = new Dialog(dbgMgr, MRI.get("DBGMGR_ADD_USER"));
		JTextField systemField = new JTextField(m_system);
		// The system comes from the context and cannot be edited here.
		systemField.setEditable(false);
		dialog.addField(MRI.get("DBGMGR_SYSTEM_LABEL"), systemField);
		JTextField user = dialog.addTextField(MRI.get("DBGMGR_USER_LABEL"), "");
		// Read before the dialog shows, so the user goes to the system named in it even if the
		// context changes meanwhile.
		String system = m_system;
		if (dialog.showDialog() && user.getText().trim().length() > 0) {
			dbgMgr.addUserToSystem(system, user.getText().trim(), PasswordSecurity.instance().rememberPassword());
		}
	}

	/**
	 * The users selected in the list are removed; all are selected at first.
	 */
	private void removeUsers() {
		DebugManager dbgMgr = DebugManager.instance();
		String system = m_system;
		JList users = new JList(m_users);
		// Every user starts selected, so pressing OK straight away removes them all.
		users.setSelectionInterval(0, m_users.length - 1);
		users.setVisibleRowCount(6);
		Dialog dialog = new Dialog(dbgMgr, MRI.get("DBGMGR_REMOVE_USERS"));
		dialog.addField(MRI.get("DBGMGR_USERS_LABEL"), new JScrollPane(users));
		if (dialog.showDialog()) {
			List selected = users.getSelectedValuesList();
			// An empty selection removes no one.
			if (selected.size() > 0) {
				dbgMgr.removeUsersFromSystem(system, (String[])selected.toArray(new String[selected.size()]));
			}
		}
	}

	/**
	 * Asks for the program to debug on the selected system and opens the debugger window on it;
	 * settings 0 are the debugger's, 1 the PASE debugger's.
	 */
	private void startDebug(int settings) {
		DebugManager dbgMgr = DebugManager.instance();
		String system = m_system;
		String title = MRI.get(settings == 1 ? "DBGMGR_START_PASE_DEBUG" : "DBGMGR_START_DEBUG");
		// The dialog gets every user of the system; the user passed to the Debugger is whatever
		// dialog.getUser gives after ask.
		ProgramDialog dialog = new ProgramDialog(dbgMgr, title, m_config, m_users);
		PgmDescriptor pgm = dialog.ask();
		// A null descriptor from ask means nothing starts.
		if (pgm != null) {
			new Debugger(dbgMgr, settings, system, dialog.getUser(), pgm).start();
		}
	}
}
