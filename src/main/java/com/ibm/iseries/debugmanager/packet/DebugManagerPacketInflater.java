package com.ibm.iseries.debugmanager.packet;

import com.ibm.iseries.debug.util.PacketInflater;

/**
 * The packets the host sends to the Debug Manager.
 */
public class DebugManagerPacketInflater extends PacketInflater {
	public DebugManagerPacketInflater() {
		register(MessagePacket.ID, MessagePacket.class);
	}
}
