package com.ibm.ccp;

import com.ibm.aui.UserContext;
import com.ibm.ccp.context.ICoUserContext;

import java.util.Locale;

/**
 * Stand-in for the console's context: a user with a locale, whose task framework user context
 * carries the same locale. Examples and tests use it to show the bundles of a language.
 */
public class LocaleContext implements ICciContext, ICoUserContext
{
	private Locale m_locale;
	private UserContext m_userContext;

	public LocaleContext(Locale locale)
	{
		m_locale = locale;
		m_userContext = new UserContext(locale);
	}

	public ICoUserContext getUserContext()
	{
		return this;
	}

	public Object getContextObject(Class type)
	{
		return type == UserContext.class ? m_userContext : null;
	}

	public Locale getLocale()
	{
		return m_locale;
	}
}
