package com.ibm.ui.framework;

/**
 * Stand-in for the task framework's description of what a data bean supports; the beans of this
 * project give none.
 */
public class Capabilities
{
}
