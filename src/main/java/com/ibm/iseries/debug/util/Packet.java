package com.ibm.iseries.debug.util;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A packet from the host. It reads its fields on the link's thread and applies itself when run on
 * the event thread.
 */
public abstract class Packet implements Runnable
{
	public abstract void read(DataInputStream in) throws IOException;
}
