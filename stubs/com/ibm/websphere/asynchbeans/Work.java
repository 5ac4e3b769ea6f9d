/*
 * Stand-in for the application server's asynchronous-beans Work: a piece of work that a
 * WorkManager runs.
 */
package com.ibm.websphere.asynchbeans;

public interface Work extends Runnable
{
	/**
	 * Asks the work to end early.
	 */
	public void release();
}
