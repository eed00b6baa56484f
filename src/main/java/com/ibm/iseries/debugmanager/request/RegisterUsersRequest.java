package com.ibm.iseries.debugmanager.request;

/**
 * Registers users with the host's debug service, so their jobs may be debugged from this
 * workstation. The host answers with a message.
 */
public class RegisterUsersRequest extends UsersRequest {
	public static final int ID = 2;

	public RegisterUsersRequest(String[] users) {
		super(users);
	}

	public int getId() {
		return ID;
	}
}
