/*
 * Builds a Swing dialog for one panel on top of PanelDialog, filling its m_controls and
 * m_components once at construction: build turns each definition element into a button, checkbox,
 * label, table or text field keyed by its name, and fields and tables get a caption label before
 * them. Bean values reach the controls only in invoke, and go back to the beans only in committed,
 * which stops at the first IllegalUserDataException before any bean is saved. This stub ignores
 * the Properties and panel-context constructor arguments, and uses the UserContext only for its
 * locale.
 */
package com.ibm.ui.framework;

import com.ibm.aui.UserContext;

import java.awt.Component;
import java.awt.Dimension;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

import org.w3c.dom.Element;

import standin.PanelDefinition;
import standin.PanelDialog;

/**
 * Stand-in for the task framework's panel manager. It builds a plain modal dialog for the named
 * panel from the definition file beside the bundle (<bundle path>.auiml) and the bundle's captions
 * (PANEL.TEXT for the title, PANEL.CONTROL.TEXT for a control). Each control shows the bean
 * attribute the definition names, read and written by the bean's getters and setters; a table
 * reads getXRowStructure, getXRowCount and getXRowAt, and its selection getXSelection and
 * setXSelection. OK puts the values into the beans, has them verified and saved, and tells the
 * commit listeners ("COMPLETE"); Cancel tells the cancel listeners ("CANCEL"); a refused value
 * shows its message and keeps the dialog. The stand-in has no column configuration, so the layout
 * properties that turn it off need nothing.
 */
public class UserTaskManager extends PanelDialog
{
	private String m_panel;
	private DataBean[] m_beans;
	private ResourceBundle m_bundle;
	private Locale m_locale;
	private HashMap m_captions = new HashMap();
	private Vector m_taskListeners = new Vector();
	private Vector m_commitListeners = new Vector();
	private Vector m_cancelListeners = new Vector();
	private boolean m_invoked = false;

	public UserTaskManager(String bundle, Properties properties, String panel, DataBean[] beans, Object panelContext, UserContext userContext) throws TaskManagerException
	{
		this(bundle, panel, beans, userContext == null ? null : userContext.getLocale(), null);
	}

	public UserTaskManager(String bundle, Properties properties, String panel, DataBean[] beans, Object panelContext, UserTaskManager parent) throws TaskManagerException
	{
		this(bundle, panel, beans, null, parent);
	}

	/**
	 * Without a locale the parent's is used, or the default one.
	 */
	public UserTaskManager(String bundle, String panel, DataBean[] beans, Locale locale, UserTaskManager parent) throws TaskManagerException
	{
		m_panel = panel;
		m_beans = beans;
		m_locale = (locale != null) ? locale : (parent != null) ? parent.m_locale : Locale.getDefault();
		Element definition = PanelDefinition.find(bundle, "auiml", panel);
		if (definition == null)
			throw new TaskManagerException("Panel " + panel + " is not defined in " + bundle + ".auiml");
		m_bundle = ResourceBundle.getBundle(bundle, m_locale);
		createDialog(parent == null ? null : parent.m_dialog, caption(panel), true, definition);
		build();
	}

	private String caption(String name)
	{
		try
		{
			return m_bundle.getString(name + ".TEXT");
		}
		catch (MissingResourceException e)
		{
			return "";
		}
	}

	private void build()
	{
		for (int i = 0; i < m_controls.length; i++)
		{
			String type = m_controls[i].getTagName();
			String name = m_controls[i].getAttribute("name");
			String text = caption(m_panel + "." + name);
			JComponent component;
			if (type.equals("button"))
			{
				m_captions.put(name, addButton(m_controls[i], text));
				continue;
			}
			if (type.equals("checkbox"))
			{
				component = new JCheckBox(text);
				m_captions.put(name, component);
			}
			else if (type.equals("label"))
				component = new JLabel();
			else
			{
				component = type.equals("table") ? (JComponent)new JTable() : new JTextField(20);
				JLabel label = new JLabel(text);
				label.setLabelFor(component);
				m_captions.put(name, label);
				addField(label, false);
				label.setVisible(text.length() > 0);
			}
			m_components.put(name, component);
			addField(component, type.equals("table"));
			if (m_controls[i].getAttribute("shown").equals("false"))
				setShown(name, false);
		}
	}

	/**
	 * The caption of the panel (its title) or of a control.
	 */
	public void setCaptionText(String name, String text)
	{
		Object caption = m_captions.get(name);
		if (name.equals(m_panel))
			m_dialog.setTitle(text);
		else if (caption instanceof JLabel)
		{
			((JLabel)caption).setText(text);
			((JLabel)caption).setVisible(text.length() > 0);
		}
		else if (caption instanceof AbstractButton)
			((AbstractButton)caption).setText(text);
	}

	/**
	 * The image of the panel: a resource path.
	 */
	public void setCaptionImageSrc(String name, String src)
	{
		URL url = UserTaskManager.class.getClassLoader().getResource(src);
		if (name.equals(m_panel) && url != null)
			m_dialog.setIconImage(new ImageIcon(url).getImage());
	}

	public void setShown(String name, boolean shown)
	{
		Component component = (Component)m_components.get(name);
		if (component == null)
			return;
		if (component.getParent() instanceof JViewport)
			component = component.getParent().getParent();
		component.setVisible(shown);
		if (m_captions.get(name) instanceof JLabel)
			((JLabel)m_captions.get(name)).setVisible(shown);
	}

	public void setEnabled(String name, boolean enabled)
	{
		Component component = (Component)m_components.get(name);
		if (component != null)
			component.setEnabled(enabled);
	}

	public void addTaskActionListener(TaskActionListener listener)
	{
		m_taskListeners.addElement(listener);
	}

	public void addCommitListener(TaskActionListener listener)
	{
		m_commitListeners.addElement(listener);
	}

	public void addCancelListener(TaskActionListener listener)
	{
		m_cancelListeners.addElement(listener);
	}

	/**
	 * Shows the panel with the beans' values, and returns when it is closed.
	 */
	public void invoke() throws TaskManagerException
	{
		for (int i = 0; i < m_controls.length; i++)
		{
			String attribute = m_controls[i].getAttribute("attribute");
			Object component = m_components.get(m_controls[i].getAttribute("name"));
			if (attribute.length() == 0)
				continue;
			Object value = PanelDefinition.get(m_beans, attribute);
			if (component instanceof JTable)
				fillTable((JTable)component, attribute);
			else if (component instanceof JCheckBox)
				((JCheckBox)component).setSelected(Boolean.TRUE.equals(value));
			else if (component instanceof JTextField)
				((JTextField)component).setText(value == null ? "" : value.toString());
			else if (component instanceof JLabel)
				((JLabel)component).setText(value == null ? "" : value.toString());
		}
		m_invoked = true;
		show(m_dialog.getOwner());
	}

	private void fillTable(JTable table, final String attribute)
	{
		final ColumnDescriptor[] columns = (ColumnDescriptor[])PanelDefinition.get(m_beans, attribute + "RowStructure");
		final int rows = ((Integer)PanelDefinition.get(m_beans, attribute + "RowCount")).intValue();
		final ItemDescriptor[][] cells = new ItemDescriptor[rows][];
		boolean headings = false;
		for (int row = 0; row < rows; row++)
			cells[row] = (ItemDescriptor[])PanelDefinition.invoke(PanelDefinition.method(beanWith(attribute + "RowAt"), "get" + attribute + "RowAt", 1), beanWith(attribute + "RowAt"), new Object[] { new Integer(row) });
		for (int col = 0; col < columns.length; col++)
			headings |= columns[col].getTitle() != null && columns[col].getTitle().length() > 0;
		table.setModel(new AbstractTableModel()
		{
			public int getRowCount()
			{
				return rows;
			}

			public int getColumnCount()
			{
				return columns.length;
			}

			public String getColumnName(int col)
			{
				return columns[col].getTitle();
			}

			public Object getValueAt(int row, int col)
			{
				return cells[row][col];
			}
		});
		for (int col = 0; col < columns.length; col++)
		{
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setHorizontalAlignment(columns[col].getAlignment() == 1 ? JLabel.CENTER : columns[col].getAlignment() == 2 ? JLabel.TRAILING : JLabel.LEADING);
			table.getColumnModel().getColumn(col).setCellRenderer(renderer);
			table.getColumnModel().getColumn(col).setPreferredWidth(columns[col].getDefaultWidth());
		}
		if (!headings)
			table.setTableHeader(null);
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		table.setPreferredScrollableViewportSize(new Dimension(400, Math.min(rows, 10) * table.getRowHeight()));
		int[] selection = (int[])PanelDefinition.get(m_beans, attribute + "Selection");
		table.clearSelection();
		for (int i = 0; selection != null && i < selection.length; i++)
			table.addRowSelectionInterval(selection[i], selection[i]);
	}

	private Object beanWith(String attribute)
	{
		for (int i = 0; i < m_beans.length; i++)
		{
			if (PanelDefinition.method(m_beans[i], "get" + attribute, 1) != null)
				return m_beans[i];
		}
		return null;
	}

	protected void activated()
	{
		fire(m_taskListeners, "Activated");
	}

	protected void pressed(String name)
	{
		fire(m_taskListeners, name);
	}

	/**
	 * Puts the values into the beans; a refused value or a failed verification shows its message
	 * and keeps the dialog.
	 */
	protected void committed()
	{
		try
		{
			for (int i = 0; i < m_controls.length; i++)
			{
				String attribute = m_controls[i].getAttribute("attribute");
				Object component = m_components.get(m_controls[i].getAttribute("name"));
				if (attribute.length() == 0)
					continue;
				if (component instanceof JTable)
					PanelDefinition.set(m_beans, attribute + "Selection", ((JTable)component).getSelectedRows());
				else if (component instanceof JCheckBox)
					PanelDefinition.set(m_beans, attribute, Boolean.valueOf(((JCheckBox)component).isSelected()));
				else if (component instanceof JTextField)
					PanelDefinition.set(m_beans, attribute, ((JTextField)component).getText().trim());
			}
			for (int i = 0; i < m_beans.length; i++)
				m_beans[i].verifyChanges();
		}
		catch (IllegalUserDataException e)
		{
			showError(e.getMessage());
			return;
		}
		for (int i = 0; i < m_beans.length; i++)
			m_beans[i].save();
		fire(m_commitListeners, "COMPLETE");
		dispose();
	}

	protected void cancelled()
	{
		fire(m_cancelListeners, "CANCEL");
		dispose();
	}

	private void fire(Vector listeners, String command)
	{
		TaskActionEvent event = new TaskActionEvent(this, command);
		Object[] all = listeners.toArray();
		for (int i = 0; i < all.length; i++)
			((TaskActionListener)all[i]).actionPerformed(event);
	}

	public void dispose()
	{
		m_invoked = false;
		m_dialog.dispose();
	}

	public boolean isInvoked()
	{
		return m_invoked;
	}
}
