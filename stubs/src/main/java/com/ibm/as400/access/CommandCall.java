package com.ibm.as400.access;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * Stand-in for the host toolbox's command call: runs one command through the host's command
 * service "as-rmtcmd", whose port the host's port mapper gives (port 449, or the one the system
 * property com.ibm.iseries.debug.mapperPort names). Frames are [int length][int id][fields]: a
 * sign-on (id 1: user, password) and then the command (id 20: text), each answered with a flag and
 * a message.
 */
public class CommandCall
{
	private AS400 m_system;

	public CommandCall(AS400 system)
	{
		m_system = system;
	}

	/**
	 * True when the host ran the command.
	 */
	public boolean run(String command) throws IOException
	{
		int mapperPort = Integer.getInteger("com.ibm.iseries.debug.mapperPort", 449).intValue();
		int port;
		Socket mapper = new Socket(m_system.m_system, mapperPort);
		try
		{
			new DataOutputStream(mapper.getOutputStream()).writeUTF("as-rmtcmd");
			port = new DataInputStream(mapper.getInputStream()).readInt();
		}
		finally
		{
			mapper.close();
		}
		if (port < 0)
			throw new IOException("as-rmtcmd is not mapped on " + m_system.m_system);
		Socket socket = new Socket(m_system.m_system, port);
		try
		{
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			DataInputStream in = new DataInputStream(socket.getInputStream());
			if (!send(out, in, 1, new String[] { m_system.m_user, m_system.m_password }))
				return false;
			return send(out, in, 20, new String[] { command });
		}
		finally
		{
			socket.close();
		}
	}

	private boolean send(DataOutputStream out, DataInputStream in, int id, String[] fields) throws IOException
	{
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(buf);
		for (int i = 0; i < fields.length; i++)
			data.writeUTF(fields[i]);
		out.writeInt(buf.size() + 4);
		out.writeInt(id);
		buf.writeTo(out);
		out.flush();
		in.readInt();
		in.readInt();
		boolean ok = in.readBoolean();
		in.readUTF();
		return ok;
	}
}
