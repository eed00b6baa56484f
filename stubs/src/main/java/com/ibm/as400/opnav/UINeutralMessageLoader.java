package com.ibm.as400.opnav;

import com.ibm.ccp.ICciContext;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Stand-in for the console's message loader: a text of a bundle in the locale of the context's
 * user (the default locale without one).
 */
public class UINeutralMessageLoader
{
	public static String getString(String bundle, String key, ICciContext context)
	{
		Locale locale = Locale.getDefault();
		if (context != null && context.getUserContext() != null)
			locale = context.getUserContext().getLocale();
		return ResourceBundle.getBundle(bundle, locale).getString(key);
	}
}
