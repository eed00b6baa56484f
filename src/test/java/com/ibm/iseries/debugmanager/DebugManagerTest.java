/*
 * Starts a Host and a DebugManager through Fixture, then drives the manager's actions, dialogs and
 * systems table. It checks table cells, log text, the users the host holds and the saved settings.
 * setUp gives each test a fresh home and clears stored passwords; tearDown closes any live manager
 * and stops the host. Waits poll until a condition holds because actions are run later through
 * Fixture.runLater. Fixture.s_password is set to null before steps that expect a cancelled
 * sign-on.
 */
package com.ibm.iseries.debugmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.iseries.debug.event.LAFEvent;
import com.ibm.iseries.debug.listener.LAFListener;
import com.ibm.iseries.debug.manager.LAFManager;
import com.ibm.iseries.debug.util.CommLink;
import com.ibm.iseries.debug.util.PasswordSecurity;
import com.ibm.iseries.debug.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.Host;

public class DebugManagerTest
{
	private File m_home;
	private Host m_host;
	private DebugManager m_dbgMgr;

	@Before
	public void setUp() throws Exception
	{
		m_home = Fixture.newHome();
		Fixture.s_password = "secret";
		String[] users = { "Ann", "Bob", "Tester" };
		// Forgets any password stored for these users on Localhost, so no test starts with one
		// saved by an earlier test.
		for (int i = 0; i < users.length; i++)
			PasswordSecurity.instance().forget("Localhost", users[i]);
	}

	@After
	public void tearDown() throws Exception
	{
		// instanceValid skips closing when a test has already closed the manager.
		if (DebugManager.instanceValid())
			Fixture.close(DebugManager.instance());
		if (m_host != null)
			m_host.stop();
	}

	/**
	 * The host starts first so the manager can reach it once a system is added.
	 */
	private void start(String[] hostArgs, String[] args) throws Exception
	{
		m_host = Fixture.startHost(hostArgs);
		m_dbgMgr = Fixture.startManager(args);
	}

	private void runAction(String id)
	{
		Fixture.runLater(m_dbgMgr.getAction(id));
	}

	private void answer(String title, String[] texts) throws Exception
	{
		Fixture.answer(title, texts);
	}

	private void addSystem(String system, String user) throws Exception
	{
		runAction("addsys");
		answer("Add System", new String[] { system, user });
	}

	private Object cell(final int row, final int col) throws Exception
	{
		// The one-element holder carries the value out of the Runnable; invokeAndWait does the
		// read on the EDT and finishes before this method returns.
		final Object[] value = new Object[1];
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				value[0] = Fixture.table(m_dbgMgr).getValueAt(row, col);
			}
		});
		return value[0];
	}

	private String statusIcon(int row)
	{
		JTable table = Fixture.table(m_dbgMgr);
		// Column 3 is the status column; its renderer's icon description names the icon, such as
		// Ready, Failed or Disconnected.
		DefaultTableCellRenderer renderer = (DefaultTableCellRenderer)table.getCellRenderer(row, 3);
		return ((ImageIcon)renderer.getIcon()).getDescription();
	}

	private void waitForStatus(final int row, final String status) throws Exception
	{
		new Fixture.Wait()
		{
			public boolean done()
			{
				JTable table = Fixture.table(m_dbgMgr);
				// The row count is checked first so the poll never reads a row that has not been
				// added yet.
				return table.getRowCount() > row && status.equals(table.getValueAt(row, 3));
			}
		}.until("status " + status);
	}

	private void waitForLog(final String text) throws Exception
	{
		new Fixture.Wait()
		{
			public boolean done()
			{
				return Fixture.log(m_dbgMgr).getText().indexOf(text) >= 0;
			}
		}.until("log " + text);
	}

	private void waitForHostUsers(final String users) throws Exception
	{
		new Fixture.Wait()
		{
			public boolean done()
			{
				// Host users print as an upper-case list, for example "[ANN, BOB]", so the string
				// is compared whole.
				return m_host.getUsers().toString().equals(users);
			}
		}.until("host users " + users);
	}

	private void select(final int row) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				Fixture.table(m_dbgMgr).setRowSelectionInterval(row, row);
			}
		});
	}

	private Properties settings() throws Exception
	{
		Properties props = new Properties();
		// .idbg in the test home holds the manager's saved properties.
		FileInputStream in = new FileInputStream(new File(m_home, ".idbg"));
		props.load(in);
		in.close();
		return props;
	}

	/**
	 * The window position written before start is applied, -srcUnicode YES is taken as an option,
	 * and stray and -p are each reported as a bad argument on System.out.
	 */
	@Test
	public void startShowsTheSystemsTableWhereTheLastRunLeftIt() throws Exception
	{
		FileWriter out = new FileWriter(new File(m_home, ".idbg"));
		out.write("dbgmgrWindowLeft=40\ndbgmgrWindowTop=30\n");
		out.close();
		m_host = Fixture.startHost(new String[0]);
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is captured for the start only, and finally restores it even if start
		// fails.
		System.setOut(new PrintStream(printed, true));
		try
		{
			m_dbgMgr = Fixture.startManager(new String[] { "-srcUnicode", "YES", "stray", "-p" });
		}
		finally
		{
			System.setOut(stdout);
		}
		assertEquals("Bad argument:stray\nBad argument:-p\n", printed.toString());
		assertEquals("Debug Manager", m_dbgMgr.getTitle());
		JTable table = Fixture.table(m_dbgMgr);
		assertEquals("Debug System Users Status", table.getColumnName(0) + " " + table.getColumnName(1) + " " + table.getColumnName(2) + " " + table.getColumnName(3));
		assertEquals(new java.awt.Point(40, 30), m_dbgMgr.getLocation());
		assertTrue(m_dbgMgr.getJMenuBar().getMenuCount() == 4);
		// rmvsys is disabled while the table has no system to select.
		assertFalse(m_dbgMgr.getAction("rmvsys").isEnabled());
	}

	@Test
	public void addSystemConnectsAndRegistersTheUserWithTheHost() throws Exception
	{
		start(new String[0], new String[0]);
		addSystem("localhost", "tester");
		waitForStatus(0, "Ready");
		// The system and user names, typed in lower case, are shown with a leading capital.
		assertEquals("Localhost", cell(0, 1));
		assertEquals(Boolean.TRUE, cell(0, 0));
		assertEquals("Tester", cell(0, 2));
		assertEquals("Ready", statusIcon(0));
		waitForHostUsers("[TESTER]");
		waitForLog("Registered for debug: Tester");
		assertTrue(Fixture.log(m_dbgMgr).getText().indexOf("Connecting to system Localhost (127.0.0.1).") >= 0);
		assertTrue(Fixture.log(m_dbgMgr).getText().indexOf("Connected to system Localhost (127.0.0.1).") >= 0);
		// Both start-debug actions are enabled once a system is ready.
		assertTrue(m_dbgMgr.getAction("strdbg2").isEnabled());
		assertTrue(m_dbgMgr.getAction("strpasedbg").isEnabled());
	}

	@Test
	public void usersAreAddedToAndRemovedFromTheSelectedSystem() throws Exception
	{
		start(new String[0], new String[0]);
		addSystem("localhost", "ann");
		waitForHostUsers("[ANN]");
		runAction("addusr");
		answer("Add User", new String[] { "bob" });
		waitForHostUsers("[ANN, BOB]");
		assertEquals("Ann, Bob", cell(0, 2));

		runAction("rmvusr");
		final JDialog dialog = Fixture.dialog("Remove Users");
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				JList users = (JList)Fixture.find(dialog.getContentPane(), JList.class);
				// The remove dialog opens with every user selected; narrowing the selection to
				// index 1 removes only Bob.
				assertEquals(2, users.getSelectedIndices().length);
				users.setSelectedIndex(1);
				Fixture.button(dialog.getContentPane(), "OK").doClick();
			}
		});
		waitForHostUsers("[ANN]");
		waitForLog("Deregistered from debug: Bob");

		runAction("rmvusr");
		// This second removal takes Ann as well. With no users left, the debug box is cleared and
		// the status goes blank.
		answer("Remove Users", new String[0]);
		waitForHostUsers("[]");
		waitForStatus(0, "");
		assertEquals(Boolean.FALSE, cell(0, 0));
		assertEquals("", cell(0, 2));
	}

	@Test
	public void removeSystemsClosesTheLinksAndDeregistersTheUsers() throws Exception
	{
		start(new String[0], new String[0]);
		addSystem("localhost", "ann");
		waitForHostUsers("[ANN]");
		select(0);
		runAction("rmvsys");
		new Fixture.Wait()
		{
			public boolean done()
			{
				return Fixture.table(m_dbgMgr).getRowCount() == 0;
			}
		}.until("no rows");
		waitForHostUsers("[]");
		// With the last row gone, rmvsys is disabled again.
		assertFalse(m_dbgMgr.getAction("rmvsys").isEnabled());
	}

	@Test
	public void debugCheckBoxConnectsAndDisconnectsAndTheLogFollows() throws Exception
	{
		start(new String[0], new String[0]);
		addSystem("localhost", "ann");
		waitForStatus(0, "Ready");
		waitForHostUsers("[ANN]");
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// Setting column 0 through the table acts like clicking the debug check box.
				Fixture.table(m_dbgMgr).setValueAt(Boolean.FALSE, 0, 0);
			}
		});
		waitForStatus(0, "");
		assertEquals("Disconnected", statusIcon(0));
		waitForHostUsers("[]");
		// strdbg2 is disabled while the only system is disconnected.
		assertFalse(m_dbgMgr.getAction("strdbg2").isEnabled());

		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				Fixture.table(m_dbgMgr).setValueAt(Boolean.TRUE, 0, 0);
			}
		});
		waitForStatus(0, "Ready");
		waitForHostUsers("[ANN]");

		// Stopping the host drops the live connection; m_host is cleared so tearDown does not stop
		// the host again.
		m_host.stop();
		m_host = null;
		waitForLog("The connection to system Localhost was dropped.");
		waitForStatus(0, "Failed");
		assertEquals("Failed", statusIcon(0));
	}

	@Test
	public void stoppedDebugServiceIsStartedWithAHostCommand() throws Exception
	{
		// -stopped starts the host with its debug service down. The first connection fails and is
		// logged, then the manager starts the service with a host command, connects and registers
		// the user.
		start(new String[] { "-stopped" }, new String[0]);
		addSystem("localhost", "ann");
		waitForStatus(0, "Ready");
		assertTrue(m_host.isDebugStarted());
		String log = Fixture.log(m_dbgMgr).getText();
		assertTrue(log, log.indexOf("Communication error with system Localhost. The debug server may not be started.") >= 0);
		assertTrue(log, log.indexOf("Starting the debug server on system Localhost.") >= 0);
		waitForHostUsers("[ANN]");
	}

	@Test
	public void cancelledSignOnToStartTheServiceEndsTheAttempt() throws Exception
	{
		start(new String[] { "-stopped" }, new String[0]);
		Fixture.s_password = null;
		addSystem("localhost", "ann");
		waitForStatus(0, "Failed");
		// The pause gives any retry time to reach the log. The single "Connecting to" line (first
		// and last index equal) shows no retry was made, and the service was never started.
		Thread.sleep(1000);
		String log = Fixture.log(m_dbgMgr).getText();
		assertEquals(log, log.indexOf("Connecting to"), log.lastIndexOf("Connecting to"));
		assertFalse(m_host.isDebugStarted());
	}

	@Test
	public void closeSavesTheLayoutAndTheSystemsAndTheWatchReconnectsThem() throws Exception
	{
		start(new String[0], new String[0]);
		addSystem("localhost", "ann");
		waitForHostUsers("[ANN]");
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				m_dbgMgr.setLocation(70, 60);
			}
		});
		int apps = Util.getAppCount();
		Fixture.close(m_dbgMgr);
		assertFalse(DebugManager.instanceValid());
		assertFalse(m_dbgMgr.isDisplayable());
		// Closing lowers the registered app count by 2.
		assertEquals(apps - 2, Util.getAppCount());
		waitForHostUsers("[]");
		// Close writes the window position to .idbg and leaves the .idbgmgrcache and .idbgpase
		// files in the home.
		assertEquals("70", settings().getProperty("dbgmgrWindowLeft"));
		assertEquals("60", settings().getProperty("dbgmgrWindowTop"));
		assertTrue(new File(m_home, ".idbgmgrcache").exists());
		assertTrue(new File(m_home, ".idbgpase").exists());

		// A new manager reloads the saved system and user and connects again without any action.
		m_dbgMgr = Fixture.startManager(new String[0]);
		assertEquals("Localhost", cell(0, 1));
		assertEquals("Ann", cell(0, 2));
		waitForStatus(0, "Ready");
		waitForHostUsers("[ANN]");
	}

	@Test
	public void clearMessagesAndTheLookAndFeelChoice() throws Exception
	{
		start(new String[0], new String[0]);
		addSystem("localhost", "ann");
		waitForLog("Registered for debug: Ann");
		runAction("clrmsg");
		new Fixture.Wait()
		{
			public boolean done()
			{
				return Fixture.log(m_dbgMgr).getText().length() == 0;
			}
		}.until("empty log");

		final LAFEvent[] heard = new LAFEvent[1];
		LAFListener listener = new LAFListener()
		{
			public void lookAndFeelChanged(LAFEvent evt)
			{
				heard[0] = evt;
			}
		};
		LAFManager.instance().addListener(listener);
		try
		{
			SwingUtilities.invokeAndWait(new Runnable()
			{
				public void run()
				{
					// Item 2 of menu 3 is the look and feel submenu that holds the Nimbus item.
					JMenu lookAndFeel = (JMenu)m_dbgMgr.getJMenuBar().getMenu(3).getItem(2);
					Fixture.button(lookAndFeel.getPopupMenu(), "Nimbus").doClick();
				}
			});
			assertEquals("javax.swing.plaf.nimbus.NimbusLookAndFeel", UIManager.getLookAndFeel().getClass().getName());
			assertTrue(heard[0] != null);
			Fixture.close(m_dbgMgr);
			assertEquals("javax.swing.plaf.nimbus.NimbusLookAndFeel", settings().getProperty("lookAndFeel"));
		}
		finally
		{
			// The listener is removed and Metal set back so later tests neither run under Nimbus
			// nor notify this listener.
			LAFManager.instance().removeListener(listener);
			LAFManager.instance().setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel", false);
		}
	}

	@Test
	public void statusShowsPortNotMappedAndACancelledSignOn() throws Exception
	{
		start(new String[0], new String[0]);
		// Binding port 0 gets a free port. Closing it leaves the mapper port property pointing
		// where nothing listens, which the table shows as Port not mapped with the Failed icon.
		ServerSocket unused = new ServerSocket(0);
		System.setProperty(CommLink.MAPPER_PORT_PROPERTY, String.valueOf(unused.getLocalPort()));
		unused.close();
		addSystem("localhost", "ann");
		waitForStatus(0, "Port not mapped");
		assertEquals("Failed", statusIcon(0));

		System.setProperty(CommLink.MAPPER_PORT_PROPERTY, String.valueOf(m_host.getMapperPort()));
		Fixture.s_password = null;
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				Fixture.table(m_dbgMgr).setValueAt(Boolean.FALSE, 0, 0);
				// Unchecking and rechecking starts a new connection through the real mapper port.
				// With the password null, the sign-on is cancelled and the manager clears the box
				// itself.
				Fixture.table(m_dbgMgr).setValueAt(Boolean.TRUE, 0, 0);
			}
		});
		new Fixture.Wait()
		{
			public boolean done() throws Exception
			{
				return Boolean.FALSE.equals(Fixture.table(m_dbgMgr).getValueAt(0, 0));
			}
		}.until("debug cleared by the cancelled sign-on");
		assertEquals("", cell(0, 3));
		assertEquals("Disconnected", statusIcon(0));
		assertEquals("[]", m_host.getUsers().toString());
	}

	@Test
	public void systemsAndUsersStaySortedAndAreFoundByName() throws Exception
	{
		start(new String[0], new String[0]);
		Fixture.s_password = null;
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// System names match without regard to case and are stored with a capital first
				// letter and the rest in lower case, so the three alpha entries make one row. bob
				// and BOB likewise merge into Bob.
				m_dbgMgr.addUserToSystem("zeta.invalid", "cy", false);
				m_dbgMgr.addUserToSystem("ALPHA.invalid", "bob", false);
				m_dbgMgr.addUserToSystem("mid.invalid", "ann", false);
				m_dbgMgr.addUserToSystem("Alpha.INVALID", "ann", false);
				m_dbgMgr.addUserToSystem("alpha.invalid", "BOB", false);
			}
		});
		// Rows are sorted by system name.
		assertEquals("Alpha.invalid", cell(0, 1));
		assertEquals("Mid.invalid", cell(1, 1));
		assertEquals("Zeta.invalid", cell(2, 1));
		assertEquals("Ann, Bob", cell(0, 2));
		assertEquals(Arrays.asList(new String[] { "Ann", "Bob" }), Arrays.asList(m_dbgMgr.getUsers("Alpha.invalid")));
		// getUsers returns null for a system that is not in the table.
		assertEquals(null, m_dbgMgr.getUsers("Other"));
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// The unknown names Other and Nobody are passed over, and the known ones are still
				// removed.
				m_dbgMgr.removeSystems(new String[] { "Mid.invalid", "Other" });
				m_dbgMgr.removeUsersFromSystem("Alpha.invalid", new String[] { "Bob", "Nobody" });
			}
		});
		assertEquals(2, Fixture.table(m_dbgMgr).getRowCount());
		assertEquals("Zeta.invalid", cell(1, 1));
		assertEquals("Ann", cell(0, 2));
	}

	@Test
	public void portArgumentConnectsWithoutTheMapper() throws Exception
	{
		start(new String[0], new String[0]);
		Fixture.close(m_dbgMgr);
		// With the mapper port property set to 1, reaching Ready shows the connection uses the
		// -port value.
		System.setProperty(CommLink.MAPPER_PORT_PROPERTY, "1");
		m_dbgMgr = Fixture.startManager(new String[] { "-port", String.valueOf(m_host.getDebugPort()) });
		addSystem("localhost", "ann");
		waitForStatus(0, "Ready");
	}

	/**
	 * Each feature is checked just below and at its first supported version. For example, feature
	 * 8 fails at 5.20002 and passes at 5.20003, and feature 5 fails even at 9.9. Feature 14 is not
	 * supported by the manager at 7.30001, although the Debugger in the console tests reports it
	 * supported there.
	 */
	@Test
	public void isSupportedFollowsTheFeatureTable() throws Exception
	{
		DebugManager dbgMgr = new DebugManager();
		Util.deregisterApp();
		// Each row is feature, version and expected result; the feature is cast back to int, and 1
		// means supported.
		double[][] cases = {
			// feature, version, expected (1 = supported)
			{ 1, 5.20001, 0 }, { 1, 5.20002, 1 },
			{ 2, 5.10001, 0 }, { 3, 5.10002, 1 }, { 4, 5.20001, 0 }, { 2, 5.20002, 1 },
			{ 8, 5.20002, 0 }, { 8, 5.20003, 1 },
			{ 9, 5.30001, 0 }, { 9, 5.30002, 1 },
			{ 10, 7.1, 0 }, { 10, 7.10001, 1 },
			{ 12, 7.2, 0 }, { 12, 7.30001, 1 },
			{ 5, 9.9, 0 }, { 14, 7.30001, 0 },
		};
		for (int i = 0; i < cases.length; i++)
			assertEquals("feature " + cases[i][0] + " at " + cases[i][1], cases[i][2] == 1, dbgMgr.isSupported((int)cases[i][0], cases[i][1]));
	}
}
