package com.ibm.iseries.debug.util;

import com.ibm.as400.access.AS400;

/**
 * Gives signed-on host objects for running commands on a host.
 */
public class Toolbox
{
	private static Toolbox s_instance = null;

	public static synchronized Toolbox instance()
	{
		if (s_instance == null)
			s_instance = new Toolbox();
		return s_instance;
	}

	/**
	 * Null when the user cancels the sign-on prompt.
	 */
	public AS400 getAS400(String system, String user)
	{
		String[] signon = PasswordSecurity.instance().signon(null, system, user, true);
		if (signon == null)
			return null;
		return new AS400(system, signon[0], signon[1]);
	}
}
