package com.ibm.iseries.debug.util;

import java.util.ListResourceBundle;

/**
 * Texts of the debugger and the Debug Manager, read through MRI.get. Texts ending in _FMT are
 * MessageFormat patterns.
 */
public class DebugMRI extends ListResourceBundle {
	public Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {
//		Debug Manager window
		{ "DBGMGR_TITLE_BAR", "Debug Manager" },
		{ "DBGMGR_MESSAGES_DESCRIPTION", "Messages" },
		{ "DBGMGR_LIST_DESCRIPTION", "Systems" },
		{ "DBGMGR_DEBUG", "Debug" },
		{ "DBGMGR_SYSTEM", "System" },
		{ "DBGMGR_USER", "Users" },
		{ "DBGMGR_STATUS", "Status" },
		{ "DBGMGR_FAILED", "Failed" },
		{ "DBGMGR_CONNECTING", "Connecting" },
		{ "DBGMGR_READY", "Ready" },
		{ "DBGMGR_DISCONNECTING", "Disconnecting" },
		{ "DBGMGR_DISCONNECTED", "Disconnected" },
		{ "DBGMGR_PORT_NOT_MAPPED", "Port not mapped" },
		{ "DBGMGR_STRTCPSVR_FMT", "Starting the debug server on system {0}." },
		{ "DBG_DROPPED_CONNECTION_FMT", "The connection to system {0} was dropped." },
		{ "DBG_CONNECTING_FMT", "Connecting to system {0} ({1})." },
		{ "DBG_CONNECTED_FMT", "Connected to system {0} ({1})." },
		{ "DBG_COMMUNICATION_ERROR_FMT", "Communication error with system {0}. The debug server may not be started." },

//		Debug Manager menus, actions and dialogs
		{ "DBGMGR_MENU_FILE", "File" },
		{ "DBGMGR_MENU_SYSTEM", "System" },
		{ "DBGMGR_MENU_DEBUG", "Debug" },
		{ "DBGMGR_MENU_VIEW", "View" },
		{ "DBGMGR_ADD_SYSTEM", "Add System" },
		{ "DBGMGR_REMOVE_SYSTEMS", "Remove Systems" },
		{ "DBGMGR_ADD_USER", "Add User" },
		{ "DBGMGR_REMOVE_USERS", "Remove Users" },
		{ "DBGMGR_START_DEBUG", "Start Debug" },
		{ "DBGMGR_START_PASE_DEBUG", "Start PASE Debug" },
		{ "DBGMGR_CLEAR_MESSAGES", "Clear Messages" },
		{ "DBGMGR_LOOK_AND_FEEL", "Look and Feel" },
		{ "DBGMGR_EXIT", "Exit" },
		{ "DBGMGR_SYSTEM_LABEL", "System:" },
		{ "DBGMGR_USER_LABEL", "User:" },
		{ "DBGMGR_USERS_LABEL", "Users:" },
		{ "DBGMGR_LIBRARY_LABEL", "Library:" },
		{ "DBGMGR_PROGRAM_LABEL", "Program:" },
		{ "DBGMGR_TYPE_LABEL", "Type:" },
		{ "DBG_PGM_TYPE_PGM", "*PGM" },
		{ "DBG_PGM_TYPE_SRVPGM", "*SRVPGM" },

//		Shared dialogs
		{ "DBG_OK", "OK" },
		{ "DBG_CANCEL", "Cancel" },
		{ "DBG_SIGNON_TITLE_FMT", "Sign on to {0}" },
		{ "DBG_USER_ID_LABEL", "User ID:" },
		{ "DBG_PASSWORD_LABEL", "Password:" },
		{ "DBG_REMEMBER_PASSWORD", "Remember the password until the program ends" },
	};
}
