/*
 * A tab holding a list of expression strings without duplicates, edited through a text field and a
 * Remove button. Each change the user makes marks the program environment unsaved. openEnvironment
 * and saveEnvironment use the same layout, so the list can round-trip through a DebugFile. clear
 * empties the list whatever its argument.
 */
package com.ibm.iseries.debug.panel;

import com.ibm.iseries.debug.util.DebugFile;
import com.ibm.iseries.debug.util.MRI;
import com.ibm.iseries.debug.util.TabPanel;
import com.ibm.iseries.debug.util.Util;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The expressions the user monitors: entered below the list, kept in the program environment.
 */
public class MonitorsPanel extends TabPanel implements ActionListener
{
	public static final String KEY = "monitors";

	protected static final String GIF = "/com/ibm/iseries/debug/dbg021.gif";

	protected DefaultListModel m_model = new DefaultListModel();
	protected JList m_list = new JList(m_model);
	protected JTextField m_expression = new JTextField();
	protected JButton m_remove = new JButton(MRI.get("DBG_REMOVE"));
	protected JPanel m_panel = new JPanel(new BorderLayout());

	public MonitorsPanel()
	{
		super(MRI.get("DBG_MONITORS"), MRI.getIcon(0, GIF));
		JPanel entry = new JPanel(new BorderLayout(5, 0));
		entry.add(Util.getAccessibleLabel(MRI.get("DBG_MONITOR_LABEL")), BorderLayout.LINE_START);
		entry.add(m_expression, BorderLayout.CENTER);
		entry.add(m_remove, BorderLayout.LINE_END);
		m_panel.add(new JScrollPane(m_list), BorderLayout.CENTER);
		m_panel.add(entry, BorderLayout.SOUTH);
		m_expression.addActionListener(this);
		m_remove.addActionListener(this);
		m_list.addFocusListener(this);
		Util.setAccessible(m_list, m_name);
	}

	public String getHelpId()
	{
		return "dbgmon_p";
	}

	public String getKey()
	{
		return KEY;
	}

	public JComponent getComponent()
	{
		return m_panel;
	}

	public void clear(boolean clearAll)
	{
		m_model.clear();
	}

	/**
	 * Enter in the field adds its expression; Remove drops the selected ones. Either changes the
	 * environment.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == m_remove)
		{
			// Removal goes by value, and the list holds no duplicates, so each selected value
			// drops exactly one entry.
			Object[] selected = m_list.getSelectedValuesList().toArray();
			for (int i = 0; i < selected.length; i++)
				m_model.removeElement(selected[i]);
		}
		else
		{
			String expression = m_expression.getText().trim();
			// Blank input and an expression already listed change nothing. The method returns
			// before the environment is marked unsaved.
			if (expression.length() == 0 || m_model.contains(expression))
				return;
			m_model.addElement(expression);
			// The field is cleared only after an add, so a rejected duplicate stays in the field
			// for editing.
			m_expression.setText("");
		}
		// Remove also reaches this line when nothing is selected, so pressing it with an empty
		// selection still marks the environment unsaved.
		m_ctxt.getPgmEnvironment().setSaved(false);
	}

	/**
	 * The expressions: their count, then each one. Expressions name no library, so the library
	 * substitution does not apply to them.
	 */
	public void openEnvironment(DebugFile file, String oldLib, String newLib) throws IOException
	{
		int count = file.readInt();
		for (int i = 0; i < count; i++)
		{
			String expression = file.readString();
			// Loading merges into the current list and skips expressions already there; existing
			// entries are not cleared first.
			if (!m_model.contains(expression))
				m_model.addElement(expression);
		}
	}

	public void saveEnvironment(DebugFile file) throws IOException
	{
		// Writes the count and then each string, the layout that openEnvironment reads back.
		file.writeInt(m_model.size());
		for (int i = 0; i < m_model.size(); i++)
			file.writeString((String)m_model.elementAt(i));
	}
}
