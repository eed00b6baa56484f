package com.ibm.iseries.debugmanager.packet;

import com.ibm.iseries.debug.util.Packet;
import com.ibm.iseries.debugmanager.DebugManager;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A message text from the host, such as its answer to registering users: logged in the Debug
 * Manager's messages.
 */
public class MessagePacket extends Packet {
	public static final int ID = 2;

	private String m_text;

	public void read(DataInputStream in) throws IOException {
		m_text = in.readUTF();
	}

	public void run() {
		if (DebugManager.instanceValid()) {
			DebugManager.instance().logMsg(m_text);
		}
	}
}
