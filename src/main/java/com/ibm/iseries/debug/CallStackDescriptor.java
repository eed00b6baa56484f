package com.ibm.iseries.debug;

/**
 * One entry of the call stack of the stopped program: its program, and where in it. A program not
 * under debug has an empty view id and line 0; an entry without an address gives null.
 */
public class CallStackDescriptor extends PgmDescriptor
{
	protected String m_viewId;
	protected int m_lineNum;
	protected int m_statement;
	protected String m_module;
	protected String m_procedure;
	protected String m_address;

	public CallStackDescriptor(String viewId, int lineNum, int statement, String library, String name, int type, String module, String procedure, String address)
	{
		super(library, name, type);
		m_viewId = viewId;
		m_lineNum = lineNum;
		m_statement = statement;
		m_module = module;
		m_procedure = procedure;
		m_address = address;
	}

	public String getViewId()
	{
		return m_viewId;
	}

	public int getLineNum()
	{
		return m_lineNum;
	}

	public int getStatement()
	{
		return m_statement;
	}

	public String getModuleName()
	{
		return m_module;
	}

	public String getProcedure()
	{
		return m_procedure;
	}

	public String getAddress()
	{
		return m_address;
	}
}
