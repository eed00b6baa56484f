/*
 * An internal frame that shows one view's lines in a single-selection list, where list index i
 * stands for line m_startLineNum + i. setSourceCode replaces both the lines and the starting
 * number. Every method that takes a line number first checks it with containsLineNum, then
 * converts it to an index by subtracting the start. The renderer draws each line's number before
 * its text.
 */
package com.ibm.iseries.debug.source;

import com.ibm.iseries.debug.event.SourceViewEvent;
import com.ibm.iseries.debug.manager.SettingsManager;
import com.ibm.iseries.debug.util.DebugContext;
import com.ibm.iseries.debug.util.DebugSource;
import com.ibm.iseries.debug.util.Util;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * A frame of the desktop showing the lines of one source view, each with its number. The active
 * line (where the program stopped, or a line gone to) is the selected one.
 */
public class SourceFrame extends javax.swing.JInternalFrame implements DebugSource
{
	protected DebugContext m_ctxt;
	protected String m_viewId;
	/**
	 * Number of the first line held; it stays 1 until source arrives.
	 */
	protected int m_startLineNum = 1;
	protected DefaultListModel m_lines = new DefaultListModel();
	protected JList m_list = new JList(m_lines);

	public SourceFrame(DebugContext ctxt, SourceViewEvent event, String path)
	{
		super(path, true, true, true, true);
		m_ctxt = ctxt;
		m_viewId = event.getViewId();
		m_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_list.setCellRenderer(new LineRenderer());
		setContentPane(new JScrollPane(m_list));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		Util.setAccessible(m_list, path);
		lookAndFeelModifications();
	}

	public String getViewId()
	{
		return m_viewId;
	}

	public void cleanUp()
	{
		m_ctxt = null;
	}

	public void lookAndFeelModifications()
	{
		m_list.setFont(SettingsManager.getFixedPitchFont());
	}

	public void settingsChanged(int type)
	{
		lookAndFeelModifications();
	}

	public void setSourceCode(SourceViewEvent event)
	{
		m_startLineNum = event.getStartLineNum();
		String[] lines = event.getLines();
		m_lines.clear();
		for (int i = 0; i < lines.length; i++)
			m_lines.addElement(lines[i]);
	}

	public boolean containsLineNum(int lineNum)
	{
		return lineNum >= m_startLineNum && lineNum < m_startLineNum + m_lines.size();
	}

	public void setActiveLineNum(int lineNum)
	{
		// A line outside the range leaves the current selection as it was.
		if (containsLineNum(lineNum))
			m_list.setSelectedIndex(lineNum - m_startLineNum);
	}

	public void resetActiveLineNum()
	{
		m_list.clearSelection();
	}

	public void scrollToLineNum(int lineNum)
	{
		scrollToLineNum(lineNum, true);
	}

	public void scrollToLineNum(int lineNum, boolean select)
	{
		if (!containsLineNum(lineNum))
			return;
		// Scrolls first and selects only when asked; with select false the selection is left
		// alone.
		m_list.ensureIndexIsVisible(lineNum - m_startLineNum);
		if (select)
			setActiveLineNum(lineNum);
	}

	public boolean findTextInLine(String text, int lineNum, boolean caseSensitive, boolean select)
	{
		if (!containsLineNum(lineNum))
			return false;
		String line = (String)m_lines.elementAt(lineNum - m_startLineNum);
		// The case-blind match upper-cases both sides. It tests only whether the text occurs, not
		// where.
		boolean found = caseSensitive ? line.indexOf(text) >= 0 : line.toUpperCase().indexOf(text.toUpperCase()) >= 0;
		// Only a line that contains the text is scrolled to.
		if (found)
			scrollToLineNum(lineNum, select);
		return found;
	}

	public void viewRequestFocus()
	{
		m_list.requestFocusInWindow();
	}

	/**
	 * Shows each line after its number.
	 */
	protected class LineRenderer extends DefaultListCellRenderer
	{
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused)
		{
			String text = String.valueOf(index + m_startLineNum);
			while (text.length() < 6)
				text = " " + text;
			return super.getListCellRendererComponent(list, text + "  " + value, index, selected, focused);
		}
	}
}
