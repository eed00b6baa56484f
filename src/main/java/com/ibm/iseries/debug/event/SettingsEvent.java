package com.ibm.iseries.debug.event;

import java.util.EventObject;

/**
 * A change of the debugger settings; the type holds the parts that changed (GENERAL, COLORS, FONTS).
 */
public class SettingsEvent extends EventObject
{
	public static final int GENERAL = 1;
	public static final int COLORS = 2;
	public static final int FONTS = 4;

	protected int m_type;

	public SettingsEvent(Object source, int type)
	{
		super(source);
		m_type = type;
	}

	public int getType()
	{
		return m_type;
	}

	public boolean generalChanged()
	{
		return (m_type & GENERAL) != 0;
	}

	public boolean colorsChanged()
	{
		return (m_type & COLORS) != 0;
	}

	public boolean fontsChanged()
	{
		return (m_type & FONTS) != 0;
	}
}
