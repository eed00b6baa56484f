package com.ibm.iseries.debug.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * The link of a debugger window to a service of a host, over TCP. Each frame is [int length][int id]
 * [fields], the length counting the id and the fields. The first exchange signs the user on and
 * gives the host's version; then requests go out and packets come in on the link's own thread.
 *
 * Status: -1 communication error (the service may not be started), 0 idle, 1 connecting,
 * 2 connected, 3 disconnecting, 4 dropped, 7 sign-on cancelled or refused, 8 port not mapped.
 */
public class CommLink
{
	/**
	 * System property giving the port of the hosts' port mapper, in place of the well-known one.
	 */
	public static final String MAPPER_PORT_PROPERTY = "com.ibm.iseries.debug.mapperPort";
	protected static final int MAPPER_PORT = 449;

	protected static final int SIGNON_ID = 1;
	protected static final int TIMEOUT = 30000;

	protected DebugWindow m_window;
	protected String m_system;
	protected String m_user;
	protected int m_port;
	protected String m_service;
	protected PacketInflater m_inflater;
	protected Vector m_listeners = new Vector();

	protected volatile int m_status = 0;
	protected double m_version = 0.0;
	protected String m_ip = "";
	protected Socket m_socket;
	protected DataOutputStream m_out;
	/**
	 * Sends are kept apart by this lock, not the link's own, which connect holds while the sign-on
	 * prompt waits for the user.
	 */
	protected Object m_sendLock = new Object();

	/**
	 * A port of -1 asks the host's port mapper for the service's port.
	 */
	public CommLink(DebugWindow window, String system, String user, int port, String service, PacketInflater inflater)
	{
		m_window = window;
		m_system = system;
		m_user = user;
		m_port = port;
		m_service = service;
		m_inflater = inflater;
	}

	public void addListener(CommLinkListener listener)
	{
		m_listeners.addElement(listener);
	}

	public String getSystem()
	{
		return m_system;
	}

	public String getUser()
	{
		return m_user;
	}

	public String getIp()
	{
		return m_ip;
	}

	public int getStatus()
	{
		return m_status;
	}

	public double getSystemVersion()
	{
		return m_version;
	}

	public boolean isConnected()
	{
		return m_status == 2;
	}

	public boolean isConnecting()
	{
		return m_status == 1;
	}

	public boolean isFailed()
	{
		return m_status == -1 || m_status == 4 || m_status == 7 || m_status == 8;
	}

	/**
	 * Connects and signs on, returning when the link is connected or has failed. With prompt set,
	 * the sign-on prompt asks for a password that is not kept; without it such a sign-on gives 7.
	 */
	public synchronized void connect(boolean prompt)
	{
		if (m_status == 1 || m_status == 2)
			return;
		Socket socket = null;
		try
		{
			InetAddress address = InetAddress.getByName(m_system);
			m_ip = address.getHostAddress();
			setStatus(1);
			int port = m_port;
			if (port < 0)
			{
				port = mapPort(address);
				if (port < 0)
				{
					setStatus(8);
					return;
				}
			}
			socket = new Socket();
			socket.connect(new InetSocketAddress(address, port), TIMEOUT);
			String[] signon = PasswordSecurity.instance().signon(m_window == null ? null : m_window.getJFrame(), m_system, m_user, prompt);
			if (signon == null)
			{
				socket.close();
				setStatus(7);
				return;
			}
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			DataInputStream in = new DataInputStream(socket.getInputStream());
			writeFrame(out, SIGNON_ID, signon[0], signon[1]);
			socket.setSoTimeout(TIMEOUT);
			in.readInt();
			in.readInt();
			boolean accepted = in.readBoolean();
			double version = in.readDouble();
			in.readUTF();
			socket.setSoTimeout(0);
			if (!accepted)
			{
				PasswordSecurity.instance().forget(m_system, signon[0]);
				socket.close();
				setStatus(7);
				return;
			}
			m_user = signon[0];
			m_version = version;
			m_socket = socket;
			m_out = out;
			setStatus(2);
			startReader(in, socket);
		}
		catch (IOException e)
		{
			try
			{
				if (socket != null)
					socket.close();
			}
			catch (IOException e2)
			{
			}
			setStatus(-1);
		}
	}

	/**
	 * Asks the host's port mapper for the service's port; -1 when the mapper does not answer or
	 * does not know the service.
	 */
	protected int mapPort(InetAddress address)
	{
		int mapperPort = Integer.getInteger(MAPPER_PORT_PROPERTY, MAPPER_PORT).intValue();
		try
		{
			Socket socket = new Socket();
			try
			{
				socket.connect(new InetSocketAddress(address, mapperPort), TIMEOUT);
				socket.setSoTimeout(TIMEOUT);
				DataOutputStream out = new DataOutputStream(socket.getOutputStream());
				out.writeUTF(m_service);
				out.flush();
				return new DataInputStream(socket.getInputStream()).readInt();
			}
			finally
			{
				socket.close();
			}
		}
		catch (IOException e)
		{
			return -1;
		}
	}

	protected void writeFrame(DataOutputStream out, int id, String user, String password) throws IOException
	{
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		DataOutputStream fields = new DataOutputStream(buf);
		fields.writeUTF(user);
		fields.writeUTF(password);
		out.writeInt(buf.size() + 4);
		out.writeInt(id);
		buf.writeTo(out);
		out.flush();
	}

	/**
	 * Reads frames until the link closes. Each packet goes to the listeners; a link that ends
	 * while connected has dropped.
	 */
	protected void startReader(final DataInputStream in, final Socket socket)
	{
		Thread reader = new Thread("CommLink " + m_system)
		{
			public void run()
			{
				try
				{
					while (true)
					{
						int length = in.readInt();
						int id = in.readInt();
						byte[] fields = new byte[length - 4];
						in.readFully(fields);
						Packet packet = m_inflater.inflate(id, new DataInputStream(new ByteArrayInputStream(fields)));
						if (packet != null)
							firePacket(packet);
					}
				}
				catch (IOException e)
				{
					if (m_socket == socket && m_status == 2)
					{
						m_socket = null;
						m_out = null;
						setStatus(4);
					}
				}
			}
		};
		reader.setDaemon(true);
		reader.start();
	}

	/**
	 * Sends the request as one frame; false when the link is not connected or the send fails.
	 */
	public boolean sendRequest(Request req)
	{
		synchronized (m_sendLock)
		{
			DataOutputStream out = m_out;
			if (m_status != 2 || out == null)
				return false;
			try
			{
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				req.write(new DataOutputStream(buf));
				out.writeInt(buf.size() + 4);
				out.writeInt(req.getId());
				buf.writeTo(out);
				out.flush();
				return true;
			}
			catch (IOException e)
			{
				e.printStackTrace();
				return false;
			}
		}
	}

	public void close()
	{
		Socket socket = m_socket;
		if (socket == null)
			return;
		setStatus(3);
		m_socket = null;
		m_out = null;
		try
		{
			socket.close();
		}
		catch (IOException e)
		{
		}
		setStatus(0);
	}

	/**
	 * Listeners hear of the change on the event thread.
	 */
	protected void setStatus(int status)
	{
		m_status = status;
		final CommLinkEvent evt = new CommLinkEvent(this, status, null);
		final Object[] listeners = m_listeners.toArray();
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				for (int i = 0; i < listeners.length; i++)
					((CommLinkListener)listeners[i]).commLinkStatusChanged(evt);
			}
		});
	}

	protected void firePacket(Packet packet)
	{
		CommLinkEvent evt = new CommLinkEvent(this, m_status, packet);
		Object[] listeners = m_listeners.toArray();
		for (int i = 0; i < listeners.length; i++)
			((CommLinkListener)listeners[i]).commLinkPacket(evt);
	}
}
