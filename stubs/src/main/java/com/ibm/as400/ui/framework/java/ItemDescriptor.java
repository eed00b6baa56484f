package com.ibm.as400.ui.framework.java;

/**
 * Stand-in for the panel framework's item: a name and the title shown for it.
 */
public class ItemDescriptor
{
	private String m_name;
	private String m_title;

	public ItemDescriptor(String name, String title)
	{
		m_name = name;
		m_title = title;
	}

	public String getName()
	{
		return m_name;
	}

	public String getTitle()
	{
		return m_title;
	}

	public String toString()
	{
		return m_title;
	}
}
