package com.ibm.iseries.appadmin;

import com.ibm.ccp.LocaleContext;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.UserTaskManager;

import java.util.Locale;

/**
 * Plays the settings page of the application administration task: with two environments and a
 * server, it shows the Add Environment dialog, the Add Server dialog (for the current environment)
 * and the Rename Environment dialog in turn, and prints the settings after each.
 */
public class AppAdminExample
{
	public static void main(String[] args) throws TaskManagerException
	{
		LocaleContext context = new LocaleContext(Locale.getDefault());
		AppAdminSettingsDataBean settings = new AppAdminSettingsDataBean(context);
		settings.addEnvironment("Production");
		settings.addEnvironment("Test");
		settings.addServer("Server1");
		System.out.print(settings);

		show("ADDENVDIALOG", new AddEnvironmentDataBean(true, null, settings, context));
		System.out.print("After Add Environment:\n" + settings);

		settings.setCurrentEnvironment("Test");
		show("ADDSVRDIALOG", new AddEnvironmentDataBean(false, "Test", settings, context));
		System.out.print("After Add Server:\n" + settings);

		new RenameEnvironmentDialog(null, true, "Test", settings, context);
		System.out.print("After Rename:\n" + settings);
		System.exit(0);
	}

	private static void show(String panel, AddEnvironmentDataBean bean) throws TaskManagerException
	{
		bean.load();
		new UserTaskManager("com.ibm.iseries.appadmin.AppAdminMRI", panel, new DataBean[] { bean }, null, null).invoke();
	}
}
