package com.ibm.iseries.debug.util;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A request to the host: CommLink sends it as one frame, its id followed by the fields it writes.
 */
public abstract class Request
{
	public abstract int getId();

	public abstract void write(DataOutputStream out) throws IOException;

	/**
	 * Drops what the request holds once it is sent.
	 */
	public void cleanUp()
	{
	}
}
