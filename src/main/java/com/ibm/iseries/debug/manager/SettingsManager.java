package com.ibm.iseries.debug.manager;

import com.ibm.iseries.debug.util.Settings;

import java.awt.Font;
import java.io.File;
import java.io.InputStream;
import java.util.Properties;
import java.util.Vector;

/**
 * Holds the settings of one debugger: instance(0) for the debugger, instance(1) for the PASE
 * debugger. The configuration comes from a resource beside the classes; the user's settings are a
 * file in the home directory, with the configuration as defaults.
 */
public class SettingsManager extends Manager
{
	public static final String IDBG_COMMENT = "Debugger user settings";
	public static final String PASE_COMMENT = "PASE debugger user settings";

	protected static final int RECENT_COUNT = 4;

	private static SettingsManager[] s_instances = new SettingsManager[2];

	protected Settings m_config;
	protected Settings m_userConfig;

	public static synchronized SettingsManager instance(int which)
	{
		if (s_instances[which] == null)
			s_instances[which] = new SettingsManager();
		return s_instances[which];
	}

	/**
	 * Loads the configuration resource and the user's file, as the program starts.
	 */
	public synchronized void init(String resource, String userFile, String comment)
	{
		Properties defaults = new Properties();
		try
		{
			InputStream in = SettingsManager.class.getClassLoader().getResourceAsStream(resource);
			if (in != null)
			{
				defaults.load(in);
				in.close();
			}
		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}
		m_config = new Settings(defaults, null, null);
		m_userConfig = new Settings(defaults, new File(System.getProperty("user.home"), userFile), comment);
	}

	/**
	 * The font of source lines and the console.
	 */
	public static Font getFixedPitchFont()
	{
		return new Font(Font.MONOSPACED, Font.PLAIN, 12);
	}

	/**
	 * Puts the environment file first in the list of recent ones for its extension, keeping each
	 * file once and at most RECENT_COUNT of them.
	 */
	public void insertRecentEnv(String path, String extension)
	{
		String[] recent = getRecentEnvs(extension);
		m_userConfig.setString("recentEnv" + extension + 0, path);
		int count = 1;
		for (int i = 0; i < recent.length && count < RECENT_COUNT; i++)
		{
			if (!recent[i].equals(path))
				m_userConfig.setString("recentEnv" + extension + count++, recent[i]);
		}
		for (int i = count; i < RECENT_COUNT; i++)
			m_userConfig.remove("recentEnv" + extension + i);
	}

	/**
	 * The recent environment files of the extension, newest first.
	 */
	public String[] getRecentEnvs(String extension)
	{
		Vector recent = new Vector();
		for (int i = 0; i < RECENT_COUNT; i++)
		{
			String path = m_userConfig.getString("recentEnv" + extension + i, null);
			if (path != null)
				recent.addElement(path);
		}
		return (String[])recent.toArray(new String[recent.size()]);
	}

	public Settings getConfig()
	{
		return m_config;
	}

	public Settings getUserConfig()
	{
		return m_userConfig;
	}

	public void commitUserConfig()
	{
		if (m_userConfig != null)
			m_userConfig.commit();
	}
}
