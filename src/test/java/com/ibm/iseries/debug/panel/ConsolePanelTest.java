/*
 * Drives the debugger's console panel through its Swing components and checks what it shows, which
 * requests it sends, and how it keeps history, finds text and copies. openRecording builds a
 * Debugger whose sendRequest is overridden, so record can decode each command request into m_sent
 * before the request goes out. The tests compare m_sent entries with the expected view id, level
 * and command text. type fills the combo box editor and fires its action event, and waitForText
 * polls until the whole console text matches, so an expected string holds every answer shown so
 * far, in order. Component work runs inside Runnables passed to onEdt.
 */
package com.ibm.iseries.debug.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.iseries.debug.Debugger;
import com.ibm.iseries.debug.DebuggerFixture;
import com.ibm.iseries.debug.PgmDescriptor;
import com.ibm.iseries.debug.manager.BreakpointManager;
import com.ibm.iseries.debug.util.DebugComboBox;
import com.ibm.iseries.debug.util.Request;
import com.ibm.iseries.debugmanager.Fixture;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

public class ConsolePanelTest extends DebuggerFixture
{
	/**
	 * The commands the window sent, as "id viewId line command".
	 */
	protected Vector m_sent = new Vector();

	/**
	 * The one-element array lets the anonymous Runnable hand back the debugger it creates; the
	 * debugger is built and started inside the Runnable given to onEdt.
	 */
	protected Debugger openRecording(final String library, final String program) throws Exception
	{
		final Debugger[] debugger = new Debugger[1];
		onEdt(new Runnable()
		{
			public void run()
			{
				debugger[0] = new Debugger(m_dbgMgr, 0, "localhost", "tester", new PgmDescriptor(library, program, 0))
				{
					public boolean sendRequest(Request req)
					{
						// Each request is recorded before it is passed on, so m_sent stays in send
						// order whatever the answers do.
						record(req);
						return super.sendRequest(req);
					}
				};
				debugger[0].start();
			}
		});
		return debugger[0];
	}

	protected void record(Request req)
	{
		// Only ids 13 and 14 are recorded. In these tests 13 carries console commands and 14 the
		// evaluation for SQL sources, so m_sent indexes count just those.
		if (req.getId() != 13 && req.getId() != 14)
			return;
		try
		{
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			// The request is serialized and read back, so the recorded text reflects exactly what
			// write produces.
			req.write(new DataOutputStream(buf));
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(buf.toByteArray()));
			// An id 14 request has one extra int before the view id, and it is skipped here. The
			// remaining fields are view id, level and command, e.g. "13 DEBUGLIB/HELLO.RPGLE 1
			// EVAL total = 55".
			if (req.getId() == 14)
				in.readInt();
			m_sent.addElement(req.getId() + " " + in.readUTF() + " " + in.readInt() + " " + in.readUTF());
		}
		catch (Exception e)
		{
			// Wrapping in AssertionError turns any decoding failure into a test failure without a
			// checked exception, which sendRequest could not throw.
			throw new AssertionError(e);
		}
	}

	protected static ConsolePanel console(Debugger debugger)
	{
		return (ConsolePanel)debugger.getPanel(ConsolePanel.KEY);
	}

	protected static DebugComboBox command(Debugger debugger)
	{
		// Both helpers look up the console's command combo box and its output area by class within
		// the panel's component tree.
		return (DebugComboBox)Fixture.find((Container)console(debugger).getComponent(), DebugComboBox.class);
	}

	protected static JTextArea text(Debugger debugger)
	{
		return (JTextArea)Fixture.find((Container)console(debugger).getComponent(), JTextArea.class);
	}

	/**
	 * Types the command and presses Enter.
	 */
	protected void type(final Debugger debugger, final String command) throws Exception
	{
		onEdt(new Runnable()
		{
			public void run()
			{
				DebugComboBox box = command(debugger);
				// Posting the action event on the editor's text field simulates Enter; the command
				// is taken from the editor item, not from the list.
				box.getEditor().setItem(command);
				((JTextField)box.getEditor().getEditorComponent()).postActionEvent();
			}
		});
	}

	protected void waitForText(final Debugger debugger, final String text) throws Exception
	{
		new Fixture.Wait()
		{
			public boolean done()
			{
				// This is exact equality, not contains, so the text must include every earlier
				// answer and its trailing newline.
				return text(debugger).getText().equals(text);
			}
		}.until("console text " + text);
	}

	/**
	 * The abbreviations ev and br are sent as EVAL and BREAK, and answers appear one per line. A
	 * BREAK adds a breakpoint that both the breakpoint manager and its panel show, and clear
	 * removes it again.
	 */
	@Test
	public void commandsRunOnTheHostAndTheAnswersShow() throws Exception
	{
		final Debugger debugger = openRecording("DEBUGLIB", "HELLO");
		waitForFrames(debugger, 1);
		type(debugger, "ev total = 55");
		waitForText(debugger, "total = 55\n");
		// The status bar shows a single space once the first command has answered.
		assertEquals(" ", statusText(debugger));
		type(debugger, "EVAL total");
		type(debugger, "eval missing");
		type(debugger, "br 10");
		type(debugger, "step");
		waitForText(debugger, "total = 55\ntotal = 55\nIdentifier missing does not exist.\nBreakpoint added to line 10.\nCommand step is not known.\n");
		// Index 3 is the br command because entries 0 to 2 are the three eval commands. The level
		// is 1 since no context has been set.
		assertEquals("13 DEBUGLIB/HELLO.RPGLE 1 EVAL total = 55", m_sent.elementAt(0));
		assertEquals("13 DEBUGLIB/HELLO.RPGLE 1 BREAK 10", m_sent.elementAt(3));
		BreakpointManager.Breakpoint[] bkpts = ((BreakpointManager)debugger.getManager("brkmgr")).getBreakpoints();
		assertEquals(1, bkpts.length);
		assertEquals(10, bkpts[0].m_lineNum);
		JList list = (JList)Fixture.find((Container)debugger.getPanel("breakpoints").getComponent(), JList.class);
		assertEquals("Line 10 of DEBUGLIB/HELLO *PGM - HELLO.RPGLE", list.getModel().getElementAt(0));
		type(debugger, "clear 10");
		new Fixture.Wait()
		{
			public boolean done()
			{
				return ((BreakpointManager)debugger.getManager("brkmgr")).getBreakpoints().length == 0;
			}
		}.until("breakpoint cleared");
		// The output area's cursor is back to the default once the commands have completed.
		assertEquals(Cursor.DEFAULT_CURSOR, text(debugger).getCursor().getType());
	}

	/**
	 * Pressing Go moves focus away from the editor. The focus-lost listeners are called by hand
	 * between press and release to reproduce that order, and the command must still be sent
	 * exactly once.
	 */
	@Test
	public void aTypedCommandRunsOnceWhenGoTakesTheFocus() throws Exception
	{
		final Debugger debugger = openRecording("DEBUGLIB", "HELLO");
		waitForFrames(debugger, 1);
		onEdt(new Runnable()
		{
			public void run()
			{
				DebugComboBox box = command(debugger);
				AbstractButton go = Fixture.button((Container)console(debugger).getComponent(), "Go");
				Component field = box.getEditor().getEditorComponent();
				box.getEditor().setItem("EVAL count = 5");
				go.dispatchEvent(new MouseEvent(go, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 2, 2, 1, false, MouseEvent.BUTTON1));
				// Calling every focus listener directly reproduces the focus loss a real click
				// would cause, with Go as the opposite component.
				FocusListener[] listeners = field.getFocusListeners();
				for (int i = 0; i < listeners.length; i++)
					listeners[i].focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST, false, go));
				go.dispatchEvent(new MouseEvent(go, MouseEvent.MOUSE_RELEASED, 0, 0, 2, 2, 1, false, MouseEvent.BUTTON1));
				// The typed command is put at the top of the history.
				assertEquals("EVAL count = 5", box.getItemAt(0));
			}
		});
		waitForText(debugger, "count = 5\n");
		// A single recorded request shows that neither the focus loss nor the release sent the
		// command a second time.
		assertEquals(1, m_sent.size());
	}

	/**
	 * "Br 3" is expanded regardless of case to BREAK 3. "ev " has nothing after the keyword, so it
	 * is sent trimmed as "ev" and reported unknown. "every" starts with ev but is a single word,
	 * so it is left as is.
	 */
	@Test
	public void abbreviationsExpandOnlyBeforeMoreText() throws Exception
	{
		Debugger debugger = openRecording("DEBUGLIB", "HELLO");
		waitForFrames(debugger, 1);
		type(debugger, "Br 3");
		type(debugger, "ev ");
		type(debugger, "every");
		waitForText(debugger, "Breakpoint added to line 3.\nCommand ev is not known.\nCommand every is not known.\n");
		assertEquals("13 DEBUGLIB/HELLO.RPGLE 1 BREAK 3", m_sent.elementAt(0));
		assertEquals("13 DEBUGLIB/HELLO.RPGLE 1 ev", m_sent.elementAt(1));
		assertEquals("13 DEBUGLIB/HELLO.RPGLE 1 every", m_sent.elementAt(2));
	}

	@Test
	public void levelIsTheStopLineOfTheContextViewAndOneElsewhere() throws Exception
	{
		final Debugger debugger = openRecording("DEBUGLIB", "HELLO");
		waitForFrames(debugger, 1);
		onEdt(new Runnable()
		{
			public void run()
			{
				((com.ibm.iseries.debug.manager.ContextManager)debugger.getManager("ctxtmgr")).setContext("DEBUGLIB/HELLO.RPGLE", 7);
			}
		});
		type(debugger, "ev a");
		onEdt(new Runnable()
		{
			public void run()
			{
				debugger.getDesktop().closeAll();
			}
		});
		type(debugger, "ev b");
		onEdt(new Runnable()
		{
			public void run()
			{
				// The add-program action reads the library and program set on the action group.
				debugger.getActionGroup().setAddPgmContext("QSYS", "QCMD", 0);
				debugger.getAction("addpgm").run();
			}
		});
		waitForFrames(debugger, 1);
		onEdt(new Runnable()
		{
			public void run()
			{
				((com.ibm.iseries.debug.manager.ContextManager)debugger.getManager("ctxtmgr")).setContext("DEBUGLIB/HELLO.RPGLE", 7);
			}
		});
		type(debugger, "ev c");
		assertEquals("13 DEBUGLIB/HELLO.RPGLE 7 EVAL a", m_sent.elementAt(0));
		assertEquals("13 DEBUGLIB/HELLO.RPGLE 7 EVAL b", m_sent.elementAt(1));
		assertEquals("13 QSYS/QCMD.CLLE 1 EVAL c", m_sent.elementAt(2));
	}

	/**
	 * For the SQL RPG source, eval goes as request 14 with the typed text unchanged, while br is
	 * still expanded and sent as request 13.
	 */
	@Test
	public void sqlSourcesEvaluateThroughSqlAndOtherCommandsDoNot() throws Exception
	{
		Debugger debugger = openRecording("DEBUGLIB", "ORDERS");
		waitForFrames(debugger, 1);
		type(debugger, "eval openOrders = 3");
		type(debugger, "br 10");
		waitForText(debugger, "SQL: openOrders = 3\nBreakpoint added to line 10.\n");
		assertEquals("14 DEBUGLIB/ORDERS.SQLRPGLE 1 eval openOrders = 3", m_sent.elementAt(0));
		assertEquals("13 DEBUGLIB/ORDERS.SQLRPGLE 1 BREAK 10", m_sent.elementAt(1));
		// The debugger reports request 14 supported at release 7.30001 but not at 7.20001.
		assertTrue(debugger.isSupported(14, 7.30001));
		assertFalse(debugger.isSupported(14, 7.20001));
	}

	/**
	 * Traced: 42 commands fill the history to its limit of 40, dropping ev n1 and ev n2, so it
	 * runs from ev n42 down to ev n3. Typing ev n20 again moves it to the top instead of adding a
	 * copy, so the count stays 40.
	 */
	@Test
	public void historyKeepsNewestFirstOnceEachUpToItsSize() throws Exception
	{
		final Debugger debugger = open("DEBUGLIB", "HELLO");
		waitForFrames(debugger, 1);
		final ConsolePanel console = console(debugger);
		onEdt(new Runnable()
		{
			public void run()
			{
				// prev and next on an empty history must not fail.
				console.actionPerformed(new ActionEvent(this, 0, "prev"));
				console.actionPerformed(new ActionEvent(this, 0, "next"));
			}
		});
		for (int i = 1; i <= 42; i++)
			type(debugger, "ev n" + i);
		type(debugger, "ev n20");
		final DebugComboBox box = command(debugger);
		assertEquals(40, box.getItemCount());
		assertEquals("ev n20", box.getItemAt(0));
		assertEquals("ev n42", box.getItemAt(1));
		assertEquals("ev n3", box.getItemAt(39));
		onEdt(new Runnable()
		{
			public void run()
			{
				// From the top, next goes to the oldest entry, ev n3; then prev shows ev n20 and a
				// second prev shows ev n42.
				console.actionPerformed(new ActionEvent(this, 0, "next"));
				assertEquals("ev n3", box.getItem());
				console.actionPerformed(new ActionEvent(this, 0, "prev"));
				assertEquals("ev n20", box.getItem());
				console.actionPerformed(new ActionEvent(this, 0, "prev"));
				assertEquals("ev n42", box.getItem());
			}
		});
	}

	/**
	 * find ignores case and searches from the caret: ab is found at 0, then AB at 3, then ab again
	 * wraps to 0. A failed search returns false and leaves the caret at 0. copyPanel puts the
	 * whole text on the clipboard, including the newline that logMsg adds.
	 */
	@Test
	public void findWrapsOnceToTheTopAndCopyPanelTakesAll() throws Exception
	{
		final Debugger debugger = open("DEBUGLIB", "HELLO");
		waitForFrames(debugger, 1);
		onEdt(new Runnable()
		{
			public void run()
			{
				ConsolePanel console = console(debugger);
				console.logMsg("Ab ab");
				JTextArea text = text(debugger);
				text.setCaretPosition(0);
				assertTrue(console.find("ab"));
				assertEquals(0, text.getSelectionStart());
				assertTrue(console.find("AB"));
				assertEquals(3, text.getSelectionStart());
				assertTrue(console.find("ab"));
				assertEquals(0, text.getSelectionStart());
				assertFalse(console.find("zz"));
				assertEquals(0, text.getCaretPosition());
				console.copyPanel();
				debugger.setActivePanel(console);
				// The clear-console action is enabled once the console is the active panel.
				assertTrue(debugger.getAction("clrcon").isEnabled());
				debugger.getAction("clrcon").run();
				assertEquals("", text.getText());
			}
		});
		// The clipboard is read after the Runnable passed to onEdt has returned.
		assertEquals("Ab ab\n", CallStackPanelTest.clipboard());
	}
}
