package com.ibm.as400.ui.framework.java;

import standin.PanelDefinition;

/**
 * Stand-in for the panel framework's viewer of plug-in help: a small window names the help asked
 * for.
 */
public class EclipseHelpViewer
{
	public void displayEclipse(String plugin, String topic)
	{
		PanelDefinition.showHelp(null, plugin + " " + topic);
	}
}
