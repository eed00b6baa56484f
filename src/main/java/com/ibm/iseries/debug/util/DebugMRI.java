/*
 * Supplies the debugger's display texts as a ListResourceBundle: MRI.init loads it by class name
 * through ResourceBundle.getBundle, and MRI.get looks a key up and falls back to the key itself
 * when it is absent. Keys are grouped by window, mostly DBGMGR_ for the Debug Manager and DBG_ for
 * debugger windows and shared dialogs. Texts ending in _FMT take arguments {0}, {1} through
 * MessageFormat.
 */
package com.ibm.iseries.debug.util;

import java.util.ListResourceBundle;

/**
 * Texts of the debugger and the Debug Manager, read through MRI.get. Texts ending in _FMT are
 * MessageFormat patterns.
 */
public class DebugMRI extends ListResourceBundle {
	/**
	 * ListResourceBundle calls this once and builds its lookup map from the pairs, so every key
	 * and every value must be non-null; a null throws a NullPointerException when the bundle is
	 * first read.
	 */
	public Object[][] getContents() {
		// Returns the shared static array itself, not a copy.
		return contents;
	}

	/**
	 * Each pair is key then text. Inside an _FMT text a single quote opens a quoted section for
	 * MessageFormat, so a literal apostrophe must be written twice. For example, DBG_TITLE_FMT
	 * with PGM1 and SYS1 gives "Debug PGM1 on SYS1". DBG_FIND_SUCCESSFUL_FMT takes the searched
	 * text as {0} and the line as {1}; an Integer line of 1234 prints with grouping, as 1,234 in
	 * an English locale. A locale bundle such as DebugMRI_fr overrides these by key, and keys it
	 * lacks fall back to this list. DBG_ENV_EXTENSION holds a file name suffix, not a label.
	 */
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
//		Debugger window
		{ "DBG_TITLE_FMT", "Debug {0} on {1}" },
		{ "DBG_PASE_TITLE_FMT", "PASE Debug {0} on {1}" },
		{ "DBG_MENU_FILE", "File" },
		{ "DBG_MENU_EDIT", "Edit" },
		{ "DBG_MENU_VIEW", "View" },
		{ "DBG_MENU_DEBUG", "Debug" },
		{ "DBG_MENU_WINDOW", "Window" },
		{ "DBG_GOTO_SOURCE", "Go to Source" },
		{ "DBG_ADD_PROGRAM", "Add Program" },
		{ "DBG_COPY", "Copy" },
		{ "DBG_COPY_PANEL", "Copy Panel" },
		{ "DBG_FIND", "Find" },
		{ "DBG_FIND_LABEL", "Find what:" },
		{ "DBG_FIND_SUCCESSFUL_FMT", "Found \"{0}\" at line {1}." },
		{ "DBG_TEXT_NOT_FOUND_FMT", "\"{0}\" was not found." },
		{ "DBG_COLUMNS", "Columns" },
		{ "DBG_COLUMNS_AVAILABLE", "Available columns:" },
		{ "DBG_COLUMNS_SHOWN", "Columns shown:" },
		{ "DBG_COLUMNS_SHOW", "Show" },
		{ "DBG_COLUMNS_HIDE", "Hide" },
		{ "DBG_SUSPEND", "Suspend or Resume" },
		{ "DBG_SUSPENDED", "Suspended" },
		{ "DBG_CLEAR_CONSOLE", "Clear Console" },
		{ "DBG_CLOSE_ALL", "Close All" },
		{ "DBG_MINIMIZE_ALL", "Minimize All" },
		{ "DBG_CLOSE", "Close" },
		{ "DBG_ERROR", "Error" },
		{ "DBG_REMOVE", "Remove" },

//		Program environments
		{ "DBG_ENV_EXTENSION", ".idbgenv" },
		{ "DBG_ENV_DESCRIPTION", "Debug environments (*.idbgenv)" },
		{ "DBG_OPEN_ENV", "Open Environment..." },
		{ "DBG_SAVE_ENV", "Save Environment" },
		{ "DBG_SAVE_ENV_AS", "Save Environment As..." },
		{ "DBG_OPEN", "Open Environment" },
		{ "DBG_SAVE", "Save Environment" },
		{ "DBG_OPEN_ENV_WARNING_FMT", "The environment was saved for {0}, not for {1}. Open it anyway?" },
		{ "DBG_OPEN_ENV_SUCCESS_FMT", "Environment {0} opened." },
		{ "DBG_OPEN_ENV_ERROR_FMT", "Environment {0} could not be opened." },
		{ "DBG_SAVE_CURRENT_ENV_FMT", "Save the current environment in {0}?" },
		{ "DBG_SAVE_ENV_SUCCESS_FMT", "Environment {0} saved." },
		{ "DBG_SAVE_ENV_ERROR_FMT", "Environment {0} could not be saved." },

//		Call stack
		{ "DBG_CALL_STACK", "Call Stack" },
		{ "DBG_METHOD", "Procedure" },
		{ "DBG_MODULE", "Module" },
		{ "DBG_LINE", "Line" },
		{ "DBG_STATEMENT", "Statement" },
		{ "DBG_PROGRAM", "Program" },
		{ "DBG_LIBRARY", "Library" },
		{ "DBG2_STACK_RECURSE_TITLE", "Recursive Call" },
		{ "DBG2_STACK_RECURSE_WARN", "This procedure is also called further up the stack; the source shows the line of the selected call." },
		{ "DBG_CALL_STACK_NOT_UNDER_DEBUG", "The program of this call is not under debug. Use Add Program to debug it." },

//		Console, breakpoints and monitors
		{ "DBG_CONSOLE", "Console" },
		{ "DBG_COMMAND_LABEL", "Command:" },
		{ "DBG_GO", "Go" },
		{ "DBG_RUNNING_CMD", "Running the command..." },
		{ "DBG_BREAKPOINTS", "Breakpoints" },
		{ "DBG_BREAKPOINT_FMT", "Line {0} of {1}" },
		{ "DBG_BREAKPOINT_SET_FMT", "Breakpoint set at line {0} of {1}." },
		{ "DBG_BREAKPOINT_CLEARED_FMT", "Breakpoint cleared at line {0} of {1}." },
		{ "DBG_MONITORS", "Monitors" },
		{ "DBG_MONITOR_LABEL", "Expression:" },
	};
}
