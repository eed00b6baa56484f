/*
 * Keeps a list of panels in the same order as the tabs, so a panel's list index is its tab index
 * and each per-panel call maps the panel to its tab through indexOf. After each addition and on
 * every selection change, stateChanged tells the selected panel it is exposed and every other
 * panel it is not.
 */
package com.ibm.iseries.debug.util;

import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The tabbed pane of a debugger window's panels. The panel of the selected tab is exposed, the
 * others are not; a panel that is not supported has its tab disabled.
 */
public class TabbedPane extends JTabbedPane implements ChangeListener
{
	/**
	 * Entry i here is tab i; this holds only while tabs are added through addPanel.
	 */
	protected Vector m_panels = new Vector();

	public TabbedPane()
	{
		addChangeListener(this);
	}

	public void addPanel(TabPanel panel)
	{
		m_panels.addElement(panel);
		addTab(panel.getTabText(), panel.getTabIcon(), panel.getComponent());
		// The event argument is unused, so null is passed; this brings the new panel's exposure in
		// line with the current selection.
		stateChanged(null);
	}

	public TabPanel getPanel(String key)
	{
		for (int i = 0; i < m_panels.size(); i++)
		{
			TabPanel panel = (TabPanel)m_panels.elementAt(i);
			if (panel.getKey().equals(key))
				return panel;
		}
		return null;
	}

	public TabPanel[] getPanels()
	{
		return (TabPanel[])m_panels.toArray(new TabPanel[m_panels.size()]);
	}

	public void setTabText(TabPanel panel, String text)
	{
		// A panel not added here gives index -1, which JTabbedPane rejects with an exception; the
		// same holds for the methods below.
		setTitleAt(m_panels.indexOf(panel), text);
	}

	public void setTabIcon(TabPanel panel, Icon icon)
	{
		setIconAt(m_panels.indexOf(panel), icon);
	}

	public void exposePanel(TabPanel panel)
	{
		setSelectedIndex(m_panels.indexOf(panel));
	}

	public boolean isSupported(TabPanel panel)
	{
		return isEnabledAt(m_panels.indexOf(panel));
	}

	public void setSupported(TabPanel panel, boolean supported)
	{
		setEnabledAt(m_panels.indexOf(panel), supported);
	}

	public void stateChanged(ChangeEvent e)
	{
		int selected = getSelectedIndex();
		for (int i = 0; i < m_panels.size(); i++)
		{
			TabPanel panel = (TabPanel)m_panels.elementAt(i);
			// setExposed is called only when a panel's state differs from what the selection says
			// it should be.
			if (panel.isExposed() != (i == selected))
				panel.setExposed(i == selected);
		}
	}
}
