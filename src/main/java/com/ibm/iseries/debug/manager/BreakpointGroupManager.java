package com.ibm.iseries.debug.manager;

import com.ibm.iseries.debug.PgmDescriptor;
import com.ibm.iseries.debug.util.DebugContext;
import com.ibm.iseries.debug.util.DebugFile;

import java.io.IOException;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Breakpoint groups of a program environment: the breakpoints of each program, by view name and
 * line. A group read from a file is set on the host once its program is under debug.
 */
public class BreakpointGroupManager extends Manager implements ChangeListener
{
	protected DebugContext m_ctxt;
	/**
	 * Groups read from a file whose program is not yet under debug.
	 */
	protected Vector m_pending = new Vector();

	public BreakpointGroupManager(DebugContext ctxt)
	{
		m_ctxt = ctxt;
	}

	public void clear()
	{
		m_pending.removeAllElements();
	}

	/**
	 * The groups: their count, then for each its program (library, name, type) and its
	 * breakpoints (count, then view name and line of each).
	 */
	public void saveEnvironment(DebugFile file) throws IOException
	{
		PgmManager pgmMgr = (PgmManager)m_ctxt.getManager("pgmmgr");
		BreakpointManager.Breakpoint[] bkpts = ((BreakpointManager)m_ctxt.getManager("brkmgr")).getBreakpoints();
		PgmDescriptor[] pgms = pgmMgr.getPrograms();
		file.writeInt(pgms.length);
		for (int p = 0; p < pgms.length; p++)
		{
			Vector group = new Vector();
			for (int b = 0; b < bkpts.length; b++)
			{
				PgmManager.View view = pgmMgr.getView(bkpts[b].m_viewId);
				if (view != null && view.getProgram() == pgms[p])
					group.addElement(bkpts[b]);
			}
			file.writeString(pgms[p].getPgmLibrary());
			file.writeString(pgms[p].getPgmName());
			file.writeInt(pgms[p].getPgmType());
			file.writeInt(group.size());
			for (int b = 0; b < group.size(); b++)
			{
				BreakpointManager.Breakpoint bkpt = (BreakpointManager.Breakpoint)group.elementAt(b);
				file.writeString(pgmMgr.getView(bkpt.m_viewId).getName());
				file.writeInt(bkpt.m_lineNum);
			}
		}
	}

	/**
	 * Reads the groups, with the library oldLib read as newLib, and sets the breakpoints of the
	 * programs under debug; the others wait for their program.
	 */
	public void openEnvironment(DebugFile file, String oldLib, String newLib) throws IOException
	{
		int count = file.readInt();
		for (int p = 0; p < count; p++)
		{
			String library = file.readString();
			if (oldLib.length() > 0 && library.equals(oldLib))
				library = newLib;
			Group group = new Group(new PgmDescriptor(library, file.readString(), file.readInt()));
			int bkpts = file.readInt();
			for (int b = 0; b < bkpts; b++)
			{
				group.m_viewNames.addElement(file.readString());
				group.m_lineNums.addElement(new Integer(file.readInt()));
			}
			m_pending.addElement(group);
		}
		PgmDescriptor[] pgms = ((PgmManager)m_ctxt.getManager("pgmmgr")).getPrograms();
		for (int p = 0; p < pgms.length; p++)
			setPending(pgms[p]);
	}

	/**
	 * A program came under debug.
	 */
	public void stateChanged(ChangeEvent e)
	{
		setPending((PgmDescriptor)e.getSource());
	}

	protected void setPending(PgmDescriptor pgm)
	{
		PgmManager pgmMgr = (PgmManager)m_ctxt.getManager("pgmmgr");
		BreakpointManager bkptMgr = (BreakpointManager)m_ctxt.getManager("brkmgr");
		Object[] groups = m_pending.toArray();
		for (int g = 0; g < groups.length; g++)
		{
			Group group = (Group)groups[g];
			if (!group.m_pgm.getPgmLibrary().equals(pgm.getPgmLibrary()) || !group.m_pgm.getPgmName().equals(pgm.getPgmName()) || group.m_pgm.getPgmType() != pgm.getPgmType())
				continue;
			m_pending.removeElement(group);
			for (int b = 0; b < group.m_viewNames.size(); b++)
			{
				String viewId = pgmMgr.getViewId(pgm, (String)group.m_viewNames.elementAt(b));
				if (viewId != null)
					bkptMgr.addBreakpoint(viewId, ((Integer)group.m_lineNums.elementAt(b)).intValue());
			}
		}
	}

	protected static class Group
	{
		protected PgmDescriptor m_pgm;
		protected Vector m_viewNames = new Vector();
		protected Vector m_lineNums = new Vector();

		protected Group(PgmDescriptor pgm)
		{
			m_pgm = pgm;
		}
	}
}
