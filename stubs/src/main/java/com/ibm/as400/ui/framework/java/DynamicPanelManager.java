package com.ibm.as400.ui.framework.java;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.w3c.dom.Element;

import standin.PanelDefinition;

/**
 * Stand-in for the panel framework's panel manager. It builds a plain dialog for the named panel
 * from the definition file beside the bundle (<bundle path>.pdml) and the bundle's captions (PANEL
 * for the title, PANEL.CONTROL for a control). A label shows the text of its bean attribute; each
 * table column shows an ItemDescriptor[] attribute of the beans and writes an edited cell back
 * through the attribute's setter, with the editor (made with this manager) and the renderer the
 * column names. The dialog is modal when it has an owner (the Frame given, or setModalRelativeTo).
 * Its handlers hear "Activated" when it first shows, "HELP_BUTTON", "COMMIT" after the beans are
 * verified and saved, and "CANCEL".
 */
public class DynamicPanelManager implements PanelManager
{
	private String m_panel;
	private DataBean[] m_beans;
	private ResourceBundle m_bundle;
	private JDialog m_dialog;
	private Element[] m_controls;
	private Dimension m_size;
	private HashMap m_components = new HashMap();
	private HashMap m_actionListeners = new HashMap();
	private Vector m_activationHandlers = new Vector();
	private Vector m_commitListeners = new Vector();
	private Vector m_cancelListeners = new Vector();
	private Window m_relativeTo;
	private boolean m_activated = false;

	public DynamicPanelManager(String bundle, String panel, DataBean[] beans, Frame owner, Dimension size) throws DisplayManagerException
	{
		m_panel = panel;
		m_beans = beans;
		m_size = size;
		Element definition = PanelDefinition.find(bundle, "pdml", panel);
		if (definition == null)
			throw new DisplayManagerException("Panel " + panel + " is not defined in " + bundle + ".pdml");
		m_bundle = ResourceBundle.getBundle(bundle);
		m_dialog = new JDialog(owner, caption(panel), owner != null);
		m_relativeTo = owner;
		m_dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		m_dialog.addWindowListener(new WindowAdapter()
		{
			public void windowOpened(WindowEvent e)
			{
				if (!m_activated)
				{
					m_activated = true;
					fire(m_activationHandlers, "Activated");
				}
			}

			public void windowClosing(WindowEvent e)
			{
				cancel();
			}
		});
		build(definition);
	}

	private String caption(String name)
	{
		try
		{
			return m_bundle.getString(name);
		}
		catch (MissingResourceException e)
		{
			return "";
		}
	}

	private void build(Element definition) throws DisplayManagerException
	{
		JPanel fields = new JPanel(new GridBagLayout());
		fields.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1;
		c.insets = new Insets(3, 0, 3, 0);
		m_controls = PanelDefinition.controls(definition);
		for (int i = 0; i < m_controls.length; i++)
		{
			String type = m_controls[i].getTagName();
			final String name = m_controls[i].getAttribute("name");
			if (type.equals("button"))
			{
				JButton button = new JButton(caption(m_panel + "." + name));
				button.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						pressed(name);
					}
				});
				buttons.add(button);
				m_components.put(name, button);
				continue;
			}
			JComponent component;
			int rows = type.equals("table") ? 0 : Integer.parseInt(m_controls[i].getAttribute("rows"));
			if (type.equals("table"))
				component = buildTable(PanelDefinition.controls(m_controls[i]));
			else
			{
				JTextArea text = new JTextArea(rows, 40);
				text.setEditable(false);
				text.setLineWrap(true);
				text.setWrapStyleWord(true);
				text.setOpaque(false);
				text.setFont(UIManager.getFont("Label.font"));
				component = text;
			}
			m_components.put(name, component);
			c.weighty = type.equals("table") ? 1 : 0;
			// A table, or a text of more than three rows, scrolls.
			fields.add(type.equals("table") || rows > 3 ? new JScrollPane(component) : component, c);
		}
		m_dialog.getContentPane().add(fields, BorderLayout.CENTER);
		m_dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
	}

	/**
	 * A table whose columns show the ItemDescriptor[] attributes the definition names.
	 */
	private JTable buildTable(final Element[] columns) throws DisplayManagerException
	{
		JTable table = new JTable(new AbstractTableModel()
		{
			public int getRowCount()
			{
				ItemDescriptor[] first = (ItemDescriptor[])PanelDefinition.get(m_beans, columns[0].getAttribute("attribute"));
				return (first == null) ? 0 : first.length;
			}

			public int getColumnCount()
			{
				return columns.length;
			}

			public String getColumnName(int col)
			{
				return "";
			}

			public Object getValueAt(int row, int col)
			{
				return ((ItemDescriptor[])PanelDefinition.get(m_beans, columns[col].getAttribute("attribute")))[row];
			}

			public boolean isCellEditable(int row, int col)
			{
				return columns[col].getAttribute("editor").length() > 0;
			}

			public void setValueAt(Object value, int row, int col)
			{
				String attribute = columns[col].getAttribute("attribute");
				ItemDescriptor[] items = (ItemDescriptor[])PanelDefinition.get(m_beans, attribute);
				items[row] = (ItemDescriptor)value;
				PanelDefinition.set(m_beans, attribute, items);
				fireTableCellUpdated(row, col);
			}
		});
		table.setPreferredScrollableViewportSize(new Dimension(420, 160));
		try
		{
			for (int col = 0; col < columns.length; col++)
			{
				TableColumn column = table.getColumnModel().getColumn(col);
				if (columns[col].getAttribute("width").length() > 0)
				{
					column.setMaxWidth(Integer.parseInt(columns[col].getAttribute("width")));
					column.setPreferredWidth(column.getMaxWidth());
				}
				if (columns[col].getAttribute("editor").length() > 0)
					column.setCellEditor((TableCellEditor)Class.forName(columns[col].getAttribute("editor")).getConstructor(new Class[] { PaneManager.class }).newInstance(new Object[] { this }));
				if (columns[col].getAttribute("renderer").length() > 0)
					column.setCellRenderer((TableCellRenderer)Class.forName(columns[col].getAttribute("renderer")).getDeclaredConstructor().newInstance());
			}
		}
		catch (Exception e)
		{
			throw new DisplayManagerException("Table column class not made: " + e);
		}
		return table;
	}

	/**
	 * Modal, and placed over the owner's window.
	 */
	public void setModalRelativeTo(WindowManager owner)
	{
		m_dialog.setModal(true);
		m_relativeTo = owner.getWindow();
	}

	public void setTitle(String title)
	{
		m_dialog.setTitle(title);
	}

	/**
	 * The icon of the dialog: a resource path.
	 */
	public void setIconName(String iconName)
	{
		URL url = DynamicPanelManager.class.getClassLoader().getResource(iconName);
		if (url != null)
			m_dialog.setIconImage(new ImageIcon(url).getImage());
	}

	public Component getComponent(String name)
	{
		return (Component)m_components.get(name);
	}

	public void setEnabled(String name, boolean enabled)
	{
		getComponent(name).setEnabled(enabled);
	}

	public boolean isEnabled(String name)
	{
		return getComponent(name).isEnabled();
	}

	public void addActivationHandler(ActionListener listener)
	{
		m_activationHandlers.addElement(listener);
	}

	public void addCommitListener(ActionListener listener)
	{
		m_commitListeners.addElement(listener);
	}

	public void addCancelListener(ActionListener listener)
	{
		m_cancelListeners.addElement(listener);
	}

	public void addActionListener(String name, ActionListener listener)
	{
		Vector listeners = (Vector)m_actionListeners.get(name);
		if (listeners == null)
			m_actionListeners.put(name, listeners = new Vector());
		listeners.addElement(listener);
	}

	/**
	 * Shows the beans' values; a modal dialog returns when it is closed.
	 */
	public void setVisible(boolean visible)
	{
		if (visible)
		{
			for (int i = 0; i < m_controls.length; i++)
			{
				Component component = getComponent(m_controls[i].getAttribute("name"));
				if (component instanceof JTextArea)
				{
					Object text = PanelDefinition.get(m_beans, m_controls[i].getAttribute("attribute"));
					((JTextArea)component).setText(text == null ? "" : text.toString());
				}
			}
			m_dialog.pack();
			if (m_size != null)
				m_dialog.setSize(m_size);
			m_dialog.setLocationRelativeTo(m_relativeTo);
		}
		m_dialog.setVisible(visible);
	}

	public Window getWindow()
	{
		return m_dialog;
	}

	public DataBean[] getDataBeans()
	{
		return m_beans;
	}

	public void dispose()
	{
		m_dialog.dispose();
	}

	private void pressed(String name)
	{
		if (name.equals("OK_BUTTON"))
			commit();
		else if (name.equals("CANCEL_BUTTON"))
			cancel();
		else
			fire((Vector)m_actionListeners.get(name), name);
	}

	/**
	 * Ends an edit in progress, then verifies and saves the beans; a bean that refuses keeps the
	 * dialog open with its message.
	 */
	private void commit()
	{
		for (int i = 0; i < m_controls.length; i++)
		{
			Component component = getComponent(m_controls[i].getAttribute("name"));
			if (component instanceof JTable && ((JTable)component).isEditing())
				((JTable)component).getCellEditor().stopCellEditing();
		}
		try
		{
			for (int i = 0; i < m_beans.length; i++)
				m_beans[i].verifyChanges();
		}
		catch (RuntimeException e)
		{
			JOptionPane.showMessageDialog(m_dialog, e.getMessage(), m_dialog.getTitle(), JOptionPane.ERROR_MESSAGE);
			return;
		}
		for (int i = 0; i < m_beans.length; i++)
			m_beans[i].save();
		fire(m_commitListeners, "COMMIT");
		dispose();
	}

	private void cancel()
	{
		fire(m_cancelListeners, "CANCEL");
		dispose();
	}

	private void fire(Vector listeners, String command)
	{
		if (listeners == null)
			return;
		ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, command);
		Object[] all = listeners.toArray();
		for (int i = 0; i < all.length; i++)
			((ActionListener)all[i]).actionPerformed(event);
	}
}
