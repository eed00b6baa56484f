package com.ibm.iseries.debug;

import com.ibm.iseries.debug.util.DebugWindow;
import com.ibm.iseries.debug.util.Dialog;
import com.ibm.iseries.debug.util.MRI;
import com.ibm.iseries.debug.util.Settings;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Asks for a program to debug (library, name, type), and for the user when several are offered.
 * The last program asked for is offered again.
 */
public class ProgramDialog extends Dialog
{
	protected Settings m_config;
	protected JComboBox m_user;
	protected JTextField m_library;
	protected JTextField m_program;
	protected JComboBox m_type;

	public ProgramDialog(DebugWindow window, String title, Settings config, String[] users)
	{
		super(window, title);
		m_config = config;
		if (users != null)
		{
			m_user = new JComboBox(users);
			addField(MRI.get("DBGMGR_USER_LABEL"), m_user);
		}
		m_library = addTextField(MRI.get("DBGMGR_LIBRARY_LABEL"), config.getString("dbgmgrLastLibrary", ""));
		m_program = addTextField(MRI.get("DBGMGR_PROGRAM_LABEL"), config.getString("dbgmgrLastProgram", ""));
		m_type = new JComboBox(new String[] { MRI.get("DBG_PGM_TYPE_PGM"), MRI.get("DBG_PGM_TYPE_SRVPGM") });
		m_type.setSelectedIndex(config.getInt("dbgmgrLastType", 0));
		addField(MRI.get("DBGMGR_TYPE_LABEL"), m_type);
	}

	/**
	 * The program entered, or null when the dialog is cancelled or no name is given.
	 */
	public PgmDescriptor ask()
	{
		if (!showDialog())
			return null;
		String library = m_library.getText().trim().toUpperCase();
		String program = m_program.getText().trim().toUpperCase();
		if (library.length() == 0 || program.length() == 0)
			return null;
		m_config.setString("dbgmgrLastLibrary", library);
		m_config.setString("dbgmgrLastProgram", program);
		m_config.setInt("dbgmgrLastType", m_type.getSelectedIndex());
		return new PgmDescriptor(library, program, m_type.getSelectedIndex());
	}

	/**
	 * The user chosen, for a dialog that offers users.
	 */
	public String getUser()
	{
		return (String)m_user.getSelectedItem();
	}
}
