package com.ibm.iseries.debug.manager;

import com.ibm.iseries.debug.PgmDescriptor;
import com.ibm.iseries.debug.request.AddProgramRequest;
import com.ibm.iseries.debug.util.DebugContext;
import com.ibm.iseries.debug.util.DebugFile;

import java.io.IOException;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The programs under debug in a window and their source views. ChangeListeners hear of each program
 * added.
 */
public class PgmManager extends Manager
{
	protected DebugContext m_ctxt;
	protected Vector m_pgms = new Vector();
	protected HashMap m_views = new HashMap();

	public PgmManager(DebugContext ctxt)
	{
		m_ctxt = ctxt;
	}

	/**
	 * A program added again keeps its descriptor and has its views replaced.
	 */
	public void addProgram(PgmDescriptor pgm, View[] views)
	{
		PgmDescriptor known = findProgram(pgm.getPgmLibrary(), pgm.getPgmName(), pgm.getPgmType());
		if (known == null)
		{
			known = pgm;
			m_pgms.addElement(pgm);
		}
		for (int i = 0; i < views.length; i++)
		{
			views[i].m_pgm = known;
			m_views.put(views[i].m_viewId, views[i]);
		}
		Object[] listeners = getListeners();
		for (int i = 0; i < listeners.length; i++)
			((ChangeListener)listeners[i]).stateChanged(new ChangeEvent(known));
	}

	public PgmDescriptor findProgram(String library, String name, int type)
	{
		for (int i = 0; i < m_pgms.size(); i++)
		{
			PgmDescriptor pgm = (PgmDescriptor)m_pgms.elementAt(i);
			if (pgm.getPgmLibrary().equals(library) && pgm.getPgmName().equals(name) && pgm.getPgmType() == type)
				return pgm;
		}
		return null;
	}

	public PgmDescriptor[] getPrograms()
	{
		return (PgmDescriptor[])m_pgms.toArray(new PgmDescriptor[m_pgms.size()]);
	}

	public View getView(String viewId)
	{
		return (View)m_views.get(viewId);
	}

	/**
	 * The id of the program's view of that name; null when it has none.
	 */
	public String getViewId(PgmDescriptor pgm, String name)
	{
		Object[] views = m_views.values().toArray();
		for (int i = 0; i < views.length; i++)
		{
			View view = (View)views[i];
			if (view.m_pgm == pgm && view.m_name.equals(name))
				return view.m_viewId;
		}
		return null;
	}

	/**
	 * "MYLIB/HELLO *PGM - HELLO.RPGLE", the title of the view's frame.
	 */
	public String getCompletePath(String viewId)
	{
		View view = getView(viewId);
		if (view == null)
			return viewId;
		return PgmDescriptor.getPgmPath(view.m_pgm.getPgmLibrary(), view.m_pgm.getPgmName(), view.m_pgm.getPgmType()) + " - " + view.m_name;
	}

	public void removeAll()
	{
		m_pgms.removeAllElements();
		m_views.clear();
	}

	/**
	 * The programs: their count, then library, name and type of each.
	 */
	public void saveEnvironment(DebugFile file) throws IOException
	{
		file.writeInt(m_pgms.size());
		for (int i = 0; i < m_pgms.size(); i++)
		{
			PgmDescriptor pgm = (PgmDescriptor)m_pgms.elementAt(i);
			file.writeString(pgm.getPgmLibrary());
			file.writeString(pgm.getPgmName());
			file.writeInt(pgm.getPgmType());
		}
	}

	/**
	 * Reads the programs, with the library oldLib read as newLib, and puts those not under debug
	 * under debug on the host.
	 */
	public void openEnvironment(DebugFile file, String oldLib, String newLib) throws IOException
	{
		int count = file.readInt();
		for (int i = 0; i < count; i++)
		{
			String library = file.readString();
			String name = file.readString();
			int type = file.readInt();
			if (oldLib.length() > 0 && library.equals(oldLib))
				library = newLib;
			if (findProgram(library, name, type) == null)
				m_ctxt.sendRequest(new AddProgramRequest(new PgmDescriptor(library, name, type)));
		}
	}

	/**
	 * A source view of a program: its name, its source type and its line count.
	 */
	public static class View
	{
		protected String m_viewId;
		protected String m_name;
		protected String m_srcType;
		protected int m_lineCount;
		protected PgmDescriptor m_pgm;

		public View(String viewId, String name, String srcType, int lineCount, PgmDescriptor pgm)
		{
			m_viewId = viewId;
			m_name = name;
			m_srcType = srcType;
			m_lineCount = lineCount;
			m_pgm = pgm;
		}

		public String getName()
		{
			return m_name;
		}

		public PgmDescriptor getProgram()
		{
			return m_pgm;
		}

		public int getLineCount()
		{
			return m_lineCount;
		}

		/**
		 * A view of an SQL source (SQLRPGLE, SQLCBLLE, ...) is evaluated through SQL.
		 */
		public boolean isSQLRoot()
		{
			return m_srcType.toUpperCase().startsWith("SQL");
		}
	}
}
