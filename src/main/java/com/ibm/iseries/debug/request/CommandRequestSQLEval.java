package com.ibm.iseries.debug.request;

import com.ibm.iseries.debug.util.TokenParser;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An EVAL command evaluated through SQL, for views of SQL sources. The mask says how values are
 * shown.
 */
public class CommandRequestSQLEval extends CommandRequest
{
	public static final int ID = 14;

	protected int m_mask;

	public CommandRequestSQLEval(int mask, String viewId, int lineNum, String command)
	{
		super(viewId, lineNum, command);
		m_mask = mask;
	}

	/**
	 * True for a command whose first name is EVAL.
	 */
	public static boolean isSupportedSQLEvalCommand(String command)
	{
		TokenParser parser = new TokenParser();
		parser.setParseContent(command);
		try
		{
			TokenParser.Token token = parser.next();
			return token != null && token.type == TokenParser.Token.TT_NAME && token.value.equalsIgnoreCase("EVAL");
		}
		catch (java.text.ParseException e)
		{
			return false;
		}
	}

	public int getId()
	{
		return ID;
	}

	public void write(DataOutputStream out) throws IOException
	{
		out.writeInt(m_mask);
		super.write(out);
	}
}
