package com.ibm.iseries.debug.request;

import com.ibm.iseries.debug.PgmDescriptor;
import com.ibm.iseries.debug.util.Request;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Puts a program under debug. The host answers with the program's views, then reports where it
 * stopped.
 */
public class AddProgramRequest extends Request
{
	public static final int ID = 10;

	protected PgmDescriptor m_pgm;

	public AddProgramRequest(PgmDescriptor pgm)
	{
		m_pgm = pgm;
	}

	public int getId()
	{
		return ID;
	}

	public void write(DataOutputStream out) throws IOException
	{
		out.writeUTF(m_pgm.getPgmLibrary());
		out.writeUTF(m_pgm.getPgmName());
		out.writeInt(m_pgm.getPgmType());
	}
}
