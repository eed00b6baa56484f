package com.ibm.iseries.debugmanager;

import com.ibm.iseries.debug.util.CommLink;
import com.ibm.iseries.debug.util.Util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import standin.Host;

/**
 * Test helper: a fresh home directory, the host stand-in on a free port, the Debug Manager started
 * as main() starts it, and a user at the sign-on prompt who answers with s_password (null
 * cancels).
 */
public class Fixture
{
	public static volatile String s_password = "secret";

	/**
	 * Waits up to ten seconds for done() to be true.
	 */
	public abstract static class Wait
	{
		public abstract boolean done() throws Exception;

		public void until(String what) throws Exception
		{
			for (int i = 0; i < 200; i++)
			{
				final boolean[] result = new boolean[1];
				final Exception[] failure = new Exception[1];
				SwingUtilities.invokeAndWait(new Runnable()
				{
					public void run()
					{
						try
						{
							result[0] = done();
						}
						catch (Exception e)
						{
							failure[0] = e;
						}
					}
				});
				if (failure[0] != null)
					throw failure[0];
				if (result[0])
					return;
				Thread.sleep(50);
			}
			throw new AssertionError("timed out waiting for " + what);
		}
	}

	private static Thread s_signon;

	public static File newHome() throws Exception
	{
		File home = Files.createTempDirectory("dbghome").toFile();
		System.setProperty("user.home", home.getPath());
		startSignonUser();
		return home;
	}

	public static Host startHost(String[] args) throws Exception
	{
		String[] all = new String[args.length + 2];
		all[0] = "-mapper";
		all[1] = "0";
		System.arraycopy(args, 0, all, 2, args.length);
		Host host = new Host(all);
		host.start();
		System.setProperty(CommLink.MAPPER_PORT_PROPERTY, String.valueOf(host.getMapperPort()));
		return host;
	}

	/**
	 * Starts the Debug Manager as the program does; one more registered application keeps its
	 * close from ending the test's JVM.
	 */
	public static DebugManager startManager(String[] args) throws Exception
	{
		Util.registerApp();
		DebugManager.main(args);
		return DebugManager.instance();
	}

	/**
	 * Closes the Debug Manager and lets the event thread handle the closed window before another
	 * one starts.
	 */
	public static void close(final DebugManager dbgMgr) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				dbgMgr.close();
			}
		});
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
			}
		});
		Util.deregisterApp();
	}

	/**
	 * Runs the action on the event thread without waiting, as a click does; its dialog may stay open.
	 */
	public static void runLater(final Runnable action)
	{
		SwingUtilities.invokeLater(action);
	}

	/**
	 * Types the texts into the dialog's editable fields, in order, and presses OK.
	 */
	public static void answer(String title, final String[] texts) throws Exception
	{
		final JDialog dialog = dialog(title);
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				int next = 0;
				Component[] fields = ((Container)dialog.getContentPane().getComponent(0)).getComponents();
				for (int i = 0; i < fields.length; i++)
				{
					if (fields[i] instanceof JTextField && ((JTextField)fields[i]).isEditable())
						((JTextField)fields[i]).setText(texts[next++]);
				}
				button(dialog.getContentPane(), "OK").doClick();
			}
		});
	}

	public static Component find(Container container, Class type)
	{
		Component[] children = container.getComponents();
		for (int i = 0; i < children.length; i++)
		{
			if (type.isInstance(children[i]))
				return children[i];
			if (children[i] instanceof Container)
			{
				Component found = find((Container)children[i], type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	public static AbstractButton button(Container container, String text)
	{
		Component[] children = container.getComponents();
		for (int i = 0; i < children.length; i++)
		{
			if (children[i] instanceof AbstractButton && text.equals(((AbstractButton)children[i]).getText()))
				return (AbstractButton)children[i];
			if (children[i] instanceof Container)
			{
				AbstractButton found = button((Container)children[i], text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	public static JTable table(DebugManager dbgMgr)
	{
		return (JTable)find(dbgMgr.getContentPane(), JTable.class);
	}

	public static JTextArea log(DebugManager dbgMgr)
	{
		return (JTextArea)find(dbgMgr.getContentPane(), JTextArea.class);
	}

	/**
	 * The visible dialog with the given title, waiting for it to show.
	 */
	public static JDialog dialog(final String title) throws Exception
	{
		final JDialog[] found = new JDialog[1];
		new Wait()
		{
			public boolean done()
			{
				found[0] = findDialog(title);
				return found[0] != null;
			}
		}.until("dialog " + title);
		return found[0];
	}

	/**
	 * The text of the message box that shows, waiting for it; it is closed with its first button.
	 */
	public static String message() throws Exception
	{
		final String[] text = new String[1];
		new Wait()
		{
			public boolean done()
			{
				Window[] windows = Window.getWindows();
				for (int i = 0; i < windows.length; i++)
				{
					if (windows[i] instanceof JDialog && shown(windows[i]))
					{
						JOptionPane pane = (JOptionPane)find(((JDialog)windows[i]).getContentPane(), JOptionPane.class);
						if (pane != null)
						{
							text[0] = String.valueOf(pane.getMessage());
							((AbstractButton)find((Container)pane.getComponent(pane.getComponentCount() - 1), AbstractButton.class)).doClick();
							return true;
						}
					}
				}
				return false;
			}
		}.until("a message box");
		return text[0];
	}

	/**
	 * Whether the window is on the screen. A dialog that a task builds on its own thread is listed,
	 * and reads as showing with no title, while its constructor still runs; it has no peer yet.
	 */
	private static boolean shown(Window window)
	{
		return window.isDisplayable() && window.isShowing();
	}

	private static JDialog findDialog(String title)
	{
		Window[] windows = Window.getWindows();
		for (int i = 0; i < windows.length; i++)
		{
			if (windows[i] instanceof JDialog && shown(windows[i]) && ((JDialog)windows[i]).getTitle().startsWith(title))
				return (JDialog)windows[i];
		}
		return null;
	}

	/**
	 * A user who answers each sign-on prompt.
	 */
	private static synchronized void startSignonUser()
	{
		if (s_signon != null)
			return;
		s_signon = new Thread("sign-on user")
		{
			public void run()
			{
				while (true)
				{
					try
					{
						Thread.sleep(50);
						SwingUtilities.invokeAndWait(new Runnable()
						{
							public void run()
							{
								JDialog prompt = findDialog("Sign on to ");
								if (prompt == null)
									return;
								String password = s_password;
								if (password != null)
									((JPasswordField)find(prompt.getContentPane(), JPasswordField.class)).setText(password);
								button(prompt.getContentPane(), password != null ? "OK" : "Cancel").doClick();
							}
						});
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		};
		s_signon.setDaemon(true);
		s_signon.start();
	}
}
