package com.ibm.iseries.debugmanager.request;

/**
 * Deregisters users from the host's debug service. The host answers with a message.
 */
public class DeregisterUsersRequest extends UsersRequest {
	public static final int ID = 3;

	public DeregisterUsersRequest(String[] users) {
		super(users);
	}

	public int getId() {
		return ID;
	}
}
