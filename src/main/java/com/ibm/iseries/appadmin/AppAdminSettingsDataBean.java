package com.ibm.iseries.appadmin;

import com.ibm.as400.opnav.UINeutralMessageLoader;
import com.ibm.ccp.ICciContext;

import java.util.HashMap;
import java.util.Vector;

/**
 * Settings of the application administration task: the environments, each with its servers, and
 * the current environment, whose servers the Add Server dialog adds to. Names are compared without
 * regard to case.
 */
public class AppAdminSettingsDataBean
{
	/**
	 * Constructor
	 */
	AppAdminSettingsDataBean(ICciContext cciContext)
	{
		m_cciContext = cciContext;
	}

	/**
	 * Returns true when an environment of that name is defined.
	 */
	public boolean isEnvironmentDefined(String sEnvName)
	{
		return find(m_vEnvironments, sEnvName) >= 0;
	}

	/**
	 * Returns true when the current environment already has a connection to that server.
	 */
	public boolean connectionExists(String sServer)
	{
		return m_sCurrentEnv != null && find(getServers(m_sCurrentEnv), sServer) >= 0;
	}

	/**
	 * Adds an environment without servers; the first one becomes the current environment.
	 */
	public void addEnvironment(String sEnvName)
	{
		m_vEnvironments.addElement(sEnvName);
		m_hServers.put(sEnvName, new Vector());
		if (m_sCurrentEnv == null)
			m_sCurrentEnv = sEnvName;
	}

	/**
	 * Adds a server to the current environment.
	 */
	public void addServer(String sServer)
	{
		getServers(m_sCurrentEnv).addElement(sServer);
	}

	/**
	 * Renames an environment; it keeps its servers and its place, and stays current if it was.
	 */
	public void renameEnvironment(String sOldName, String sNewName)
	{
		int index = find(m_vEnvironments, sOldName);
		String sOld = (String)m_vEnvironments.elementAt(index);
		m_vEnvironments.setElementAt(sNewName, index);
		m_hServers.put(sNewName, m_hServers.remove(sOld));
		if (sOld.equals(m_sCurrentEnv))
			m_sCurrentEnv = sNewName;
	}

	/**
	 * Returns the text of the environment panel's Rename button.
	 */
	public String getRenameButtonText()
	{
		return UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.AppAdminMRI", "ENVPANEL.RENAMEBUTTON.TEXT", m_cciContext);
	}

	/**
	 * Makes the named environment the current one.
	 */
	public void setCurrentEnvironment(String sEnvName)
	{
		m_sCurrentEnv = (String)m_vEnvironments.elementAt(find(m_vEnvironments, sEnvName));
	}

	/**
	 * The environments with their servers, the current one marked with *.
	 */
	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < m_vEnvironments.size(); i++)
		{
			String sEnvName = (String)m_vEnvironments.elementAt(i);
			buf.append(sEnvName.equals(m_sCurrentEnv) ? "*" : " ").append(sEnvName).append(": ").append(getServers(sEnvName)).append("\n");
		}
		return buf.toString();
	}

	private Vector getServers(String sEnvName)
	{
		return (Vector)m_hServers.get(sEnvName);
	}

	private static int find(Vector vNames, String sName)
	{
		for (int i = 0; i < vNames.size(); i++)
		{
			if (((String)vNames.elementAt(i)).equalsIgnoreCase(sName))
				return i;
		}
		return -1;
	}

	// Members
	private ICciContext				m_cciContext;				/* AppAdminContext 		*/
	private Vector					m_vEnvironments = new Vector();	/* Environment names	*/
	private HashMap					m_hServers = new HashMap();	/* Servers by environment	*/
	private String					m_sCurrentEnv;				/* Current environment	*/
}
