/*
 * Stand-in for the application server's work manager: runs each work on a thread of its own.
 * WEB-INF/jetty-env.xml binds it at java:comp/env/wm/workManager.
 */
package com.ibm.websphere.asynchbeans;

public class ThreadWorkManager implements WorkManager
{
	public void startWork(Work work)
	{
		new Thread(work, "work-" + work.getClass().getSimpleName()).start();
	}
}
