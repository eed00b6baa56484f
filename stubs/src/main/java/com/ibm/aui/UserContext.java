package com.ibm.aui;

import java.util.Locale;

/**
 * Stand-in for the task framework's user context: the user's locale, in which panels are shown.
 */
public class UserContext
{
	private Locale m_locale;

	public UserContext(Locale locale)
	{
		m_locale = locale;
	}

	public Locale getLocale()
	{
		return m_locale;
	}
}
