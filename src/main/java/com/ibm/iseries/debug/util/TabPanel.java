package com.ibm.iseries.debug.util;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

/**
 * Abstract TabPanel class.
 *
 * This abstract class is where we put some common code for client panels
 */
public abstract class TabPanel implements FocusListener
{

	/**
	 * A panel lives either in a tabbed pane (m_parent) or in a frame (m_parentFrame); setParent
	 * and setParentFrame each clear the other.
	 */
	protected DebugContext       m_ctxt = null;
	protected TabbedPane         m_parent = null;
	protected DebugPanelFrame    m_parentFrame = null;
	protected ActionGroup        m_actionGroup = null;
	protected Settings           m_userCfg = null;
	protected String             m_name = "";
	protected ImageIcon          m_icon = null;
	protected ImageIcon          m_suspendedIcon = null;

	protected boolean            m_exposed = false;
	protected boolean            m_suspended = false;
	protected boolean			m_isLtoR = true;

	public abstract String       getHelpId();
	public abstract String       getKey();    // base key for settings
	public abstract JComponent   getComponent();

	/**
	 * Constructor
	 */
	public TabPanel(String panelName, ImageIcon icon)
	{
		m_isLtoR = MRI.isLtoR();
		m_name = panelName;
		m_icon = icon;
		// The grayed copy is built from m_icon, so the icon passed in must not be null.
		m_suspendedIcon = new ImageIcon(GrayFilter.createDisabledImage(m_icon.getImage()));
		m_icon.setDescription(panelName);
		m_suspendedIcon.setDescription(panelName);
	}

	/**
	 * Initialize the panel.
	 */
	public void init(DebugContext ctxt)
	{
		m_ctxt = ctxt;
		m_actionGroup = m_ctxt.getActionGroup();
		m_userCfg = m_ctxt.getUserConfig();
	}

	/**
	 * Initialize the panel.
	 */
	public void init(DebugContext ctxt, TabbedPane parent)
	{
		m_ctxt = ctxt;
		m_parent = parent;
		m_actionGroup = m_ctxt.getActionGroup();
		m_userCfg = m_ctxt.getUserConfig();

		// if this is a panel in a tabbedPane
		if (m_parent != null)
		{
			// Restore the saved suspended state; this needs m_userCfg set above, and getKey() must
			// already work during init.
			m_suspended = m_userCfg.getBool(getKey() + "Suspended", false);
			// setSuspended also swaps the tab icon and writes the value back under the same key.
			if (m_suspended) setSuspended(true);
		}
	}

	/**
	 * Get the DebugContext.
	 */
	public DebugContext getContext()
	{
		return m_ctxt;
	}

	/**
	 * Get the ActionGroup.
	 */
	public ActionGroup getActionGroup()
	{
		// Reads through the context rather than the cached m_actionGroup, so this throws after
		// cleanUp.
		return m_ctxt.getActionGroup();
	}

	/**
	 * Get the parent tabbedPane for this panel
	 */
	public TabbedPane getParent()
	{
		return m_parent;
	}

	/**
	 * Set the parent tabbedPane for this panel.
	 */
	public void setParent(TabbedPane parent)
	{
		m_parent = parent;
		m_parentFrame = null;
	}

	/**
	 * Is this panel contained within a frame?
	 */
	public boolean isInFrame()
	{
		return (m_parentFrame != null);
	}

	/**
	 * Get the parent frame for this panel.
	 */
	public DebugPanelFrame getParentFrame()
	{
		return m_parentFrame;
	}

	/**
	 * Set the parent frame for this panel.
	 */
	public void setParentFrame(DebugPanelFrame frame)
	{
		m_parentFrame = frame;
		m_parent = null;
		// A panel shown in its own frame always counts as exposed, so focusGained can make it the
		// active panel.
		m_exposed = true;
	}

	/**
	 * Request focus on this panel
	 */
	public void requestFocus() {}

	/**
	 * Clear information
	 */
	public void clear(boolean clearAll) {}

	/**
	 * Clean up when panel is destroyed
	 */
	public void cleanUp()
	{
		// After this, getActionGroup, isActivePanel and setSuspended throw because they
		// dereference the cleared fields; focusGained checks for null.
		m_ctxt = null;
		m_parent = null;
		m_parentFrame = null;
		m_actionGroup = null;
		m_userCfg = null;
		m_name = null;
		m_icon = null;
		m_suspendedIcon = null;
	}

	/**
	 * Save panel settings
	 */
	public void saveSettings() {}

	/**
	 * Get the name of this tool.
	 */
	public String getTabText()
	{
		return m_name;
	}

	/**
	 * Set the name of this tool.
	 */
	public void setTabText(String name)
	{
		m_name = name;
		if (m_parent != null)
			m_parent.setTabText(this, m_name);
	}

	/**
	 * Get the icon for this panel
	 */
	public Icon getTabIcon()
	{
		return m_icon;
	}

	/**
	 * Is this the active panel?
	 */
	public boolean isActivePanel()
	{
		// Requires init; m_ctxt is null before it and after cleanUp.
		return (m_ctxt.getActivePanel() == this);
	}

	/**
	 * Set the active status of this panel.
	 */
	public void setActivePanel(boolean active) {}

	/**
	 * Is this panel exposed in its parent?
	 */
	public boolean isExposed()
	{
		return m_exposed;
	}

	/**
	 * Expose this panel.
	 */
	public void expose()
	{
		if (m_parent != null)
			m_parent.exposePanel(this);
	}

	/**
	 * Set the exposed status of this panel
	 */
	public void setExposed(boolean exposed)
	{
		m_exposed = exposed;
		// A hidden panel is always deactivated; exposing it again does not reactivate it.
		if (!m_exposed) setActivePanel(false);
	}

	/**
	 * Is this panel supported.
	 */
	public boolean isSupported()
	{
		if (m_parent != null)
			return m_parent.isSupported(this);
		// A panel outside a tabbed pane, including one in a frame, reports unsupported.
		return false;
	}

	/**
	 * Set the supported status of this panel.
	 */
	public void setSupported(boolean supported)
	{
		if (m_parent != null)
			m_parent.setSupported(this, supported);
	}

	/**
	 * Is suspend allowed?
	 */
	public boolean canDoSuspend()
	{
		return false;
	}

	/**
	 * Get the suspended status of this panel.
	 */
	public boolean isSuspended()
	{
		return m_suspended;
	}

	/**
	 * Set the suspended status of this panel.
	 */
	public void setSuspended(boolean suspended)
	{
		m_suspended = suspended;
		setSuspendedIcon(m_suspended);
		// Stored under the key init reads, so init restores it next time; m_userCfg must have been
		// set by init.
		m_userCfg.setBool(getKey() + "Suspended", m_suspended);
	}

	/**
	 * Set the suspended icon for the tabbed panel.
	 */
	public void setSuspendedIcon(boolean suspended)
	{
		if (m_parent != null)
		{
			// Without a grayed icon the normal icon is shown even when suspended.
			if (suspended && m_suspendedIcon != null)
				m_parent.setTabIcon(this, m_suspendedIcon);
			else
				m_parent.setTabIcon(this, m_icon);
		}
	}

	/**
	 * Can the panel do a find?
	 */
	public boolean canDoFind()
	{
		return false;
	}

	/**
	 * Perform a find on a string.
	 */
	public boolean find(String text)
	{
		return false;
	}

	/**
	 * Can the panel do a copy?
	 */
	public boolean canDoCopy()
	{
		return false;
	}

	/**
	 * Copy the current selection.
	 */
	public void copy() {}

	/**
	 * Can the panel copy its whole contents?
	 */
	public boolean canDoCopyPanel()
	{
		return false;
	}

	/**
	 * Copy the whole panel.
	 */
	public void copyPanel() {}

	/**
	 * Is the 'column' operation allowed for this panel?
	 */
	public boolean canDoColumns()
	{
		return false;
	}

	/**
	 * Get a list of available columns for this panel
	 */
	public ArrayList getAvailableColumns()
	{
		return null;
	}

	/**
	 * Get the list of current columns for this panel
	 */
	public ArrayList getCurrentColumns()
	{
		return null;
	}

	/**
	 * Set the current columns for this panel
	 */
	public void setCurrentColumns(ArrayList currColumns) {}

	/**
	 * Can this panel be cloned?
	 */
	public boolean canClone()
	{
		return false;
	}

	/**
	 * Clone this panel
	 */
	public DebugPanelFrame cloneFrame(int xLoc, int yLoc)
	{
		return null;
	}

	/**
	 * FocusListener interface.
	 */
	public void focusGained(FocusEvent ev)
	{
		// Only an exposed panel that has not been cleaned up becomes active on focus.
		if (m_ctxt != null && m_exposed)
			m_ctxt.setActivePanel(this);
	}

	public void focusLost(FocusEvent ev) {}

	/**
	 * TabScrollPane - scroll pane that can draw a text centered over its contents.
	 */
	protected class TabScrollPane extends JScrollPane
	{
		private String m_text = null;
		private int    m_textWidth = 0;

		public TabScrollPane(Component c)
		{
			super(c);
		}

		public void setText(String text)
		{
			m_text = text;
			// The width is measured once with the current font; a later font change leaves it
			// stale until setText is called again.
			if (m_text != null)
				m_textWidth = getFontMetrics(getFont()).stringWidth(m_text);
		}

		public void paint(Graphics g)
		{
			super.paint(g);
			if (m_text != null)
			{
				// Centered horizontally: width 200 and text width 80 give x = 60.
				int x = (getWidth() - m_textWidth)/2;
				// y is the text baseline, so the text sits just above the vertical middle.
				int y = getHeight()/2;
				g.drawString(m_text, x, y);
			}
		}
	}
}
