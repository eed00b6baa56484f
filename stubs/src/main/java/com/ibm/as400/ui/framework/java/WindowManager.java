package com.ibm.as400.ui.framework.java;

import java.awt.Window;

/**
 * Stand-in for the panel framework's owner of a window.
 */
public interface WindowManager
{
	public Window getWindow();
}
