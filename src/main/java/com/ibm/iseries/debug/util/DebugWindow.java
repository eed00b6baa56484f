package com.ibm.iseries.debug.util;

import javax.swing.JFrame;

/**
 * A top-level window of the debugger that talks to one host: the Debug Manager.
 */
public interface DebugWindow
{
	public JFrame getJFrame();

	public int getHelpSetId();

	public String getSystem();

	public double getSystemVersion();

	/**
	 * Whether the host at the given version supports the numbered feature.
	 */
	public boolean isSupported(int feature, double version);

	public String getUser();

	public void postClock();

	public void retractClock();

	public void cancelClock();

	public Dialog getActiveDialog();

	public void setActiveDialog(Dialog dialog);

	public boolean sendRequest(Request req);
}
