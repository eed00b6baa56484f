package com.ibm.ui.framework;

/**
 * Stand-in for the task framework's table column: its heading, default width and alignment.
 */
public class ColumnDescriptor
{
	private String m_title;
	private int m_defaultWidth = 100;
	private int m_alignment = 0;

	/**
	 * The name, the link flag and the index are the framework's own; the stand-in shows the heading.
	 */
	public ColumnDescriptor(String name, String title, boolean link, int index)
	{
		m_title = title;
	}

	public String getTitle()
	{
		return m_title;
	}

	public int getDefaultWidth()
	{
		return m_defaultWidth;
	}

	public void setDefaultWidth(int width)
	{
		m_defaultWidth = width;
	}

	/**
	 * 0 leading, 1 centred, 2 trailing.
	 */
	public int getAlignment()
	{
		return m_alignment;
	}

	public void setAlignment(int alignment)
	{
		m_alignment = alignment;
	}
}
