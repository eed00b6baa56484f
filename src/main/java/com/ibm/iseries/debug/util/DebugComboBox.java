package com.ibm.iseries.debug.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * An editable combo box that keeps a history of the texts entered, newest first and each once, up
 * to the given count. Enter on a text calls itemSelected.
 */
public abstract class DebugComboBox extends JComboBox implements ActionListener
{
	protected int m_history;

	public DebugComboBox(int history)
	{
		m_history = history;
		setEditable(true);
		getEditor().addActionListener(this);
	}

	/**
	 * Called with the text the user entered.
	 */
	protected abstract void itemSelected(String item);

	/**
	 * The text in the edit field.
	 */
	public String getItem()
	{
		Object item = getEditor().getItem();
		return (item == null) ? "" : item.toString().trim();
	}

	public void actionPerformed(ActionEvent e)
	{
		String item = getItem();
		if (item.length() == 0)
			return;
		removeItem(item);
		insertItemAt(item, 0);
		while (getItemCount() > m_history)
			removeItemAt(getItemCount() - 1);
		if (e.getSource() != getEditor().getEditorComponent())
		{
			setSelectedIndex(0);
			return;
		}
		setSelectedIndex(-1);
		getEditor().setItem("");
		itemSelected(item);
	}
}
