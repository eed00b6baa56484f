/*
 * Checks saving and reopening of program environment files, which carry a session's breakpoints
 * and monitors over to a later debugger window. Helpers set breakpoints with BREAK commands, add
 * monitors through the monitors panel's field, and save on the event thread. saveSession builds a
 * HELLO session with two breakpoints and a monitor, saves it and closes the window. Tests then
 * open the file automatically, manually over another program, under another library, or not at
 * all, answering the Open Environment or Error dialog by its button. File bytes are compared to
 * show that a declined file is left untouched.
 */
package com.ibm.iseries.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.iseries.debug.manager.BreakpointManager;
import com.ibm.iseries.debug.manager.SettingsManager;
import com.ibm.iseries.debug.panel.MonitorsPanel;
import com.ibm.iseries.debug.request.CommandRequest;
import com.ibm.iseries.debug.util.DebugPgmEnv;
import com.ibm.iseries.debugmanager.Fixture;

import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.Test;

public class PgmEnvironmentTest extends DebuggerFixture
{
	protected static BreakpointManager.Breakpoint[] breakpoints(Debugger debugger)
	{
		return ((BreakpointManager)debugger.getManager("brkmgr")).getBreakpoints();
	}

	protected void waitForBreakpoints(final Debugger debugger, final int count) throws Exception
	{
		new Fixture.Wait()
		{
			public boolean done()
			{
				return breakpoints(debugger).length == count;
			}
		}.until(count + " breakpoints");
	}

	protected void breakAt(final Debugger debugger, final String viewId, final int line) throws Exception
	{
		onEdt(new Runnable()
		{
			public void run()
			{
				// Callers follow this with waitForBreakpoints, since the breakpoint is listed by
				// the manager only later.
				debugger.sendRequest(new CommandRequest(viewId, line, "BREAK " + line));
			}
		});
	}

	protected void monitor(final Debugger debugger, final String expression) throws Exception
	{
		onEdt(new Runnable()
		{
			public void run()
			{
				Container panel = (Container)debugger.getPanel(MonitorsPanel.KEY).getComponent();
				JTextField field = (JTextField)Fixture.find(panel, JTextField.class);
				field.setText(expression);
				// Fires the field's action as Enter would, which adds the expression as a monitor.
				field.postActionEvent();
			}
		});
	}

	protected static int monitorCount(Debugger debugger)
	{
		return ((JList)Fixture.find((Container)debugger.getPanel(MonitorsPanel.KEY).getComponent(), JList.class)).getModel().getSize();
	}

	protected boolean save(final Debugger debugger, final File file) throws Exception
	{
		final boolean[] saved = new boolean[1];
		onEdt(new Runnable()
		{
			public void run()
			{
				// The one-element array carries the save result out of the event thread.
				saved[0] = debugger.getPgmEnvironment().save(file);
			}
		});
		return saved[0];
	}

	/**
	 * A session of HELLO with two breakpoints and a monitor, saved as "session" in the home folder.
	 */
	protected File saveSession() throws Exception
	{
		Debugger debugger = open("DEBUGLIB", "HELLO");
		waitForFrames(debugger, 1);
		breakAt(debugger, "DEBUGLIB/HELLO.RPGLE", 3);
		breakAt(debugger, "DEBUGLIB/HELLO.RPGLE", 10);
		waitForBreakpoints(debugger, 2);
		monitor(debugger, "total");
		File home = new File(System.getProperty("user.home"));
		// Saved under the bare name; the file written is session.idbgenv, with the extension
		// added.
		assertTrue(save(debugger, new File(home, "session")));
		close(debugger);
		return new File(home, "session.idbgenv");
	}

	protected void answerDialog(String title, String button) throws Exception
	{
		// Waits for the dialog on the test thread, then clicks on the event thread.
		final JDialog dialog = Fixture.dialog(title);
		final String text = button;
		onEdt(new Runnable()
		{
			public void run()
			{
				Fixture.button(dialog.getContentPane(), text).doClick();
			}
		});
	}

	@Test
	public void savedSessionComesBackInTheNextWindowOfTheProgram() throws Exception
	{
		File env = saveSession();
		assertTrue(env.exists());
		// The saved file heads the recent list kept for the .idbgenv extension.
		assertEquals(env.getAbsolutePath(), ((SettingsManager)m_dbgMgr.getSettingsManager()).getRecentEnvs(".idbgenv")[0]);

		Debugger debugger = open("DEBUGLIB", "HELLO");
		// No question is asked for the same program: the breakpoints and monitor return and the
		// status bar names the file.
		waitForBreakpoints(debugger, 2);
		assertEquals(1, monitorCount(debugger));
		assertEquals("Environment " + env.getAbsolutePath() + " opened.", statusText(debugger));
		assertTrue(debugger.getPgmEnvironment().isAutoOpen());
	}

	@Test
	public void manualOpenReplacesTheSessionWithTheFilesPrograms() throws Exception
	{
		final File env = saveSession();
		final Debugger debugger = open("DEBUGLIB", "ORDERS");
		waitForFrames(debugger, 1);
		breakAt(debugger, "DEBUGLIB/ORDERS.SQLRPGLE", 6);
		waitForBreakpoints(debugger, 1);
		// Posted without waiting, since open asks its question in a dialog that this thread has to
		// answer.
		Fixture.runLater(new Runnable()
		{
			public void run()
			{
				debugger.getPgmEnvironment().open(env);
			}
		});
		// No keeps the window's own single ORDERS breakpoint.
		answerDialog("Open Environment", "No");
		assertEquals(1, breakpoints(debugger).length);

		Fixture.runLater(new Runnable()
		{
			public void run()
			{
				debugger.getPgmEnvironment().open(env);
			}
		});
		answerDialog("Open Environment", "Yes");
		// Yes replaces the session: the breakpoints become HELLO's and only HELLO's frame remains.
		waitForBreakpoints(debugger, 2);
		assertEquals("DEBUGLIB/HELLO.RPGLE", breakpoints(debugger)[0].m_viewId);
		waitForFrames(debugger, 1);
		assertTrue(debugger.getDesktop().sourceExists("DEBUGLIB/HELLO.RPGLE"));
		assertEquals(1, monitorCount(debugger));
	}

	@Test
	public void aDeclinedFileIsNotOverwrittenOnClose() throws Exception
	{
		final File env = saveSession();
		byte[] before = Files.readAllBytes(env.toPath());
		final Debugger debugger = open("DEBUGLIB", "ORDERS");
		waitForFrames(debugger, 1);
		breakAt(debugger, "DEBUGLIB/ORDERS.SQLRPGLE", 10);
		waitForBreakpoints(debugger, 1);
		Fixture.runLater(new Runnable()
		{
			public void run()
			{
				debugger.getPgmEnvironment().open(env);
			}
		});
		answerDialog("Open Environment", "No");
		close(debugger);
		// Closing the window after a declined open writes nothing to the file.
		assertTrue(java.util.Arrays.equals(before, Files.readAllBytes(env.toPath())));
	}

	@Test
	public void anotherLibraryIsSubstitutedOnlyWhenTheWarningIsAccepted() throws Exception
	{
		// A program folder holding HELLO in both DEBUGLIB and OTHERLIB; the host is restarted on
		// it.
		File programs = Files.createTempDirectory("programs").toFile();
		new File(programs, "DEBUGLIB").mkdir();
		new File(programs, "OTHERLIB").mkdir();
		Files.copy(new File("stubs/programs/DEBUGLIB/HELLO.RPGLE").toPath(), new File(programs, "DEBUGLIB/HELLO.RPGLE").toPath(), StandardCopyOption.REPLACE_EXISTING);
		Files.copy(new File("stubs/programs/DEBUGLIB/HELLO.RPGLE").toPath(), new File(programs, "OTHERLIB/HELLO.RPGLE").toPath(), StandardCopyOption.REPLACE_EXISTING);
		m_host.stop();
		m_host = Fixture.startHost(new String[] { "-programs", programs.getPath() });
		File env = saveSession();
		byte[] before = Files.readAllBytes(env.toPath());
		// Opening HELLO from another library asks before using the file saved for DEBUGLIB.
		Debugger declined = open("OTHERLIB", "HELLO");
		answerDialog("Open Environment", "No");
		waitForFrames(declined, 1);
		close(declined);
		assertTrue(java.util.Arrays.equals(before, Files.readAllBytes(env.toPath())));

		final Debugger debugger = open("OTHERLIB", "HELLO");
		answerDialog("Open Environment", "Yes");
		waitForBreakpoints(debugger, 2);
		// Once accepted, the breakpoints move to the OTHERLIB view and the environment counts as
		// not saved.
		assertEquals("OTHERLIB/HELLO.RPGLE", breakpoints(debugger)[0].m_viewId);
		assertFalse(debugger.getPgmEnvironment().getSaved());
	}

	@Test
	public void autoOpenOfAnotherProgramsFileCancelsWithoutAWord() throws Exception
	{
		saveSession();
		// Points the remembered program at ORDERS while the file holds HELLO's session.
		m_dbgMgr.getUserConfig().setString("pgmEnvPgm", "ORDERS");
		Debugger debugger = open("DEBUGLIB", "ORDERS");
		waitForFrames(debugger, 1);
		// An absence cannot be waited for, so auto-open is given half a second to act.
		Thread.sleep(500);
		assertEquals(0, breakpoints(debugger).length);
		assertFalse(debugger.getPgmEnvironment().isAutoOpen() && debugger.getDesktop().sourceExists("DEBUGLIB/HELLO.RPGLE"));
		assertFalse(statusText(debugger).startsWith("Environment"));

		// QSYS/QCMD gets no environment message either.
		Debugger placeholder = open("QSYS", "QCMD");
		waitForFrames(placeholder, 1);
		assertFalse(statusText(placeholder).startsWith("Environment"));
	}

	@Test
	public void aFileThatCannotBeOpenedIsReported() throws Exception
	{
		final Debugger debugger = open("DEBUGLIB", "HELLO");
		waitForFrames(debugger, 1);
		final File missing = new File(System.getProperty("user.home"), "missing.idbgenv");
		Fixture.runLater(new Runnable()
		{
			public void run()
			{
				debugger.getPgmEnvironment().open(missing);
			}
		});
		// The failure is reported in an Error dialog and again in the status bar.
		answerDialog("Error", "OK");
		assertEquals("Environment " + missing.getAbsolutePath() + " could not be opened.", statusText(debugger));
		DebugPgmEnv env = debugger.getPgmEnvironment();
		// The filter needs a name before the extension: .idbgenv alone is rejected and a.idbgenv
		// accepted.
		assertFalse(env.getEnvChooser().getFileFilter().accept(new File(".idbgenv")));
		assertTrue(env.getEnvChooser().getFileFilter().accept(new File("a.idbgenv")));
	}
}
