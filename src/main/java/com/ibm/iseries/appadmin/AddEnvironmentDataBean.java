package com.ibm.iseries.appadmin;

import com.ibm.as400.opnav.UINeutralMessageLoader;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.Capabilities;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.IllegalUserDataException;

/**
 * Data Bean for adding an environment or a server
 */

public class AddEnvironmentDataBean implements DataBean
{
	/**
	 * Returns label for the entry field in the dialog box.
	 *
	 * @return Adding Environment.
	 */
	public String getAddEnvironmentLabel()
	{
		return m_sAddEnvironmentLabel;
	}

	/**
	 * Sets label for the entry field in the dialog box.
	 *
	 * @param value Adding Environment.
	 */
	public void setAddEnvironmentLabel(String value)
	{
		m_sAddEnvironmentLabel = value;
	}

	/**
	 * Returns the entered environment or server name.
	 *
	 * @return Environment name.
	 */
	public String getAddEnvironment()
	{
		return m_sAddEnvironment;
	}

	/**
	 * Sets the entered environment or server name, rejecting
	 * names that are already defined.
	 *
	 * @param value Environment name.
	 */
	public void setAddEnvironment(String value)
	{
		// The flag picks the check: an environment name must not already be defined, a server name
		// must not already have a connection. The exception is thrown before assignment, so a
		// rejected name leaves the stored name unchanged.
		if (m_bAddingEnv) {
			if (m_aasBean.isEnvironmentDefined(value))
			{
				throw new IllegalUserDataException(UINeutralMessageLoader.
				getString("com.ibm.iseries.appadmin.NwAppAdminMRI",
				 "ErrorEnvAlreadyExists",
				 m_cciContext));
			}
		}
		else {
			if (m_aasBean.connectionExists(value)) {
				throw new IllegalUserDataException(UINeutralMessageLoader.
				getString("com.ibm.iseries.appadmin.NwAppAdminMRI",
				 "ErrorServerAlreadyExists",
				 m_cciContext));
			}
		}
		// Only reached once the name has passed the check for the current mode.
		m_sAddEnvironment = value;
	}

	/**
	 * Gets Capabilities of data bean. The Capabilities object determines
	 * which of the basic data bean features are actually supported
	 *
	 * @return Capabilities of data bean
	 */
	public Capabilities getCapabilities()
	{
		return null;
	}

	/**
	 * Verifies user data is valid before saving it
	 * (i.e. before data bean receives save() message
	 * from UserTaskManager). The name is already checked
	 * when it is set, so nothing is done here.
	 *
	 * @see com.ibm.ui.framework.IllegalUserDataException
	 */
	public void verifyChanges()
	{
	}

	/**
	 * Adds the entered name as an environment or as a server
	 */
	public void save()
	{
		// Uses the same flag as setAddEnvironment, so the name is added as the same kind it was
		// checked as.
		if (m_bAddingEnv) {
			m_aasBean.addEnvironment(m_sAddEnvironment);
		}
		else {
			m_aasBean.addServer(m_sAddEnvironment);
		}
	}

	/**
	 * Loads the label text and clears the entered name
	 */
	public void load()
	{
		m_sAddEnvironmentLabel = UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI",
		 "NewEnv",
		 m_cciContext);

		// Cleared on every load so the entry field starts empty; the label is read from the
		// message bundle for this context.
		m_sAddEnvironment = "";
	}


	//
	//	Copyright
	//
	private static String getCopyright() {
		return "(C)Copyright Acme Software 1999, 2007";
	}

//
//	Implementation
//
	/**
	 * Constructor
	 */
	AddEnvironmentDataBean(boolean bAddingEnv,
				   String sEnvName,
				   AppAdminSettingsDataBean aasBean,
				   ICciContext cciContext)
	{
		// Fixed for the bean's lifetime; it decides both the duplicate check and the save target.
		m_bAddingEnv = bAddingEnv;
		m_sEnvName = sEnvName;
		m_aasBean = aasBean;
		m_cciContext = cciContext;
	}

	// Members
	private ICciContext				m_cciContext;				/* AppAdminContext 		*/
	private String					m_sAddEnvironment;			/* Environment name 		*/
	private String					m_sAddEnvironmentLabel;		/* Dialog box label 	*/
	private String					m_sEnvName;
	private boolean					m_bAddingEnv;
	private AppAdminSettingsDataBean m_aasBean;		/* App Admin settings bean */
}
