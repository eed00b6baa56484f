/*
 * Drives the UI neutral form of ConfirmActions: confirm(null) runs on its own thread while the
 * test selects table rows and presses buttons on the Swing event thread. Here rows start selected
 * rather than checked, OK returns the names of the selected rows, and OK with no selection shows
 * an error and keeps the panel open. Other tests cover the check box option, the save exit,
 * argument errors, padded button texts, help precedence and the Italian texts.
 */
package com.ibm.iSeries.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.ccp.LocaleContext;
import com.ibm.iseries.debugmanager.Fixture;
import com.ibm.ui.framework.ColumnDescriptor;
import com.ibm.ui.framework.ItemDescriptor;
import com.ibm.ui.framework.UserTaskManager;

import java.awt.Container;
import java.util.Locale;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * ConfirmActions with the UI neutral panel, as a calling task uses it.
 */
public class ConfirmActionsTest
{
	/**
	 * Runs confirm on a thread of its own, as a task does, so the test can answer the dialog.
	 */
	protected static class Confirm extends Thread
	{
		protected ConfirmActions m_confirm;
		protected Object m_result;

		public Confirm(ConfirmActions confirm)
		{
			m_confirm = confirm;
			start();
		}

		public void run()
		{
			// The UI neutral entry point; the null argument is passed as is.
			m_result = m_confirm.confirm(null);
		}

		public String result() throws InterruptedException
		{
			join(10000);
			// Cast because confirm(null) returns an Object; the names join with single spaces.
			ItemDescriptor[] items = (ItemDescriptor[])m_result;
			StringBuffer names = new StringBuffer();
			for (int i = 0; i < items.length; i++)
				names.append(i > 0 ? " " : "").append(items[i].getName());
			return names.toString();
		}
	}

	protected static ItemDescriptor[][] columns()
	{
		// Two columns of three items: the first names A, B and C, the second gives their titles
		// Alpha, Beta and Gamma.
		return new ItemDescriptor[][] {
			{ new ItemDescriptor("A", "A", null), new ItemDescriptor("B", "B", null), new ItemDescriptor("C", "C", null) },
			{ new ItemDescriptor("A.T", "Alpha", null), new ItemDescriptor("B.T", "Beta", null), new ItemDescriptor("C.T", "Gamma", null) } };
	}

	protected static ColumnDescriptor[] headings()
	{
		// One heading per column, numbered 0 and 1; their count must match the number of columns.
		return new ColumnDescriptor[] { new ColumnDescriptor("Name", "Name", false, 0), new ColumnDescriptor("Text", "Text", false, 1) };
	}

	/**
	 * A null context is accepted; several tests pass one.
	 */
	protected static ConfirmActions confirmActions(LocaleContext context)
	{
		return new ConfirmActions(context, "Delete", null, headings(), columns(), "Delete them?");
	}

	protected static void onEdt(Runnable runnable) throws Exception
	{
		SwingUtilities.invokeAndWait(runnable);
	}

	protected static void press(final JDialog dialog, final String button) throws Exception
	{
		onEdt(new Runnable()
		{
			public void run()
			{
				Fixture.button(dialog.getContentPane(), button).doClick();
			}
		});
	}

	protected static void select(final JDialog dialog, final int[] rows) throws Exception
	{
		onEdt(new Runnable()
		{
			public void run()
			{
				JTable table = (JTable)Fixture.find(dialog.getContentPane(), JTable.class);
				// Cleared first, so the given rows become the whole selection; an empty array
				// leaves none.
				table.clearSelection();
				for (int i = 0; i < rows.length; i++)
					table.addRowSelectionInterval(rows[i], rows[i]);
			}
		});
	}

	@Test
	public void okReturnsTheSelectedRowsNamesAndCancelNone() throws Exception
	{
		ConfirmActions confirm = confirmActions(new LocaleContext(Locale.ENGLISH));
		// The check box option starts unchecked; the click below checks it.
		confirm.setCheckboxOption(false, "Journals too", "Their journals go as well.");
		Confirm running = new Confirm(confirm);
		final JDialog dialog = Fixture.dialog("Delete");
		JTable table = (JTable)Fixture.find(dialog.getContentPane(), JTable.class);
		// All three rows start selected, column 1 shows the titles and the label reads its default
		// text.
		assertEquals(3, table.getSelectedRowCount());
		assertEquals("Alpha", table.getValueAt(0, 1).toString());
		assertEquals("Objects to process:", ((javax.swing.JLabel)Fixture.find(dialog.getContentPane(), javax.swing.JLabel.class)).getText());
		// Rows 0 and 2 give "A C".
		select(dialog, new int[] { 0, 2 });
		onEdt(new Runnable()
		{
			public void run()
			{
				Fixture.button(dialog.getContentPane(), "Journals too").doClick();
			}
		});
		press(dialog, "OK");
		assertEquals("A C", running.result());
		assertTrue(confirm.isCheckboxOptionChecked());
		// OK also disposes of the dialog.
		assertFalse(dialog.isDisplayable());

		// The same ConfirmActions is shown again; Cancel returns nothing.
		running = new Confirm(confirm);
		press(Fixture.dialog("Delete"), "Cancel");
		assertEquals("", running.result());
	}

	@Test
	public void okWithNothingSelectedShowsTheErrorAndKeepsThePanel() throws Exception
	{
		Confirm running = new Confirm(confirmActions(new LocaleContext(Locale.ENGLISH)));
		JDialog dialog = Fixture.dialog("Delete");
		select(dialog, new int[0]);
		final JDialog shown = dialog;
		// invokeLater lets the test thread go on to read the error message while the click is
		// still being handled.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				Fixture.button(shown.getContentPane(), "OK").doClick();
			}
		});
		assertEquals("No list items are selected.  Press the Cancel button to close the panel, or first select list items and then press the OK button.", Fixture.message());
		// The panel stays open after the error, and a new selection of row 1 is then accepted.
		assertTrue(dialog.isShowing());
		select(dialog, new int[] { 1 });
		press(dialog, "OK");
		assertEquals("B", running.result());
	}

	@Test
	public void saveExitSeesTheConfirmedObjects() throws Exception
	{
		ConfirmActions confirm = confirmActions(null);
		final String[] seen = new String[1];
		// The exit runs on OK with the ConfirmActions and a task manager: it sees the two
		// confirmed objects and a manager that reports itself invoked.
		confirm.registerConfirmActionsSaveExit(new ConfirmActionsSaveExit()
		{
			public void confirmActionsSaveExit(ConfirmActions confirmActions, UserTaskManager utm)
			{
				seen[0] = confirmActions.getConfirmedObjects().length + " " + utm.isInvoked();
			}
		});
		Confirm running = new Confirm(confirm);
		JDialog dialog = Fixture.dialog("Delete");
		select(dialog, new int[] { 1, 2 });
		press(dialog, "OK");
		assertEquals("B C", running.result());
		assertEquals("2 true", seen[0]);
	}

	@Test
	public void argumentErrorsThrowWithTheBundlesMessage() throws Exception
	{
		try
		{
			// One heading for two columns is refused, with both counts in the message.
			new ConfirmActions("T", null, new ColumnDescriptor[] { headings()[0] }, columns(), "m");
			fail();
		}
		catch (IllegalArgumentException e)
		{
			assertEquals("1 headings and 2 columns specified.  The number of headings must match the number of columns.", e.getMessage());
		}
		ItemDescriptor[][] uneven = columns();
		// Column 2 is cut to one item; the message numbers columns from 1.
		uneven[1] = new ItemDescriptor[] { uneven[1][0] };
		try
		{
			new ConfirmActions("T", null, headings(), uneven, "m");
			fail();
		}
		catch (IllegalArgumentException e)
		{
			assertEquals("Column 1 has 3 items and column 2 has 1 items.  Each column must have the same number of items.", e.getMessage());
		}
		ConfirmActions confirm = confirmActions(null);
		try
		{
			// 4 is not a button id; below, an empty text is refused just as null is.
			confirm.setButtonText(4, "Go");
			fail();
		}
		catch (IllegalArgumentException e)
		{
			assertEquals("Button identifier 4 is not valid.", e.getMessage());
		}
		try
		{
			confirm.setButtonText(ConfirmActions.OkButtonID, "");
			fail();
		}
		catch (IllegalArgumentException e)
		{
			assertEquals("A null or empty string is not allowed for the button text.", e.getMessage());
		}
		try
		{
			// A null title for the check box option is refused.
			confirm.setCheckboxOption(true, null, "d");
			fail();
		}
		catch (IllegalArgumentException e)
		{
			assertEquals("A null or empty string is not allowed for the check box title text.", e.getMessage());
		}
		try
		{
			// The no-argument confirm belongs to the PDML form and is refused here, naming the
			// as400 ItemDescriptor class.
			confirm.confirm();
			fail();
		}
		catch (UnsupportedOperationException e)
		{
			assertEquals("This method is possible only when com.ibm.as400.ui.framework.java.ItemDescriptor objects are specified on the ConfirmActions constructor.", e.getMessage());
		}
	}

	@Test
	public void customButtonTextsArePaddedAndHelpFollowsItsPrecedence() throws Exception
	{
		ConfirmActions confirm = confirmActions(null);
		// Button texts are padded: "Go" is shown with ten spaces on each side, "Leave it as it is"
		// with two.
		confirm.setButtonText(ConfirmActions.OkButtonID, "Go");
		confirm.setButtonText(ConfirmActions.CancelButtonID, "Leave it as it is");
		confirm.setHelpPath("help path");
		confirm.setHelpID("id");
		confirm.setHelpSet("set");
		// Eclipse help wins over the others; with a null plugin the help set and id are used, and
		// with a null id the help path.
		confirm.setEclipseHelp("plugin", "topic");
		assertEquals("Help: plugin topic", help(confirm, "          Go          "));
		confirm.setEclipseHelp(null, "topic");
		assertEquals("Help: set id", help(confirm, "          Go          "));
		confirm.setHelpID(null);
		assertEquals("Help: help path", help(confirm, "          Go          "));
		// The Cancel button is found by its padded text.
		Confirm cancelled = new Confirm(confirm);
		press(Fixture.dialog("Delete"), "  Leave it as it is  ");
		assertEquals("", cancelled.result());

		// With no help set, the Help button ends up disabled.
		Confirm running = new Confirm(confirmActions(null));
		final JDialog dialog = Fixture.dialog("Delete");
		new Fixture.Wait()
		{
			public boolean done()
			{
				return !Fixture.button(dialog.getContentPane(), "Help").isEnabled();
			}
		}.until("help disabled");
		press(dialog, "Cancel");
		assertEquals("", running.result());
	}

	/**
	 * Presses Help on the panel and gives the text of the help window; the panel is then left
	 * with the OK button of the given text.
	 */
	protected String help(ConfirmActions confirm, String okText) throws Exception
	{
		Confirm running = new Confirm(confirm);
		JDialog dialog = Fixture.dialog("Delete");
		press(dialog, "Help");
		String text = Fixture.message();
		press(dialog, okText);
		running.result();
		return text;
	}

	@Test
	public void italianUserSeesTheItalianTexts() throws Exception
	{
		// A null title with an Italian context gives the title "Conferma azioni" and a Cancel
		// button reading "Annulla"; the items here are a one-dimensional array.
		ConfirmActions confirm = new ConfirmActions(new LocaleContext(Locale.ITALIAN), null, null, new ItemDescriptor[] { new ItemDescriptor("A", "A", null) }, "m");
		Confirm running = new Confirm(confirm);
		JDialog dialog = Fixture.dialog("Conferma azioni");
		assertTrue(Fixture.button(dialog.getContentPane(), "Annulla") != null);
		assertTrue(Fixture.find((Container)dialog.getContentPane(), JTable.class) != null);
		press(dialog, "Annulla");
		assertEquals("", running.result());
	}
}
