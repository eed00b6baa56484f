/*
 * Holds a program's library, name and numeric type, and builds the path text the debugger displays
 * for a program.
 */
package com.ibm.iseries.debug;

import com.ibm.iseries.debug.util.MRI;

/**
 * A program under debug: its library, name and type (0 *PGM, 1 *SRVPGM).
 */
public class PgmDescriptor
{
	protected String m_library;
	protected String m_name;
	protected int m_type;

	public PgmDescriptor(String library, String name, int type)
	{
		m_library = library;
		m_name = name;
		m_type = type;
	}

	public String getPgmLibrary()
	{
		return m_library;
	}

	public String getPgmName()
	{
		return m_name;
	}

	public int getPgmType()
	{
		return m_type;
	}

	/**
	 * "MYLIB/HELLO *PGM".
	 */
	public static String getPgmPath(String library, String name, int type)
	{
		// Type 1 selects the service-program label; any other value, not only 0, gets the program
		// label.
		return library + "/" + name + " " + MRI.get(type == 1 ? "DBG_PGM_TYPE_SRVPGM" : "DBG_PGM_TYPE_PGM");
	}
}
