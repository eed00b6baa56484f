package com.ibm.iseries.debug.util;

import javax.swing.JComponent;

/**
 * The desktop of a debugger window, holding one frame per source view.
 */
public interface DebugDesktop
{
	public JComponent getComponent();

	public void clear();

	public void cleanUp();

	public boolean sourceExists(String viewId);

	public int getSourceCount();

	public DebugSource getSource(String viewId);

	public DebugSource[] getAllSource();

	public DebugSource getActiveSource();

	public String getActiveViewId();

	public void activateSource(String viewId, int lineNum);

	public void activateSource(DebugSource src, int lineNum);

	public void closeSource(String viewId);

	public void closeAll();

	public void minimizeAll();

	/**
	 * Where the next load of the view scrolls to: the line, whether it is marked, and a text to find
	 * in it (or null).
	 */
	public void setUserPointOfInterest(String viewId, int lineNum, boolean select, String find);
}
