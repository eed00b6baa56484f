/*
 * Builds a modal dialog on a debugger window's frame. Callers add labelled rows with addField or
 * addTextField, then call showDialog, which blocks until OK, Cancel or the close box disposes the
 * dialog and reports whether OK was pressed. While it is open, the window's active dialog points
 * at it.
 */
package com.ibm.iseries.debug.util;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A modal dialog of a debugger window: labelled fields above OK and Cancel. While it is shown it is
 * the window's active dialog.
 */
public class Dialog extends JDialog implements ActionListener
{
	protected DebugWindow m_window;
	protected JPanel m_fields;
	protected JButton m_ok;
	protected int m_row = 0;
	/**
	 * Stays false unless OK is pressed, so closing by the close box reports cancel.
	 */
	protected boolean m_accepted = false;

	public Dialog(DebugWindow window, String title)
	{
		super(window.getJFrame(), title, true);
		m_window = window;
		m_fields = new JPanel(new GridBagLayout());
		m_fields.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
		m_ok = new JButton(MRI.get("DBG_OK"));
		JButton cancel = new JButton(MRI.get("DBG_CANCEL"));
		m_ok.addActionListener(this);
		cancel.addActionListener(this);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		buttons.add(m_ok);
		buttons.add(cancel);
		getContentPane().add(m_fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(m_ok);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	/**
	 * Adds a row with the label before the component.
	 */
	public void addField(String label, JComponent comp)
	{
		GridBagConstraints c = new GridBagConstraints();
		// Each call takes the next row; gridx is left relative, so the label and component sit
		// side by side.
		c.gridy = m_row++;
		c.insets = new Insets(2, 2, 2, 2);
		c.anchor = GridBagConstraints.LINE_START;
		JLabel jlabel = Util.getAccessibleLabel(label);
		m_fields.add(jlabel, c);
		// Set after the label is added: GridBagLayout copies the constraints on add, so only the
		// component stretches across the width.
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1;
		m_fields.add(comp, c);
		Util.setAccessible(comp, jlabel);
	}

	public JTextField addTextField(String label, String text)
	{
		JTextField field = new JTextField(text, 20);
		addField(label, field);
		return field;
	}

	/**
	 * Shows the dialog and returns when it is closed: true when OK closed it.
	 */
	public boolean showDialog()
	{
		pack();
		setLocationRelativeTo(m_window.getJFrame());
		Util.setOrientation(this);
		m_window.setActiveDialog(this);
		// Blocks here because the dialog is modal; a dispose from actionPerformed or the close box
		// lets it return, and the active dialog is then cleared.
		setVisible(true);
		m_window.setActiveDialog(null);
		return m_accepted;
	}

	public void actionPerformed(ActionEvent e)
	{
		m_accepted = (e.getSource() == m_ok);
		dispose();
	}
}
