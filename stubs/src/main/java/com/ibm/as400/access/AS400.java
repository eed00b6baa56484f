package com.ibm.as400.access;

/**
 * Stand-in for the host toolbox's system object: a host name with the user and password that sign
 * on to it. CommandCall uses it to reach the host stand-in (standin.Host).
 */
public class AS400
{
	String m_system;
	String m_user;
	String m_password;

	public AS400(String system, String user, String password)
	{
		m_system = system;
		m_user = user;
		m_password = password;
	}
}
