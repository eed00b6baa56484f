package com.ibm.iseries.debug.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A binary file of the debugger (environments, the systems cache). It starts with the version of the
 * program that wrote it, followed by the values in the order the writer chose.
 */
public class DebugFile
{
	protected DataInputStream m_in;
	protected DataOutputStream m_out;

	/**
	 * Opens the file for reading.
	 */
	public DebugFile(File file) throws IOException
	{
		m_in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
		// The writer's version; the layout has not changed since the first one.
		m_in.readDouble();
	}

	/**
	 * Creates the file for writing.
	 */
	public DebugFile(File file, double version) throws IOException
	{
		m_out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
		m_out.writeDouble(version);
	}

	public int readInt() throws IOException
	{
		return m_in.readInt();
	}

	public String readString() throws IOException
	{
		return m_in.readUTF();
	}

	public boolean readBoolean() throws IOException
	{
		return m_in.readBoolean();
	}

	public void writeInt(int value) throws IOException
	{
		m_out.writeInt(value);
	}

	public void writeString(String value) throws IOException
	{
		m_out.writeUTF(value);
	}

	public void writeBoolean(boolean value) throws IOException
	{
		m_out.writeBoolean(value);
	}

	public void close()
	{
		try
		{
			if (m_in != null)
				m_in.close();
			if (m_out != null)
				m_out.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		m_in = null;
		m_out = null;
	}
}
