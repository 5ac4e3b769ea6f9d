/*
 * Stand-in for the application server's asynchronous-beans WorkManager, which runs work in the
 * background.
 */
package com.ibm.websphere.asynchbeans;

public interface WorkManager
{
	public void startWork(Work work);
}
