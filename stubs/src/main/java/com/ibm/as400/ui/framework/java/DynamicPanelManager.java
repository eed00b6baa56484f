package com.ibm.as400.ui.framework.java;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.HashMap;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.w3c.dom.Element;

import standin.PanelDefinition;
import standin.PanelDialog;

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
public class DynamicPanelManager extends PanelDialog implements PanelManager
{
	private String m_panel;
	private DataBean[] m_beans;
	private ResourceBundle m_bundle;
	private Dimension m_size;
	private HashMap m_actionListeners = new HashMap();
	private Vector m_activationHandlers = new Vector();
	private Vector m_commitListeners = new Vector();
	private Vector m_cancelListeners = new Vector();
	private Window m_relativeTo;

	public DynamicPanelManager(String bundle, String panel, DataBean[] beans, Frame owner, Dimension size) throws DisplayManagerException
	{
		m_panel = panel;
		m_beans = beans;
		m_size = size;
		Element definition = PanelDefinition.find(bundle, "pdml", panel);
		if (definition == null)
			throw new DisplayManagerException("Panel " + panel + " is not defined in " + bundle + ".pdml");
		m_bundle = ResourceBundle.getBundle(bundle);
		createDialog(owner, caption(panel), owner != null, definition);
		m_relativeTo = owner;
		build();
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

	private void build() throws DisplayManagerException
	{
		for (int i = 0; i < m_controls.length; i++)
		{
			String type = m_controls[i].getTagName();
			String name = m_controls[i].getAttribute("name");
			if (type.equals("button"))
			{
				addButton(m_controls[i], caption(m_panel + "." + name));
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
			// A table, or a text of more than three rows, scrolls.
			addField(component, type.equals("table") || rows > 3);
		}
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
		if (!visible)
		{
			m_dialog.setVisible(false);
			return;
		}
		for (int i = 0; i < m_controls.length; i++)
		{
			Component component = getComponent(m_controls[i].getAttribute("name"));
			if (component instanceof JTextArea)
			{
				Object text = PanelDefinition.get(m_beans, m_controls[i].getAttribute("attribute"));
				((JTextArea)component).setText(text == null ? "" : text.toString());
			}
		}
		if (m_size != null)
			m_dialog.setPreferredSize(m_size);
		show(m_relativeTo);
	}

	public DataBean[] getDataBeans()
	{
		return m_beans;
	}

	public void dispose()
	{
		m_dialog.dispose();
	}

	protected void activated()
	{
		fire(m_activationHandlers, "Activated");
	}

	protected void pressed(String name)
	{
		fire((Vector)m_actionListeners.get(name), name);
	}

	/**
	 * Ends an edit in progress, then verifies and saves the beans; a bean that refuses keeps the
	 * dialog open with its message.
	 */
	protected void committed()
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
			showError(e.getMessage());
			return;
		}
		for (int i = 0; i < m_beans.length; i++)
			m_beans[i].save();
		fire(m_commitListeners, "COMMIT");
		dispose();
	}

	protected void cancelled()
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
