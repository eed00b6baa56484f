/*
 * Drives the PDML form of ConfirmActions end to end: confirm runs on its own thread while the test
 * finds the Delete dialog, changes check marks and presses buttons on the Swing event thread, then
 * reads the names returned. Every row starts checked, OK returns the names still checked and
 * Cancel returns none. Further tests cover the handler's wait, the message area size, help
 * precedence and the calls meant only for the UI neutral form.
 */
package com.ibm.iSeries.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.as400.ui.framework.java.DataBean;
import com.ibm.as400.ui.framework.java.DynamicPanelManager;
import com.ibm.as400.ui.framework.java.ItemDescriptor;
import com.ibm.iseries.debugmanager.Fixture;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * ConfirmActions with the PDML panel, as a calling task uses it.
 */
public class ConfirmActionsPdmlTest
{
	/**
	 * confirm blocks until the panel closes, so it runs here while the test thread answers the
	 * dialog.
	 */
	protected static class Confirm extends Thread
	{
		protected ConfirmActions m_confirm;
		protected ItemDescriptor[] m_result;

		public Confirm(ConfirmActions confirm)
		{
			m_confirm = confirm;
			// Starting in the constructor means confirm is already running when the caller looks
			// for the dialog.
			start();
		}

		public void run()
		{
			m_result = m_confirm.confirm();
		}

		public String result() throws InterruptedException
		{
			// Waits at most 10 seconds; names are joined with single spaces, so two items read
			// "OBJ0 OBJ3" and none reads "".
			join(10000);
			StringBuffer names = new StringBuffer();
			for (int i = 0; i < m_result.length; i++)
				names.append(i > 0 ? " " : "").append(m_result[i].getName());
			return names.toString();
		}
	}

	/**
	 * Object i is named "OBJi" and titled "Object i", so a count of 4 gives OBJ0 to OBJ3.
	 */
	protected static ConfirmActions confirmActions(String message, int count)
	{
		ItemDescriptor[] objects = new ItemDescriptor[count];
		for (int i = 0; i < count; i++)
			objects[i] = new ItemDescriptor("OBJ" + i, "Object " + i);
		return new ConfirmActions("Delete", objects, message, (Frame)null);
	}

	/**
	 * Clicks the check mark of the row, as the user does: the row is selected, its check mark
	 * edited, and the box toggled.
	 */
	protected static void toggle(final JDialog dialog, final int row) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// The click goes to the table's editor component, cast as a check box, once the
				// row is selected.
				JTable table = (JTable)Fixture.find(dialog.getContentPane(), JTable.class);
				table.setRowSelectionInterval(row, row);
				((JCheckBox)table.getEditorComponent()).doClick();
			}
		});
	}

	protected static void press(final JDialog dialog, final String button) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				Fixture.button(dialog.getContentPane(), button).doClick();
			}
		});
	}

	@Test
	public void okReturnsTheCheckedNamesAndCancelNone() throws Exception
	{
		ConfirmActions confirm = confirmActions("Delete them?", 4);
		Confirm running = new Confirm(confirm);
		JDialog dialog = Fixture.dialog("Delete");
		JTable table = (JTable)Fixture.find(dialog.getContentPane(), JTable.class);
		// Column 0 holds an ItemDescriptor whose title is the check state; row 3 starts "true".
		assertEquals("true", ((ItemDescriptor)table.getValueAt(3, 0)).getTitle());
		assertEquals("Object 1", table.getValueAt(1, 1).toString());
		// Unchecking rows 1 and 2 leaves rows 0 and 3, so OK gives "OBJ0 OBJ3".
		toggle(dialog, 1);
		toggle(dialog, 2);
		press(dialog, "OK");
		assertEquals("OBJ0 OBJ3", running.result());

		// The same ConfirmActions is shown again; Cancel returns an empty array.
		running = new Confirm(confirm);
		press(Fixture.dialog("Delete"), "Cancel");
		assertEquals("", running.result());
	}

	@Test
	public void uncheckingEveryRowDisablesOk() throws Exception
	{
		Confirm running = new Confirm(confirmActions("Delete them?", 2));
		final JDialog dialog = Fixture.dialog("Delete");
		// The toggles wait until OK is first enabled, so they act on a ready panel.
		new Fixture.Wait()
		{
			public boolean done()
			{
				return Fixture.button(dialog.getContentPane(), "OK").isEnabled();
			}
		}.until("OK enabled");
		// With both rows unchecked OK is disabled; rechecking row 1 enables it again and OK
		// returns only OBJ1.
		toggle(dialog, 0);
		toggle(dialog, 1);
		assertFalse(Fixture.button(dialog.getContentPane(), "OK").isEnabled());
		toggle(dialog, 1);
		assertTrue(Fixture.button(dialog.getContentPane(), "OK").isEnabled());
		press(dialog, "OK");
		assertEquals("OBJ1", running.result());
	}

	@Test
	public void aPanelClosedBeforeTheCallerWaitsEndsTheWait() throws Exception
	{
		// The handler is built straight on a panel manager with no data beans and closed with
		// CANCEL before anyone waits.
		final ConfirmActionsPdmlHandler handler = new ConfirmActionsPdmlHandler(
			new DynamicPanelManager("com.ibm.iSeries.shared.ConfirmActionsPanel", "CONFIRM_ACTIONS", new DataBean[0], null, null));
		handler.actionPerformed(new ActionEvent(this, 0, "CANCEL"));
		Thread waiting = new Thread()
		{
			public void run()
			{
				handler.waitForPanelToClose();
			}
		};
		// Daemon, so a wait that never returns cannot keep the JVM alive; the assert then fails
		// after 5 seconds.
		waiting.setDaemon(true);
		waiting.start();
		waiting.join(5000);
		assertFalse(waiting.isAlive());
	}

	@Test
	public void longMessagesGetTheLongPanel() throws Exception
	{
		// A short message gets a message area of 3 rows; the 150-character message below gets 10.
		Confirm running = new Confirm(confirmActions("Four short lines of text.", 1));
		JDialog dialog = Fixture.dialog("Delete");
		assertEquals(3, message(dialog.getContentPane()).getRows());
		press(dialog, "Cancel");
		running.result();

		// 30 characters repeated five times make the 150-character text.
		String words = "word word word word word word ";
		running = new Confirm(confirmActions(words + words + words + words + words, 1));
		dialog = Fixture.dialog("Delete");
		assertEquals(10, message(dialog.getContentPane()).getRows());
		press(dialog, "Cancel");
		running.result();
	}

	/**
	 * The message area: the text area of more than one row (the object list label has one).
	 */
	protected static JTextArea message(java.awt.Container container)
	{
		// Searches depth first; the second call on a matching child returns the area the first
		// call found.
		java.awt.Component[] children = container.getComponents();
		for (int i = 0; i < children.length; i++)
		{
			// More than one row tells the message area apart from the one-row object list label.
			if (children[i] instanceof JTextArea && ((JTextArea)children[i]).getRows() > 1)
				return (JTextArea)children[i];
			if (children[i] instanceof java.awt.Container && message((java.awt.Container)children[i]) != null)
				return message((java.awt.Container)children[i]);
		}
		return null;
	}

	@Test
	public void emptyListReturnsAtOnceAndHelpFollowsItsPrecedence() throws Exception
	{
		// With zero objects or a null array, confirm returns an empty array at once, on the test
		// thread, without a panel to answer.
		assertEquals(0, confirmActions("m", 0).confirm().length);
		assertEquals(0, new ConfirmActions("T", null, "m", (Frame)null).confirm().length);

		ItemDescriptor[] one = { new ItemDescriptor("A", "A") };
		// The three constructors take help in different orders: help set with id, help id with
		// contributor, and help path; each yields its own help text.
		assertEquals("Help: set id", help(new ConfirmActions("Delete", "Files:", one, "m", "id", "set", (Frame)null)));
		assertEquals("Help: helpid contributor", help(new ConfirmActions("Delete", "helpid", "contributor", "Files:", one, "m", (Frame)null)));
		assertEquals("Help: path", help(new ConfirmActions("Delete", "Files:", one, "m", "path", (Frame)null)));

		// With no help given, the Help button ends up disabled.
		Confirm running = new Confirm(confirmActions("m", 1));
		final JDialog dialog = Fixture.dialog("Delete");
		new Fixture.Wait()
		{
			public boolean done()
			{
				return !Fixture.button(dialog.getContentPane(), "Help").isEnabled();
			}
		}.until("help disabled");
		press(dialog, "Cancel");
		running.result();
	}

	protected String help(ConfirmActions confirm) throws Exception
	{
		// Presses Help, keeps the text Fixture.message gives, then cancels and waits for confirm
		// to end.
		Confirm running = new Confirm(confirm);
		JDialog dialog = Fixture.dialog("Delete");
		press(dialog, "Help");
		String text = Fixture.message();
		press(dialog, "Cancel");
		running.result();
		return text;
	}

	@Test
	public void uiNeutralOnlyCallsThrow() throws Exception
	{
		// The PDML form rejects each UI neutral only call with UnsupportedOperationException
		// naming the other ItemDescriptor class.
		ConfirmActions confirm = confirmActions("m", 1);
		String expected = "This method is possible only when com.ibm.ui.framework.ItemDescriptor objects are specified on the ConfirmActions constructor.";
		try
		{
			confirm.setButtonText(ConfirmActions.OkButtonID, "Go");
			fail();
		}
		catch (UnsupportedOperationException e)
		{
			assertEquals(expected, e.getMessage());
		}
		try
		{
			confirm.confirm(null);
			fail();
		}
		catch (UnsupportedOperationException e)
		{
			assertEquals(expected, e.getMessage());
		}
		try
		{
			confirm.setCheckboxOption(true, "x", null);
			fail();
		}
		catch (UnsupportedOperationException e)
		{
			assertEquals(expected, e.getMessage());
		}
	}
}
