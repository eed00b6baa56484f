package com.ibm.iseries.debug.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.iseries.debug.CallStackDescriptor;
import com.ibm.iseries.debug.Debugger;
import com.ibm.iseries.debug.DebuggerFixture;
import com.ibm.iseries.debug.util.Settings;
import com.ibm.iseries.debugmanager.Fixture;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class CallStackPanelTest extends DebuggerFixture
{
	protected static CallStackPanel stack(Debugger debugger)
	{
		return (CallStackPanel)debugger.getPanel(CallStackPanel.KEY);
	}

	protected static JTable table(Debugger debugger)
	{
		return (JTable)Fixture.find((Container)stack(debugger).getComponent(), JTable.class);
	}

	protected void waitForRows(final Debugger debugger, final int rows) throws Exception
	{
		new Fixture.Wait()
		{
			public boolean done()
			{
				return table(debugger).getRowCount() == rows;
			}
		}.until(rows + " call stack rows");
	}

	protected void focusTable(final Debugger debugger) throws Exception
	{
		onEdt(new Runnable()
		{
			public void run()
			{
				// Focus is requested and then polled, since requestFocusInWindow only asks for it.
				table(debugger).requestFocusInWindow();
			}
		});
		new Fixture.Wait()
		{
			public boolean done()
			{
				return table(debugger).hasFocus();
			}
		}.until("focus on the call stack");
	}

	/**
	 * A double click on the row, with the table focused as the first click leaves it.
	 */
	protected void doubleClick(final Debugger debugger, final int row) throws Exception
	{
		// The table has to hold focus already, as the first click of a real double click would
		// leave it; only the press with a click count of 2 is sent.
		focusTable(debugger);
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				JTable table = table(debugger);
				table.setRowSelectionInterval(row, row);
				Rectangle cell = table.getCellRect(row, 0, true);
				// Pressed 5 pixels inside the row's first cell with button 1 and a click count of
				// 2.
				table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, cell.x + 5, cell.y + 5, 2, false, MouseEvent.BUTTON1));
			}
		});
	}

	protected static String clipboard() throws Exception
	{
		// Reads the system clipboard as text, where the copy actions leave their result.
		return (String)Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
	}

	protected static CallStackDescriptor entry(String procedure, String module, int line, String viewId)
	{
		// The same line is passed twice, and program and library are always HELLO and DEBUGLIB.
		return new CallStackDescriptor(viewId, line, line, "DEBUGLIB", "HELLO", 0, module, procedure, null);
	}

	@Test
	public void stopFillsTheStackAndDoubleClickGoesToTheSource() throws Exception
	{
		final Debugger debugger = open("DEBUGLIB", "HELLO");
		waitForRows(debugger, 2);
		assertEquals("HELLO", table(debugger).getValueAt(0, 0));
		assertEquals("1", table(debugger).getValueAt(0, 2));
		assertEquals("DEBUGLIB", table(debugger).getValueAt(0, 5));
		assertEquals("", table(debugger).getValueAt(1, 2));
		onEdt(new Runnable()
		{
			public void run()
			{
				// Closed so the double click has to reopen the source.
				debugger.getDesktop().closeSource("DEBUGLIB/HELLO.RPGLE");
			}
		});
		doubleClick(debugger, 0);
		waitForFrames(debugger, 1);
		assertEquals(1, activeLine(debugger, "DEBUGLIB/HELLO.RPGLE"));

		// Row 1 is a call into a program not under debug: the status bar says so, addpgm is
		// enabled and gosrc is not.
		doubleClick(debugger, 1);
		new Fixture.Wait()
		{
			public boolean done()
			{
				return statusText(debugger).startsWith("The program of this call is not under debug.");
			}
		}.until("not under debug message");
		assertTrue(debugger.getAction("addpgm").isEnabled());
		assertTrue(!debugger.getAction("gosrc").isEnabled());
		onEdt(new Runnable()
		{
			public void run()
			{
				// Adding the program of that call opens QSYS/QCMD.CLLE as a second frame.
				debugger.getAction("addpgm").run();
			}
		});
		waitForFrames(debugger, 2);
		assertTrue(debugger.getDesktop().sourceExists("QSYS/QCMD.CLLE"));
	}

	@Test
	public void recursiveCallWarnsAndStillGoesToTheSource() throws Exception
	{
		final Debugger debugger = open("DEBUGLIB", "HELLO");
		waitForRows(debugger, 2);
		onEdt(new Runnable()
		{
			public void run()
			{
				// Rows 0 and 2 share procedure COUNT and module HELLO; row 1 differs in module.
				stack(debugger).setCallStack(new CallStackDescriptor[] {
					entry("COUNT", "HELLO", 10, "DEBUGLIB/HELLO.RPGLE"),
					entry("COUNT", "OTHER", 11, "DEBUGLIB/HELLO.RPGLE"),
					entry("COUNT", "HELLO", 12, "DEBUGLIB/HELLO.RPGLE") });
			}
		});
		doubleClick(debugger, 1);
		new Fixture.Wait()
		{
			public boolean done()
			{
				return activeLine(debugger, "DEBUGLIB/HELLO.RPGLE") == 11;
			}
		}.until("line 11 without a warning");
		doubleClick(debugger, 2);
		final JDialog warning = Fixture.dialog("Recursive Call");
		onEdt(new Runnable()
		{
			public void run()
			{
				Fixture.button(warning.getContentPane(), "OK").doClick();
			}
		});
		new Fixture.Wait()
		{
			public boolean done()
			{
				return activeLine(debugger, "DEBUGLIB/HELLO.RPGLE") == 12;
			}
		}.until("line 12 after the warning");
	}

	@Test
	public void columnsComeBackFromTheSettingsOrFallBackToAll() throws Exception
	{
		Settings config = m_dbgMgr.getUserConfig();
		Debugger debugger = open("DEBUGLIB", "HELLO");
		// With nothing saved, all six columns are shown in their natural order and none are left
		// available.
		assertEquals(Arrays.asList(new String[] { "Procedure", "Module", "Line", "Statement", "Program", "Library" }), stack(debugger).getCurrentColumns());
		assertEquals(0, stack(debugger).getAvailableColumns().size());
		close(debugger);

		// Three columns are declared but index 1 is missing, so the saved set is not used and all
		// six return.
		config.setInt("callStackCols", 3);
		config.setInt("callStackCol0", 5);
		config.remove("callStackCol1");
		debugger = open("DEBUGLIB", "HELLO");
		assertEquals(6, stack(debugger).getCurrentColumns().size());
		close(debugger);

		// Indexes 4 and 0 give Program then Procedure; the other four stay available in natural
		// order, and column 0's saved width of 140 is applied.
		config.setInt("callStackCols", 2);
		config.setInt("callStackCol0", 4);
		config.setInt("callStackCol1", 0);
		config.setInt("callStackCol0Width", 140);
		debugger = open("DEBUGLIB", "HELLO");
		assertEquals(Arrays.asList(new String[] { "Program", "Procedure" }), stack(debugger).getCurrentColumns());
		assertEquals(Arrays.asList(new String[] { "Module", "Line", "Statement", "Library" }), stack(debugger).getAvailableColumns());
		assertEquals(140, table(debugger).getColumnModel().getColumn(0).getPreferredWidth());
		final Debugger changed = debugger;
		onEdt(new Runnable()
		{
			public void run()
			{
				// Closing writes these three indexes and no fourth key, and the next window shows
				// exactly these.
				stack(changed).setCurrentColumns(new ArrayList(Arrays.asList(new String[] { "Library", "Line", "Module" })));
			}
		});
		close(debugger);
		assertEquals(-1, config.getInt("callStackCol3", -1));

		debugger = open("DEBUGLIB", "HELLO");
		assertEquals(Arrays.asList(new String[] { "Library", "Line", "Module" }), stack(debugger).getCurrentColumns());
	}

	@Test
	public void rightToLeftShowsTheFirstColumnAtTheRight() throws Exception
	{
		Settings config = m_dbgMgr.getUserConfig();
		config.setInt("callStackCols", 2);
		config.setInt("callStackCol0", 4);
		config.setInt("callStackCol1", 0);
		Locale locale = Locale.getDefault();
		// Restored in finally even if opening fails; the locale only has to hold while the window
		// is built.
		Locale.setDefault(new Locale("ar", "EG"));
		Debugger debugger;
		try
		{
			debugger = open("DEBUGLIB", "HELLO");
		}
		finally
		{
			Locale.setDefault(locale);
		}
		assertEquals(Arrays.asList(new String[] { "Program", "Procedure" }), stack(debugger).getCurrentColumns());
		// The table shows the columns mirrored, Procedure at index 0, while getCurrentColumns
		// keeps the logical order.
		assertEquals("Procedure", table(debugger).getColumnName(0));
		assertEquals("Program", table(debugger).getColumnName(1));
		close(debugger);
		// Closing writes back the logical order, 4 then 0, not the mirrored one.
		assertEquals(4, config.getInt("callStackCol0", -1));
		assertEquals(0, config.getInt("callStackCol1", -1));
	}

	@Test
	public void copyPanelAlignsTheColumnsAndCopyTakesTheCell() throws Exception
	{
		final Debugger debugger = open("DEBUGLIB", "HELLO");
		waitForRows(debugger, 2);
		onEdt(new Runnable()
		{
			public void run()
			{
				CallStackPanel stack = stack(debugger);
				stack.setCurrentColumns(new ArrayList(Arrays.asList(new String[] { "Procedure", "Line" })));
				// A line of 0 in the second entry prints as blank, as the expected text below
				// shows.
				stack.setCallStack(new CallStackDescriptor[] { entry("MAIN", "HELLO", 12, "V"), entry("SUBPROCEDURE", "HELLO", 0, "") });
				stack.copyPanel();
			}
		});
		// Each column is as wide as its longest text plus three: Procedure takes 12 for
		// SUBPROCEDURE plus 3, so 15, and Line takes 4 for its heading plus 3, so 7.
		assertEquals("Procedure      Line   \nMAIN           12     \nSUBPROCEDURE          \n", clipboard());
		onEdt(new Runnable()
		{
			public void run()
			{
				table(debugger).setRowSelectionInterval(1, 1);
				// copy puts the selected row's Procedure cell, SUBPROCEDURE, on the clipboard.
				stack(debugger).copy();
			}
		});
		assertEquals("SUBPROCEDURE", clipboard());
	}

	@Test
	public void suspendClearsTheStackAndResumeOrExposeAsksTheHostAgain() throws Exception
	{
		final Debugger debugger = open("DEBUGLIB", "HELLO");
		waitForRows(debugger, 2);
		onEdt(new Runnable()
		{
			public void run()
			{
				// Suspending empties the table at once; resuming fetches the stack again.
				stack(debugger).setSuspended(true);
			}
		});
		assertEquals(0, table(debugger).getRowCount());
		onEdt(new Runnable()
		{
			public void run()
			{
				stack(debugger).setSuspended(false);
			}
		});
		waitForRows(debugger, 2);

		onEdt(new Runnable()
		{
			public void run()
			{
				// With the console exposed, the call stack is not refreshed when ORDERS is added
				// and keeps its two rows until it is exposed.
				debugger.getPanel("console").expose();
				debugger.getActionGroup().setAddPgmContext("DEBUGLIB", "ORDERS", 0);
				debugger.getAction("addpgm").run();
			}
		});
		waitForFrames(debugger, 2);
		assertEquals(2, table(debugger).getRowCount());
		onEdt(new Runnable()
		{
			public void run()
			{
				// Exposing the stack asks the host again, and ORDERS now tops three rows.
				stack(debugger).expose();
			}
		});
		waitForRows(debugger, 3);
		assertEquals("ORDERS", table(debugger).getValueAt(0, 0));
	}

	@Test
	public void hidingTheActivePanelLeavesNoneActiveAndAddProgramEnabled() throws Exception
	{
		final Debugger debugger = open("DEBUGLIB", "HELLO");
		waitForRows(debugger, 2);
		onEdt(new Runnable()
		{
			public void run()
			{
				debugger.setActivePanel(stack(debugger));
				// Exposing another panel leaves no panel active, even though the stack was active.
				debugger.getPanel("console").expose();
				assertEquals(null, debugger.getActivePanel());
				debugger.setActivePanel(debugger.getPanel("console"));
				// addpgm stays enabled with the console active.
				assertTrue(debugger.getAction("addpgm").isEnabled());
			}
		});
	}

	@Test
	public void focusReachingTheActiveStackPreparesTheRowActions() throws Exception
	{
		final Debugger debugger = open("DEBUGLIB", "HELLO");
		waitForRows(debugger, 2);
		onEdt(new Runnable()
		{
			public void run()
			{
				debugger.setActivePanel(stack(debugger));
				table(debugger).setRowSelectionInterval(0, 0);
			}
		});
		// Focus reaching the table of the active stack, with a row selected, enables gosrc and
		// copy.
		focusTable(debugger);
		onEdt(new Runnable()
		{
			public void run()
			{
				assertTrue(debugger.getAction("gosrc").isEnabled());
				assertTrue(debugger.getAction("copy").isEnabled());
			}
		});
	}
}
