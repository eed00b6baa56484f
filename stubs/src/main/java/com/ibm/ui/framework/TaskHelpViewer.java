package com.ibm.ui.framework;

import standin.PanelDefinition;

/**
 * Stand-in for the task framework's help viewer: a small window names the help asked for.
 */
public class TaskHelpViewer
{
	public void displayEclipse(UserTaskManager utm, String plugin, String topic)
	{
		PanelDefinition.showHelp(utm.getWindow(), plugin + " " + topic);
	}

	public void displayInformation(UserTaskManager utm, String helpId, String helpSet)
	{
		PanelDefinition.showHelp(utm.getWindow(), helpSet + " " + helpId);
	}

	public void displayInformation(UserTaskManager utm, String helpPath)
	{
		PanelDefinition.showHelp(utm.getWindow(), helpPath);
	}
}
