package com.ibm.iseries.appadmin;

import com.ibm.as400.opnav.UINeutralMessageLoader;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.Capabilities;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.IllegalUserDataException;

/**
 * Data Bean for the name entered in the Rename Environment dialog
 */
public class RenameEnvDataBean implements DataBean
{
	/**
	 * Returns the entered name.
	 *
	 * @return New environment name.
	 */
	public String getNewName()
	{
		return m_sNewName;
	}

	/**
	 * Sets the entered name, rejecting names that are already defined,
	 * as AddEnvironmentDataBean does.
	 *
	 * @param value New environment name.
	 */
	public void setNewName(String value)
	{
		if (m_aasBean.isEnvironmentDefined(value))
		{
			throw new IllegalUserDataException(UINeutralMessageLoader.
			getString("com.ibm.iseries.appadmin.NwAppAdminMRI",
			 "ErrorEnvAlreadyExists",
			 m_cciContext));
		}
		m_sNewName = value;
	}

	/**
	 * Gets Capabilities of data bean.
	 *
	 * @return Capabilities of data bean
	 */
	public Capabilities getCapabilities()
	{
		return null;
	}

	/**
	 * The name is already checked when it is set, so nothing is done here.
	 */
	public void verifyChanges()
	{
	}

	/**
	 * Renames the environment; when not renaming, the name is a new environment.
	 */
	public void save()
	{
		if (m_bRenaming) {
			m_aasBean.renameEnvironment(m_sEnvName, m_sNewName);
		}
		else {
			m_aasBean.addEnvironment(m_sNewName);
		}
	}

	/**
	 * The entry field starts with the environment's name when renaming, empty otherwise.
	 */
	public void load()
	{
		m_sNewName = m_bRenaming ? m_sEnvName : "";
	}

	/**
	 * Constructor
	 */
	RenameEnvDataBean(String sEnvName,
			  boolean bRenaming,
			  AppAdminSettingsDataBean aasBean,
			  ICciContext cciContext)
	{
		m_sEnvName = sEnvName;
		m_bRenaming = bRenaming;
		m_aasBean = aasBean;
		m_cciContext = cciContext;
	}

	// Members
	private ICciContext				m_cciContext;				/* AppAdminContext 		*/
	private String					m_sEnvName;				/* Environment renamed	*/
	private String					m_sNewName;				/* Entered name		*/
	private boolean					m_bRenaming;
	private AppAdminSettingsDataBean m_aasBean;		/* App Admin settings bean */
}
