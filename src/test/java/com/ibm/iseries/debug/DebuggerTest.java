/*
 * Exercises the debugger window end to end against the host started by DebuggerFixture. The tests
 * cover Start Debug from the Debug Manager, source frames that cascade and reload, points of
 * interest and context stops that mark a line, per-panel suspension kept for the next window, and
 * actions enabled by the active panel. Most tests open a window with open and wait for its frames
 * with waitForFrames. Changes are made inside onEdt, so each one has finished on the event thread
 * before the assertions read it; activeLine gives the 1-based selected source line, or -1.
 */
package com.ibm.iseries.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.iseries.debug.event.ContextEvent;
import com.ibm.iseries.debug.event.SourceViewEvent;
import com.ibm.iseries.debug.manager.ContextManager;
import com.ibm.iseries.debug.manager.SourceViewManager;
import com.ibm.iseries.debug.panel.CallStackPanel;
import com.ibm.iseries.debug.source.SourceFrame;
import com.ibm.iseries.debug.util.DebugSource;
import com.ibm.iseries.debug.util.TabPanel;
import com.ibm.iseries.debugmanager.Fixture;

import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JMenu;
import javax.swing.JTable;

import org.junit.Test;


public class DebuggerTest extends DebuggerFixture
{
	@Test
	public void startDebugOpensTheWindowOnTheProgramAskedFor() throws Exception
	{
		// The test polls until Start Debug is enabled after adding the system, rather than using
		// it at once.
		Fixture.runLater(m_dbgMgr.getAction("addsys"));
		Fixture.answer("Add System", new String[] { "localhost", "tester" });
		new Fixture.Wait()
		{
			public boolean done()
			{
				return m_dbgMgr.getAction("strdbg2").isEnabled();
			}
		}.until("Start Debug enabled");
		Fixture.runLater(m_dbgMgr.getAction("strdbg2"));
		// Lowercase entries come back uppercased in the window title, with the host shown as
		// Localhost and the user as Tester.
		Fixture.answer("Start Debug", new String[] { "debuglib", "hello" });
		final Debugger[] debugger = new Debugger[1];
		new Fixture.Wait()
		{
			public boolean done()
			{
				// Keeps the last showing Debugger found; only one is expected.
				Window[] windows = Window.getWindows();
				for (int i = 0; i < windows.length; i++)
				{
					if (windows[i] instanceof Debugger && windows[i].isShowing())
						debugger[0] = (Debugger)windows[i];
				}
				return debugger[0] != null;
			}
		}.until("debugger window");
		assertEquals("Debug DEBUGLIB/HELLO *PGM on Localhost", debugger[0].getTitle());
		waitForFrames(debugger[0], 1);
		assertEquals("Tester", debugger[0].getUser());
		assertTrue(m_dbgMgr.getAction("strpasedbg").isEnabled());
	}

	@Test
	public void sourceViewsArriveInCascadedFramesWithTheStopLineMarked() throws Exception
	{
		final Debugger debugger = open("DEBUGLIB", "HELLO");
		waitForFrames(debugger, 1);
		DebugSource hello = debugger.getDesktop().getSource("DEBUGLIB/HELLO.RPGLE");
		assertEquals("DEBUGLIB/HELLO *PGM - HELLO.RPGLE", ((SourceFrame)hello).getTitle());
		assertEquals(16, lines(hello).getModel().getSize());
		assertEquals(1, activeLine(debugger, "DEBUGLIB/HELLO.RPGLE"));

		Fixture.runLater(debugger.getAction("addpgm"));
		Fixture.answer("Add Program", new String[] { "debuglib", "orders" });
		waitForFrames(debugger, 2);
		assertEquals("DEBUGLIB/ORDERS.SQLRPGLE", debugger.getDesktop().getActiveViewId());
		Rectangle first = ((SourceFrame)hello).getNormalBounds();
		Rectangle second = ((SourceFrame)debugger.getDesktop().getSource("DEBUGLIB/ORDERS.SQLRPGLE")).getNormalBounds();
		// Frames cascade in 20-pixel steps from 10,10 at a fixed 350 by 300 size.
		assertEquals(new Rectangle(10, 10, 350, 300), first);
		assertEquals(new Rectangle(30, 30, 350, 300), second);
		// The fifth menu; with two frames it holds five items, the two frame titles at positions 3
		// and 4, compared as sets since their order is not asserted.
		JMenu window = debugger.getJMenuBar().getMenu(4);
		assertEquals(5, window.getItemCount());
		assertEquals(new java.util.TreeSet(java.util.Arrays.asList(new String[] { "DEBUGLIB/HELLO *PGM - HELLO.RPGLE", "DEBUGLIB/ORDERS *PGM - ORDERS.SQLRPGLE" })),
			new java.util.TreeSet(java.util.Arrays.asList(new String[] { window.getItem(3).getText(), window.getItem(4).getText() })));

		onEdt(new Runnable()
		{
			public void run()
			{
				debugger.getAction("minall").run();
			}
		});
		assertTrue(((SourceFrame)hello).isIcon());
		onEdt(new Runnable()
		{
			public void run()
			{
				debugger.getAction("closeall").run();
			}
		});
		assertEquals(0, debugger.getDesktop().getSourceCount());
		// Closing all frames takes three items from the Window menu, leaving two.
		assertEquals(2, window.getItemCount());
	}

	@Test
	public void pointOfInterestSetBeforeAViewLoadsIsScrolledTo() throws Exception
	{
		final Debugger debugger = open("DEBUGLIB", "HELLO");
		waitForFrames(debugger, 1);
		onEdt(new Runnable()
		{
			public void run()
			{
				// The point of interest is set and the frame closed before the view is requested
				// again, so it has to be applied when the reloaded frame appears.
				debugger.getDesktop().setUserPointOfInterest("DEBUGLIB/HELLO.RPGLE", 9, true, null);
				debugger.getDesktop().closeSource("DEBUGLIB/HELLO.RPGLE");
				((SourceViewManager)debugger.getManager("srcmgr")).requestSourceViewContext("DEBUGLIB/HELLO.RPGLE", 9);
			}
		});
		waitForFrames(debugger, 1);
		assertEquals(9, activeLine(debugger, "DEBUGLIB/HELLO.RPGLE"));

		onEdt(new Runnable()
		{
			public void run()
			{
				// With the flag false and a search text, arrival is reported in the status bar as
				// the found text and its line.
				debugger.getDesktop().setUserPointOfInterest("DEBUGLIB/HELLO.RPGLE", 12, false, "total");
				debugger.getDesktop().closeSource("DEBUGLIB/HELLO.RPGLE");
				((SourceViewManager)debugger.getManager("srcmgr")).requestSourceViewContext("DEBUGLIB/HELLO.RPGLE", 12);
			}
		});
		waitForFrames(debugger, 1);
		assertEquals("Found \"total\" at line 12.", statusText(debugger));
	}


	@Test
	public void suspendedPanelStaysSuspendedInTheNextWindow() throws Exception
	{
		final Debugger debugger = open("DEBUGLIB", "HELLO");
		waitForFrames(debugger, 1);
		final TabPanel stack = debugger.getPanel(CallStackPanel.KEY);
		onEdt(new Runnable()
		{
			public void run()
			{
				debugger.setActivePanel(stack);
				debugger.getAction("suspend").run();
			}
		});
		assertTrue(stack.isSuspended());
		// A suspended call stack shows no rows.
		assertEquals(0, ((JTable)Fixture.find((java.awt.Container)stack.getComponent(), JTable.class)).getRowCount());
		close(debugger);

		// Suspension is remembered per panel: the next window's call stack starts suspended while
		// its console does not.
		Debugger next = open("DEBUGLIB", "HELLO");
		assertTrue(next.getPanel(CallStackPanel.KEY).isSuspended());
		assertFalse(next.getPanel("console").isSuspended());
	}

	@Test
	public void desktopCascadeWrapsAndReloadsOnlyLinesItDoesNotHold() throws Exception
	{
		// Built but never started, so frames come only from the events fired below.
		final Debugger debugger = new Debugger(m_dbgMgr, 0, "localhost", "tester", new PgmDescriptor("DEBUGLIB", "HELLO", 0));
		onEdt(new Runnable()
		{
			public void run()
			{
				Desktop desktop = (Desktop)debugger.getDesktop();
				// Four 350-by-300 frames at 20-pixel steps give V0 at 10, V1 at 30 and V2 at 50.
				// V3 would start at 70 and reach 420 by 370, past this 410-by-350 desktop, and is
				// expected back at 10.
				desktop.setSize(410, 350);
				SourceViewManager srcMgr = (SourceViewManager)debugger.getManager("srcmgr");
				for (int i = 0; i < 4; i++)
					srcMgr.fireSourceViewAvailable(new SourceViewEvent(srcMgr, "V" + i, false, 1, new String[] { "a", "b", "c" }));
				assertEquals(new Rectangle(10, 10, 350, 300), ((SourceFrame)desktop.getSource("V0")).getNormalBounds());
				assertEquals(new Rectangle(50, 50, 350, 300), ((SourceFrame)desktop.getSource("V2")).getNormalBounds());
				assertEquals(new Rectangle(10, 10, 350, 300), ((SourceFrame)desktop.getSource("V3")).getNormalBounds());

				srcMgr.fireSourceViewAvailable(new SourceViewEvent(srcMgr, "V0", false, 2, new String[] { "x", "y" }));
				assertEquals("a", lines(desktop.getSource("V0")).getModel().getElementAt(0));
				srcMgr.fireSourceViewAvailable(new SourceViewEvent(srcMgr, "V0", false, 3, new String[] { "x", "y" }));
				assertEquals(2, lines(desktop.getSource("V0")).getModel().getSize());
				assertTrue(desktop.getSource("V0").containsLineNum(4));
				assertFalse(desktop.getSource("V0").containsLineNum(2));
			}
		});
		debugger.close();
	}

	@Test
	public void contextStopMarksTheLineAndNoContextClearsTheMark() throws Exception
	{
		final Debugger debugger = open("DEBUGLIB", "HELLO");
		waitForFrames(debugger, 1);
		onEdt(new Runnable()
		{
			public void run()
			{
				((ContextManager)debugger.getManager("ctxtmgr")).clearContext();
				// Clearing the context removes the mark, leaving no selection.
				assertEquals(-1, activeLine(debugger, "DEBUGLIB/HELLO.RPGLE"));
				debugger.getDesktop().closeSource("DEBUGLIB/HELLO.RPGLE");
				// A point of interest pending for another view leaves the context view's scroll alone.
				debugger.getDesktop().setUserPointOfInterest("DEBUGLIB/ORDERS.SQLRPGLE", 5, true, null);
				((Desktop)debugger.getDesktop()).contextChanged(new ContextEvent(this, 2, "DEBUGLIB/HELLO.RPGLE", 4, "", -1));
			}
		});
		waitForFrames(debugger, 1);
		assertEquals(4, activeLine(debugger, "DEBUGLIB/HELLO.RPGLE"));
	}

	@Test
	public void panelActionsFollowWhatTheActivePanelCanDo() throws Exception
	{
		final Debugger debugger = open("DEBUGLIB", "HELLO");
		waitForFrames(debugger, 1);
		onEdt(new Runnable()
		{
			public void run()
			{
				// For the call stack the first three are enabled and find is not, which the i < 3
				// comparison expresses.
				String[] ids = { "copypanel", "columns", "suspend", "find" };
				debugger.setActivePanel(debugger.getPanel(CallStackPanel.KEY));
				for (int i = 0; i < ids.length; i++)
					assertEquals(ids[i], i < 3, debugger.getAction(ids[i]).isEnabled());
				debugger.setActivePanel(debugger.getPanel("console"));
				assertTrue(debugger.getAction("find").isEnabled());
				assertFalse(debugger.getAction("suspend").isEnabled());
				// With no active panel, copypanel is disabled.
				debugger.setActivePanel(null);
				assertFalse(debugger.getAction("copypanel").isEnabled());
			}
		});
	}
}
