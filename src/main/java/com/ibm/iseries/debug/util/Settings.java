package com.ibm.iseries.debug.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Named values kept as text, read from and written to a properties file. A value not set here is
 * looked up in the defaults given at construction, then in the caller's default.
 */
public class Settings
{
	protected Properties m_props;
	protected File m_file;
	protected String m_comment;

	/**
	 * Reads the file when it exists; a file that cannot be read leaves only the defaults.
	 */
	public Settings(Properties defaults, File file, String comment)
	{
		m_props = new Properties(defaults);
		m_file = file;
		m_comment = comment;
		if (m_file != null && m_file.canRead())
		{
			try
			{
				InputStream in = new FileInputStream(m_file);
				try
				{
					m_props.load(in);
				}
				finally
				{
					in.close();
				}
			}
			catch (Throwable t)
			{
				t.printStackTrace();
			}
		}
	}

	public String getString(String key, String def)
	{
		return m_props.getProperty(key, def);
	}

	public int getInt(String key, int def)
	{
		String value = m_props.getProperty(key);
		if (value == null)
			return def;
		try
		{
			return Integer.parseInt(value.trim());
		}
		catch (NumberFormatException e)
		{
			return def;
		}
	}

	public boolean getBool(String key, boolean def)
	{
		String value = m_props.getProperty(key);
		if (value == null)
			return def;
		return Boolean.valueOf(value.trim()).booleanValue();
	}

	public void setString(String key, String value)
	{
		m_props.setProperty(key, value);
	}

	public void setInt(String key, int value)
	{
		m_props.setProperty(key, String.valueOf(value));
	}

	public void setBool(String key, boolean value)
	{
		m_props.setProperty(key, String.valueOf(value));
	}

	public void remove(String key)
	{
		m_props.remove(key);
	}

	/**
	 * Writes the values set here (not the defaults) to the file.
	 */
	public void commit()
	{
		if (m_file == null)
			return;
		try
		{
			OutputStream out = new FileOutputStream(m_file);
			try
			{
				m_props.store(out, m_comment);
			}
			finally
			{
				out.close();
			}
		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}
	}
}
