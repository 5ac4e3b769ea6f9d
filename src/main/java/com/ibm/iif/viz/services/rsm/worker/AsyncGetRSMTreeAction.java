package com.ibm.iif.viz.services.rsm.worker;

import com.ibm.websphere.asynchbeans.Work;

/**
 * Asynchronous work item that hands a get RSM tree request to the RSM tree helper.
 */


public class AsyncGetRSMTreeAction implements Work
{

    public AsyncGetRSMTreeAction()
    {
    }

    public void release() {
// no-op
    }

    /**
     * Exceptions are caught and printed so that the work item ends normally instead of throwing
     * out of run.
     */
    public void run() {
        try {
            RSMGetTreeHelper helper = RSMGetTreeHelper.getInstance();
            helper.handleGetRSMTreeRequest();
        } // try
        catch (Exception e) {
         e.printStackTrace();
         System.out.println("Exception occurred in get RSM tree request: " + e.toString());
        } // catch
    } // run() method
}
