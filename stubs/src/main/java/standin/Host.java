package standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Stand-in for the server system that the Debug Manager and the debugger work with. It is a
 * program:
 *
 *   java -cp target/classes standin.Host [-mapper port] [-debug port] [-stopped] [-programs folder]
 *
 * It offers three services on this machine:
 * - a port mapper (port 449, or -mapper; 0 takes a free one): a client writes a service name and
 *   reads its port, -1 for a service it does not know;
 * - the command service "as-rmtcmd": after a sign-on, STRTCPSVR SERVER(*DBG) or
 *   CALL PGM(QSYS/QTESSTRSVR) start the debug service, other commands fail;
 * - the debug service "as-debug" (port -debug, or a free one), started at once unless -stopped: it
 *   signs on a user with any non-empty password, reports version 7.30001, and registers and
 *   deregisters users.
 * The programs to debug come from the -programs folder: <folder>/<LIBRARY>/<PROGRAM>.<source type>,
 * each file one source view of the program. Adding a program answers its views and reports it
 * stopped at line 1 of its first view; the call stack holds the programs added, newest first, above
 * their caller QSYS/QCMD. Console commands: BREAK n and CLEAR n set and clear a breakpoint on the
 * view, EVAL x = v stores a value, EVAL x answers it; anything else is not known.
 * Frames are [int length][int id][fields], the length counting the id and the fields.
 */
public class Host
{
	public static final double VERSION = 7.30001;

	protected int m_mapperPort = 449;
	protected int m_debugPort = 0;
	protected boolean m_stopped = false;
	protected File m_programs;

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
			else if (args[i].equals("-programs") && i + 1 < args.length)
				m_programs = new File(args[++i]);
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

	/**
	 * A debug session: the programs added (newest first, each with its views and stop line), the
	 * breakpoints by view and the values stored by EVAL.
	 */
	protected void serveDebug(DataInputStream in, DataOutputStream out) throws IOException
	{
		Vector stack = new Vector();
		Hashtable views = new Hashtable();
		Hashtable breakpoints = new Hashtable();
		Hashtable values = new Hashtable();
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
				sendText(out, 2, message);
				break;
			}
			case 10:
				addProgram(out, frame.in.readUTF().toUpperCase(), frame.in.readUTF().toUpperCase(), frame.in.readInt(), stack, views);
				break;
			case 11:
			{
				String viewId = frame.in.readUTF();
				int start = Math.max(1, frame.in.readInt());
				int end = frame.in.readInt();
				File file = (File)views.get(viewId);
				List lines = (file == null) ? new Vector() : Files.readAllLines(file.toPath());
				end = Math.min(end, lines.size());
				Frame reply = new Frame(11);
				reply.out.writeUTF(viewId);
				reply.out.writeInt(start);
				reply.out.writeInt(Math.max(0, end - start + 1));
				for (int i = start; i <= end; i++)
					reply.out.writeUTF((String)lines.get(i - 1));
				reply.write(out);
				break;
			}
			case 12:
			{
				Frame reply = new Frame(12);
				boolean callerAdded = false;
				for (int i = 0; i < stack.size(); i++)
					callerAdded |= ((String[])stack.elementAt(i))[1].equals("QCMD");
				reply.out.writeInt(stack.size() + (callerAdded ? 0 : 1));
				for (int i = 0; i < stack.size(); i++)
				{
					String[] pgm = (String[])stack.elementAt(i);
					int line = Integer.parseInt(pgm[4]);
					writeStackEntry(reply.out, pgm[3], line, pgm[0], pgm[1], Integer.parseInt(pgm[2]));
				}
				if (!callerAdded)
					writeStackEntry(reply.out, "", 0, "QSYS", "QCMD", 0);
				reply.write(out);
				break;
			}
			case 13:
			case 14:
			{
				if (frame.id == 14)
					frame.in.readInt();
				String viewId = frame.in.readUTF();
				frame.in.readInt();
				String command = frame.in.readUTF();
				String answer = runCommand(out, command, viewId, views, breakpoints, values);
				log("debug: " + command + (answer == null ? "" : " -> " + answer));
				if (answer != null)
					sendText(out, 13, (frame.id == 14 ? "SQL: " : "") + answer);
				break;
			}
			default:
				log("debug: request " + frame.id + " not known");
			}
		}
	}

	/**
	 * Answers the program's views and reports it stopped at line 1 of the first one; a program
	 * with no files in the folder is refused with a message.
	 */
	protected void addProgram(DataOutputStream out, String library, String name, int type, Vector stack, Hashtable views) throws IOException
	{
		File[] files = (m_programs == null) ? null : new File(m_programs, library).listFiles();
		Vector found = new Vector();
		for (int i = 0; files != null && i < files.length; i++)
		{
			if (files[i].getName().toUpperCase().startsWith(name + "."))
				found.addElement(files[i]);
		}
		if (found.size() == 0)
		{
			log("debug: program " + library + "/" + name + " not found");
			sendText(out, 2, "Program " + library + "/" + name + " not found.");
			return;
		}
		Collections.sort(found);
		Frame reply = new Frame(10);
		reply.out.writeUTF(library);
		reply.out.writeUTF(name);
		reply.out.writeInt(type);
		reply.out.writeInt(found.size());
		String firstViewId = null;
		for (int i = 0; i < found.size(); i++)
		{
			File file = (File)found.elementAt(i);
			String viewId = library + "/" + file.getName();
			views.put(viewId, file);
			if (firstViewId == null)
				firstViewId = viewId;
			reply.out.writeUTF(viewId);
			reply.out.writeUTF(file.getName());
			reply.out.writeUTF(file.getName().substring(file.getName().indexOf('.') + 1).toUpperCase());
			reply.out.writeInt(Files.readAllLines(file.toPath()).size());
		}
		reply.write(out);
		for (int i = stack.size() - 1; i >= 0; i--)
		{
			String[] pgm = (String[])stack.elementAt(i);
			if (pgm[0].equals(library) && pgm[1].equals(name) && pgm[2].equals(String.valueOf(type)))
				stack.removeElementAt(i);
		}
		stack.insertElementAt(new String[] { library, name, String.valueOf(type), firstViewId, "1" }, 0);
		log("debug: program " + library + "/" + name + " stopped at line 1 of " + firstViewId);
		Frame stopped = new Frame(15);
		stopped.out.writeUTF(firstViewId);
		stopped.out.writeInt(1);
		stopped.write(out);
	}

	protected void writeStackEntry(DataOutputStream out, String viewId, int line, String library, String name, int type) throws IOException
	{
		out.writeUTF(viewId);
		out.writeInt(line);
		out.writeInt(line);
		out.writeUTF(library);
		out.writeUTF(name);
		out.writeInt(type);
		out.writeUTF(name);
		out.writeUTF(name);
	}

	/**
	 * Runs a console command on the view and gives its answer; a breakpoint set or cleared is
	 * answered here, before the breakpoint's own frame, and gives null.
	 */
	protected String runCommand(DataOutputStream out, String command, String viewId, Hashtable views, Hashtable breakpoints, Hashtable values) throws IOException
	{
		String[] words = command.trim().split("\\s+", 2);
		String verb = words[0].toUpperCase();
		String rest = (words.length > 1) ? words[1].trim() : "";
		if (verb.equals("BREAK") || verb.equals("CLEAR"))
		{
			int line;
			try
			{
				line = Integer.parseInt(rest);
			}
			catch (NumberFormatException e)
			{
				return "Line " + rest + " is not valid.";
			}
			File file = (File)views.get(viewId);
			if (file == null || line < 1 || line > Files.readAllLines(file.toPath()).size())
				return "Line " + line + " is not valid.";
			Set lines = (Set)breakpoints.get(viewId);
			if (lines == null)
				breakpoints.put(viewId, lines = new TreeSet());
			boolean set = verb.equals("BREAK");
			if (set ? !lines.add(new Integer(line)) : !lines.remove(new Integer(line)))
				return set ? "Breakpoint already set at line " + line + "." : "No breakpoint at line " + line + ".";
			sendText(out, 13, set ? "Breakpoint added to line " + line + "." : "Breakpoint at line " + line + " removed.");
			Frame bkpt = new Frame(14);
			bkpt.out.writeUTF(viewId);
			bkpt.out.writeInt(line);
			bkpt.out.writeBoolean(set);
			bkpt.write(out);
			return null;
		}
		if (verb.equals("EVAL") && rest.length() > 0)
		{
			int equals = rest.indexOf('=');
			String name = (equals < 0 ? rest : rest.substring(0, equals)).trim();
			if (equals >= 0)
				values.put(name.toUpperCase(), rest.substring(equals + 1).trim());
			String value = (String)values.get(name.toUpperCase());
			return (value == null) ? "Identifier " + name + " does not exist." : name + " = " + value;
		}
		return "Command " + command.trim() + " is not known.";
	}

	protected void sendText(DataOutputStream out, int id, String text) throws IOException
	{
		Frame reply = new Frame(id);
		reply.out.writeUTF(text);
		reply.write(out);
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
