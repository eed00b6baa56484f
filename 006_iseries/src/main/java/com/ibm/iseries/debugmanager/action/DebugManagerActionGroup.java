package com.ibm.iseries.debugmanager.action;

import com.ibm.iseries.debug.util.Action;
import com.ibm.iseries.debug.util.Dialog;
import com.ibm.iseries.debug.util.MRI;
import com.ibm.iseries.debug.util.PasswordSecurity;
import com.ibm.iseries.debug.util.Settings;
import com.ibm.iseries.debugmanager.DebugManager;

import java.util.HashMap;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The actions of the Debug Manager, by id, and the system (with its users) they act on.
 */
public class DebugManagerActionGroup {
	private HashMap m_actions;
	private Settings m_config;
	private String m_system;
	private String[] m_users;

	public DebugManagerActionGroup(Settings config) {
		m_config = config;
		m_actions = new HashMap();
		clearSystemContext();
		add(new Action("addsys", MRI.get("DBGMGR_ADD_SYSTEM")) {
			public void run() {
				addSystem();
			}
		});
		add(new Action("rmvsys", MRI.get("DBGMGR_REMOVE_SYSTEMS")) {
			public void run() {
				DebugManager dbgMgr = DebugManager.instance();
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
				startDebug();
			}
		});
		add(new Action("strpasedbg", MRI.get("DBGMGR_START_PASE_DEBUG")) {
			public void run() {
				startDebug();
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
		m_actions.put(action.getId(), action);
		if (action.getId().equals("rmvsys") || action.getId().endsWith("usr") || action.getId().endsWith("dbg") || action.getId().equals("strdbg2")) {
			action.setEnabled(false);
		}
	}

	public Action getAction(String id) {
		return (Action)m_actions.get(id);
	}

	public void clearSystemContext() {
		m_system = "";
		m_users = new String[0];
	}

	public void setSystemContext(String system, String[] users) {
		m_system = system;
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
			if (systemName.length() > 0 && userName.length() > 0) {
				dbgMgr.addUserToSystem(systemName, userName, PasswordSecurity.instance().rememberPassword());
			}
		}
	}

	private void addUser() {
		DebugManager dbgMgr = DebugManager.instance();
		Dialog dialog = new Dialog(dbgMgr, MRI.get("DBGMGR_ADD_USER"));
		JTextField systemField = new JTextField(m_system);
		systemField.setEditable(false);
		dialog.addField(MRI.get("DBGMGR_SYSTEM_LABEL"), systemField);
		JTextField user = dialog.addTextField(MRI.get("DBGMGR_USER_LABEL"), "");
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
		users.setSelectionInterval(0, m_users.length - 1);
		users.setVisibleRowCount(6);
		Dialog dialog = new Dialog(dbgMgr, MRI.get("DBGMGR_REMOVE_USERS"));
		dialog.addField(MRI.get("DBGMGR_USERS_LABEL"), new JScrollPane(users));
		if (dialog.showDialog()) {
			List selected = users.getSelectedValuesList();
			if (selected.size() > 0) {
				dbgMgr.removeUsersFromSystem(system, (String[])selected.toArray(new String[selected.size()]));
			}
		}
	}

	/**
	 * Asks for the program to debug on the selected system, offering the last one asked for.
	 */
	private void startDebug() {
		DebugManager dbgMgr = DebugManager.instance();
		Dialog dialog = new Dialog(dbgMgr, MRI.get("DBGMGR_START_DEBUG"));
		JComboBox user = new JComboBox(m_users);
		dialog.addField(MRI.get("DBGMGR_USER_LABEL"), user);
		JTextField library = dialog.addTextField(MRI.get("DBGMGR_LIBRARY_LABEL"), m_config.getString("dbgmgrLastLibrary", ""));
		JTextField program = dialog.addTextField(MRI.get("DBGMGR_PROGRAM_LABEL"), m_config.getString("dbgmgrLastProgram", ""));
		JComboBox type = new JComboBox(new String[] { MRI.get("DBG_PGM_TYPE_PGM"), MRI.get("DBG_PGM_TYPE_SRVPGM") });
		type.setSelectedIndex(m_config.getInt("dbgmgrLastType", 0));
		dialog.addField(MRI.get("DBGMGR_TYPE_LABEL"), type);
		if (dialog.showDialog() && program.getText().trim().length() > 0) {
			m_config.setString("dbgmgrLastLibrary", library.getText().trim().toUpperCase());
			m_config.setString("dbgmgrLastProgram", program.getText().trim().toUpperCase());
			m_config.setInt("dbgmgrLastType", type.getSelectedIndex());
		}
	}
}
