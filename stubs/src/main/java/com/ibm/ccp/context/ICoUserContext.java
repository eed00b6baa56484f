package com.ibm.ccp.context;

import java.util.Locale;

/**
 * Stand-in for the console's user context: the user's locale and objects kept for the user by
 * their class.
 */
public interface ICoUserContext
{
	public Object getContextObject(Class type);

	public Locale getLocale();
}
