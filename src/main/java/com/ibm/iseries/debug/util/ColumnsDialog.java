/*
 * A dialog with two lists, filled from the panel's available and current columns, and two buttons
 * that move the selected names from one list to the other. Nothing reaches the panel until the
 * dialog is accepted. Then the shown list, in its order, replaces the panel's columns.
 */
package com.ibm.iseries.debug.util;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Chooses the columns a panel shows: names move between the available and the shown list, and the
 * shown ones keep their order. OK gives the panel the shown list.
 */
public class ColumnsDialog extends Dialog
{
	protected TabPanel m_panel;
	protected DefaultListModel m_available = new DefaultListModel();
	protected DefaultListModel m_shown = new DefaultListModel();
	protected JList m_availableList = new JList(m_available);
	protected JList m_shownList = new JList(m_shown);

	public ColumnsDialog(DebugContext ctxt, TabPanel panel)
	{
		super((DebugWindow)ctxt, MRI.get("DBG_COLUMNS"));
		m_panel = panel;
		ArrayList available = panel.getAvailableColumns();
		// The two lists are filled separately, so a name the panel returns in both appears in both
		// here.
		for (int i = 0; i < available.size(); i++)
			m_available.addElement(available.get(i));
		ArrayList shown = panel.getCurrentColumns();
		for (int i = 0; i < shown.size(); i++)
			m_shown.addElement(shown.get(i));
		JPanel moves = new JPanel(new GridLayout(0, 1, 0, 5));
		moves.add(moveButton(MRI.get("DBG_COLUMNS_SHOW"), m_availableList, m_available, m_shown));
		moves.add(moveButton(MRI.get("DBG_COLUMNS_HIDE"), m_shownList, m_shown, m_available));
		addField(MRI.get("DBG_COLUMNS_AVAILABLE"), new JScrollPane(m_availableList));
		addField("", moves);
		addField(MRI.get("DBG_COLUMNS_SHOWN"), new JScrollPane(m_shownList));
	}

	protected JButton moveButton(String text, final JList from, final DefaultListModel fromModel, final DefaultListModel toModel)
	{
		JButton button = new JButton(text);
		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				Object[] names = from.getSelectedValuesList().toArray();
				for (int i = 0; i < names.length; i++)
				{
					// Moved names are appended to the end of the target list, so a column that is
					// hidden and shown again comes last.
					fromModel.removeElement(names[i]);
					toModel.addElement(names[i]);
				}
			}
		});
		return button;
	}

	/**
	 * A panel shows at least one column.
	 */
	public boolean showDialog()
	{
		// Cancelling, or accepting with an empty shown list, returns false and leaves the panel's
		// columns unchanged.
		if (!super.showDialog() || m_shown.size() == 0)
			return false;
		// Copies the shown names into a new ArrayList, in list order, for setCurrentColumns.
		ArrayList shown = new ArrayList();
		for (int i = 0; i < m_shown.size(); i++)
			shown.add(m_shown.elementAt(i));
		m_panel.setCurrentColumns(shown);
		return true;
	}
}
