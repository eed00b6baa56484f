package standin;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.w3c.dom.Element;

/**
 * Part of the panel framework stand-ins: the dialog of a defined panel, with its controls by name
 * stacked above a row of buttons. A button's action in the definition is "ok", "cancel" or none.
 */
public abstract class PanelDialog
{
	protected JDialog m_dialog;
	protected Element[] m_controls;
	protected HashMap m_components = new HashMap();
	private JPanel m_fields = new JPanel(new GridBagLayout());
	private JPanel m_buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
	private GridBagConstraints m_constraints = new GridBagConstraints();
	private boolean m_activated = false;

	/**
	 * Makes the dialog of the panel's definition; closing its window cancels it, and its first
	 * showing activates it.
	 */
	protected void createDialog(Window owner, String title, boolean modal, Element definition)
	{
		m_dialog = new JDialog(owner, title, modal ? Dialog.ModalityType.APPLICATION_MODAL : Dialog.ModalityType.MODELESS);
		m_dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		m_dialog.addWindowListener(new WindowAdapter()
		{
			public void windowOpened(WindowEvent e)
			{
				if (!m_activated)
				{
					m_activated = true;
					activated();
				}
			}

			public void windowClosing(WindowEvent e)
			{
				cancelled();
			}
		});
		m_controls = PanelDefinition.controls(definition);
		m_fields.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		m_constraints.gridx = 0;
		m_constraints.fill = GridBagConstraints.BOTH;
		m_constraints.weightx = 1;
		m_constraints.insets = new Insets(3, 0, 3, 0);
		m_dialog.getContentPane().add(m_fields, BorderLayout.CENTER);
		m_dialog.getContentPane().add(m_buttons, BorderLayout.SOUTH);
	}

	/**
	 * Adds the button of the control, which calls pressed with its name and action.
	 */
	protected JButton addButton(Element control, String text)
	{
		final String name = control.getAttribute("name");
		final String action = control.getAttribute("action");
		JButton button = new JButton(text);
		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (action.equals("ok"))
					committed();
				else if (action.equals("cancel"))
					cancelled();
				else
					pressed(name);
			}
		});
		m_buttons.add(button);
		m_components.put(name, button);
		return button;
	}

	/**
	 * Adds a component below the others; a scrolled one grows with the dialog.
	 */
	protected void addField(JComponent component, boolean scroll)
	{
		m_constraints.weighty = scroll ? 1 : 0;
		m_fields.add(scroll ? new JScrollPane(component) : component, m_constraints);
	}

	/**
	 * Lays the dialog out over the window given, and shows it.
	 */
	protected void show(Window relativeTo)
	{
		m_dialog.pack();
		m_dialog.setLocationRelativeTo(relativeTo);
		m_dialog.setVisible(true);
	}

	protected void showError(String message)
	{
		JOptionPane.showMessageDialog(m_dialog, message, m_dialog.getTitle(), JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * The window of the panel, for a viewer that belongs to it.
	 */
	public Window getWindow()
	{
		return m_dialog;
	}

	protected abstract void activated();

	protected abstract void committed();

	protected abstract void cancelled();

	/**
	 * A button without an action.
	 */
	protected abstract void pressed(String name);
}
