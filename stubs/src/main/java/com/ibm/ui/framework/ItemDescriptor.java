package com.ibm.ui.framework;

/**
 * Stand-in for the task framework's item: a name, the title shown for it, and an image.
 */
public class ItemDescriptor
{
	private String m_name;
	private String m_title;
	private String m_imageSrc;

	public ItemDescriptor(String name, String title, String imageSrc)
	{
		m_name = name;
		m_title = title;
		m_imageSrc = imageSrc;
	}

	public String getName()
	{
		return m_name;
	}

	public String getTitle()
	{
		return m_title;
	}

	public String getImageSrc()
	{
		return m_imageSrc;
	}

	public String toString()
	{
		return m_title;
	}
}
