package com.ibm.iseries.debug.manager;

import com.ibm.iseries.debug.event.LAFEvent;
import com.ibm.iseries.debug.listener.LAFListener;

import java.awt.Window;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Sets the look and feel for every window of the program and tells the LAFListeners.
 */
public class LAFManager extends Manager
{
	private static LAFManager s_instance = null;

	protected String m_lookAndFeel = UIManager.getLookAndFeel().getClass().getName();

	public static synchronized LAFManager instance()
	{
		if (s_instance == null)
			s_instance = new LAFManager();
		return s_instance;
	}

	/**
	 * A class that cannot be loaded here, such as the Windows look on another system, leaves the
	 * cross-platform look in place. With update set, every open window is redrawn in the new look
	 * and the listeners are told.
	 */
	public void setLookAndFeel(String className, boolean update)
	{
		try
		{
			UIManager.setLookAndFeel(className);
		}
		catch (Throwable t)
		{
			try
			{
				UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
			}
			catch (Throwable t2)
			{
				t2.printStackTrace();
			}
		}
		m_lookAndFeel = UIManager.getLookAndFeel().getClass().getName();
		if (update)
		{
			Window[] windows = Window.getWindows();
			for (int i = 0; i < windows.length; i++)
				SwingUtilities.updateComponentTreeUI(windows[i]);
			LAFEvent evt = new LAFEvent(this);
			Object[] listeners = getListeners();
			for (int i = 0; i < listeners.length; i++)
				((LAFListener)listeners[i]).lookAndFeelChanged(evt);
		}
	}

	public String getLookAndFeel()
	{
		return m_lookAndFeel;
	}
}
