package standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Stand-in for the server system that the Debug Manager and the debugger work with. It is a
 * program:
 *
 *   java -cp target/classes standin.Host [-mapper port] [-debug port] [-stopped]
 *
 * It offers three services on this machine:
 * - a port mapper (port 449, or -mapper; 0 takes a free one): a client writes a service name and
 *   reads its port, -1 for a service it does not know;
 * - the command service "as-rmtcmd": after a sign-on, STRTCPSVR SERVER(*DBG) or
 *   CALL PGM(QSYS/QTESSTRSVR) start the debug service, other commands fail;
 * - the debug service "as-debug" (port -debug, or a free one), started at once unless -stopped: it
 *   signs on a user with any non-empty password, reports version 7.30001, and registers and
 *   deregisters users.
 * Frames are [int length][int id][fields], the length counting the id and the fields.
 */
public class Host
{
	public static final double VERSION = 7.30001;

	protected int m_mapperPort = 449;
	protected int m_debugPort = 0;
	protected boolean m_stopped = false;

	protected ServerSocket m_mapper;
	protected ServerSocket m_commands;
	protected ServerSocket m_debug;
	protected Set m_users = new TreeSet();
	protected Vector m_sessions = new Vector();

	public static void main(String[] args) throws IOException
	{
		new Host(args).start();
	}

	public Host(String[] args)
	{
		for (int i = 0; i < args.length; i++)
		{
			if (args[i].equals("-mapper") && i + 1 < args.length)
				m_mapperPort = Integer.parseInt(args[++i]);
			else if (args[i].equals("-debug") && i + 1 < args.length)
				m_debugPort = Integer.parseInt(args[++i]);
			else if (args[i].equals("-stopped"))
				m_stopped = true;
			else
				throw new IllegalArgumentException("Bad argument: " + args[i]);
		}
	}

	/**
	 * Opens the services; a stopped debug service keeps its port number for when it starts.
	 */
	public void start() throws IOException
	{
		m_mapper = new ServerSocket(m_mapperPort);
		m_mapperPort = m_mapper.getLocalPort();
		m_commands = new ServerSocket(0);
		if (m_stopped)
		{
			ServerSocket reserve = new ServerSocket(m_debugPort);
			m_debugPort = reserve.getLocalPort();
			reserve.close();
		}
		else
			startDebugService();
		log("port mapper on port " + m_mapperPort + ", as-rmtcmd on port " + m_commands.getLocalPort() + ", as-debug on port " + m_debugPort + (m_stopped ? " (not started)" : ""));
		accept(m_mapper, "mapper");
		accept(m_commands, "commands");
	}

	public int getMapperPort()
	{
		return m_mapperPort;
	}

	public int getDebugPort()
	{
		return m_debugPort;
	}

	public synchronized boolean isDebugStarted()
	{
		return m_debug != null;
	}

	public Set getUsers()
	{
		synchronized (m_users)
		{
			return new TreeSet(m_users);
		}
	}

	/**
	 * Closes every service and the sessions on them, as a host going down does.
	 */
	public synchronized void stop() throws IOException
	{
		m_mapper.close();
		m_commands.close();
		if (m_debug != null)
			m_debug.close();
		m_debug = null;
		Object[] sessions = m_sessions.toArray();
		for (int i = 0; i < sessions.length; i++)
			((Socket)sessions[i]).close();
	}

	protected synchronized void startDebugService() throws IOException
	{
		if (m_debug != null)
			return;
		ServerSocket debug = new ServerSocket();
		debug.setReuseAddress(true);
		debug.bind(new java.net.InetSocketAddress(m_debugPort));
		m_debug = debug;
		m_debugPort = m_debug.getLocalPort();
		log("debug service started on port " + m_debugPort);
		accept(m_debug, "debug");
	}

	protected void log(String text)
	{
		System.out.println("Host: " + text);
	}

	/**
	 * Serves each connection to the socket on a thread of its own.
	 */
	protected void accept(final ServerSocket server, final String service)
	{
		Thread thread = new Thread("Host " + service)
		{
			public void run()
			{
				while (!server.isClosed())
				{
					try
					{
						final Socket socket = server.accept();
						m_sessions.addElement(socket);
						Thread session = new Thread("Host " + service + " session")
						{
							public void run()
							{
								try
								{
									serve(service, socket);
								}
								catch (IOException e)
								{
								}
								finally
								{
									m_sessions.removeElement(socket);
									try
									{
										socket.close();
									}
									catch (IOException e)
									{
									}
								}
							}
						};
						session.setDaemon(true);
						session.start();
					}
					catch (IOException e)
					{
					}
				}
			}
		};
		thread.setDaemon(false);
		thread.start();
	}

	protected void serve(String service, Socket socket) throws IOException
	{
		DataInputStream in = new DataInputStream(socket.getInputStream());
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		if (service.equals("mapper"))
		{
			String name = in.readUTF();
			int port = name.equals("as-debug") ? m_debugPort : name.equals("as-rmtcmd") ? m_commands.getLocalPort() : -1;
			out.writeInt(port);
			out.flush();
			return;
		}
		Frame frame = Frame.read(in);
		String user = frame.in.readUTF();
		String password = frame.in.readUTF();
		boolean signedOn = frame.id == 1 && password.length() > 0;
		Frame reply = new Frame(1);
		reply.out.writeBoolean(signedOn);
		if (service.equals("debug"))
			reply.out.writeDouble(VERSION);
		reply.out.writeUTF(signedOn ? "" : "Password not correct for user " + user + ".");
		reply.write(out);
		log(service + ": sign-on of " + user + (signedOn ? "" : " refused"));
		if (!signedOn)
			return;
		if (service.equals("commands"))
			serveCommands(in, out);
		else
			serveDebug(in, out);
	}

	protected void serveCommands(DataInputStream in, DataOutputStream out) throws IOException
	{
		while (true)
		{
			Frame frame = Frame.read(in);
			String command = frame.in.readUTF().toUpperCase().trim();
			boolean ran = false;
			if (command.equals("QSYS/STRTCPSVR SERVER(*DBG)") || command.equals("STRTCPSVR SERVER(*DBG)") || command.equals("CALL PGM(QSYS/QTESSTRSVR)"))
			{
				startDebugService();
				ran = true;
			}
			log("command " + command + (ran ? " ran" : " failed"));
			Frame reply = new Frame(20);
			reply.out.writeBoolean(ran);
			reply.out.writeUTF(ran ? "Command " + command + " completed." : "Command " + command + " not run.");
			reply.write(out);
		}
	}

	protected void serveDebug(DataInputStream in, DataOutputStream out) throws IOException
	{
		while (true)
		{
			Frame frame = Frame.read(in);
			switch (frame.id)
			{
			case 2:
			case 3:
			{
				String[] names = new String[frame.in.readInt()];
				StringBuffer text = new StringBuffer();
				synchronized (m_users)
				{
					for (int i = 0; i < names.length; i++)
					{
						names[i] = frame.in.readUTF();
						if (frame.id == 2)
							m_users.add(names[i].toUpperCase());
						else
							m_users.remove(names[i].toUpperCase());
						text.append(i > 0 ? ", " : "").append(names[i]);
					}
				}
				String message = (frame.id == 2 ? "Registered for debug: " : "Deregistered from debug: ") + text;
				log(message);
				Frame reply = new Frame(2);
				reply.out.writeUTF(message);
				synchronized (out)
				{
					reply.write(out);
				}
				break;
			}
			default:
				log("debug: request " + frame.id + " not known");
			}
		}
	}

	/**
	 * One frame: its id and its fields, read from or written to buffers.
	 */
	protected static class Frame
	{
		public int id;
		public DataInputStream in;
		public DataOutputStream out;
		private ByteArrayOutputStream m_buf;

		public Frame(int id)
		{
			this.id = id;
			m_buf = new ByteArrayOutputStream();
			out = new DataOutputStream(m_buf);
		}

		public static Frame read(DataInputStream stream) throws IOException
		{
			int length = stream.readInt();
			Frame frame = new Frame(stream.readInt());
			byte[] fields = new byte[length - 4];
			stream.readFully(fields);
			frame.in = new DataInputStream(new ByteArrayInputStream(fields));
			return frame;
		}

		public void write(DataOutputStream stream) throws IOException
		{
			stream.writeInt(m_buf.size() + 4);
			stream.writeInt(id);
			m_buf.writeTo(stream);
			stream.flush();
		}
	}
}
