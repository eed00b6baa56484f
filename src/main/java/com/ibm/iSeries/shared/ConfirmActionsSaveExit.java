package com.ibm.iSeries.shared;

import com.ibm.ui.framework.UserTaskManager;

/**
 * An exit a calling task registers with ConfirmActions.registerConfirmActionsSaveExit; it runs when
 * the user presses OK, after the confirmed objects are known (ConfirmActions.getConfirmedObjects).
 */
public interface ConfirmActionsSaveExit
{
    public void confirmActionsSaveExit(ConfirmActions confirmActions, UserTaskManager utm);
}
