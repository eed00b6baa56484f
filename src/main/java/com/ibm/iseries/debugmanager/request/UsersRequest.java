package com.ibm.iseries.debugmanager.request;

import com.ibm.iseries.debug.util.Request;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A request that names users of the host: their count, then each name.
 */
public abstract class UsersRequest extends Request {
	protected String[] m_users;

	public UsersRequest(String[] users) {
		m_users = users;
	}

	public void write(DataOutputStream out) throws IOException {
		out.writeInt(m_users.length);
		for (int i = 0; i < m_users.length; i++) {
			out.writeUTF(m_users[i]);
		}
	}

	public void cleanUp() {
		m_users = null;
	}
}
