package com.ibm.iseries.debug;

import com.ibm.iseries.debug.source.SourceFrame;
import com.ibm.iseries.debug.util.DebugSource;
import com.ibm.iseries.debugmanager.DebugManager;
import com.ibm.iseries.debugmanager.Fixture;

import java.awt.Window;

import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

import standin.Host;

/**
 * Test base: the host stand-in with the sample programs, the Debug Manager, and debugger windows
 * opened on programs as Start Debug opens them; every window is closed after each test.
 */
public abstract class DebuggerFixture
{
	protected Host m_host;
	protected DebugManager m_dbgMgr;

	@Before
	public void setUp() throws Exception
	{
		Fixture.newHome();
		Fixture.s_password = "secret";
		m_host = Fixture.startHost(new String[] { "-programs", "stubs/programs" });
		m_dbgMgr = Fixture.startManager(new String[0]);
	}

	@After
	public void tearDown() throws Exception
	{
		Window[] windows = Window.getWindows();
		for (int i = 0; i < windows.length; i++)
		{
			if (windows[i] instanceof Debugger && windows[i].isDisplayable())
				close((Debugger)windows[i]);
		}
		if (DebugManager.instanceValid())
			Fixture.close(DebugManager.instance());
		m_host.stop();
	}

	/**
	 * Closes the window as its Close action does, and lets the event thread handle the closed window.
	 */
	protected void close(final Debugger debugger) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				debugger.getAction("close").run();
			}
		});
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
			}
		});
	}

	/**
	 * A debugger window on the program, as Start Debug opens it.
	 */
	protected Debugger open(final String library, final String program) throws Exception
	{
		final Debugger[] debugger = new Debugger[1];
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				debugger[0] = new Debugger(m_dbgMgr, 0, "localhost", "tester", new PgmDescriptor(library, program, 0));
				debugger[0].start();
			}
		});
		return debugger[0];
	}

	protected void waitForFrames(final Debugger debugger, final int count) throws Exception
	{
		new Fixture.Wait()
		{
			public boolean done()
			{
				return debugger.getDesktop().getSourceCount() == count;
			}
		}.until(count + " source frames");
	}

	protected static JList lines(DebugSource source)
	{
		return (JList)Fixture.find(((SourceFrame)source).getContentPane(), JList.class);
	}

	/**
	 * The marked line of the view's frame, -1 for none.
	 */
	protected static int activeLine(Debugger debugger, String viewId)
	{
		int index = lines(debugger.getDesktop().getSource(viewId)).getSelectedIndex();
		return index < 0 ? -1 : index + 1;
	}

	protected void onEdt(Runnable runnable) throws Exception
	{
		SwingUtilities.invokeAndWait(runnable);
	}

	protected static String statusText(Debugger debugger)
	{
		return ((javax.swing.JLabel)debugger.getContentPane().getComponent(1)).getText();
	}
}
