package com.ibm.iseries.appadmin;

import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.UserTaskManager;

import java.util.Locale;

public class RenameEnvironmentDialog
{
	RenameEnvironmentDialog(UserTaskManager parentManager,
				boolean bRenaming,
				String environment,
				AppAdminSettingsDataBean aasBean,
				ICciContext context)
	{
		debug("RenameEnvironmentDialog");
		//
		// Initialize the data bean that provides storage space for the
		// data entered by the user
		//
		RenameEnvDataBean dataBean = new RenameEnvDataBean(environment, bRenaming, aasBean, context);

		dataBean.load();

		//
		// Group data beans for use with UserTaskManager
		//
		DataBean[] aDataBeans = new DataBean[]
		{
		    dataBean
		};

		//
		// create the user task manager with the data beans as input
		//
		UserTaskManager taskMgr = null;
		Locale dialogLocale = null;

		// The locale stays null when there is no context or user context, and is passed on as
		// null.
		if (context != null && context.getUserContext() != null) {
			dialogLocale = context.getUserContext().getLocale();
		}

		try
		{
			taskMgr = new UserTaskManager( "com.ibm.iseries.appadmin.AppAdminMRI", "RENAMEENVDIALOG", aDataBeans, dialogLocale, parentManager);
		}
		catch (TaskManagerException tme)
		{
			// If the task manager cannot be created, the user sees the message and the dialog is
			// never invoked.
			tme.userMessage();
			return;
		}

		// The caption changes only when renaming.
		if (bRenaming)
		{
			taskMgr.setCaptionText("RENAMEENVDIALOG", aasBean.getRenameButtonText());
		}

		try
		{
			taskMgr.invoke();
		}
		catch (TaskManagerException tme)
		{
			// Failures here are only printed, not shown to the user.
			tme.printStackTrace();
		}
	}	// RenameEnvironmentDialog()

	private static boolean m_bDebug = false;	// Debug?
	private static void debug(String sMsg) {	if (m_bDebug) System.out.println(sMsg); }
	//
//	Copyright
//
	private static String getCopyright() {
		return "(C)Copyright Acme Software 1999, 2007";
	}


}	// RenameEnvironmentDialog
