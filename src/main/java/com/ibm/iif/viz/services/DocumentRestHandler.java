package com.ibm.iif.viz.services;

import com.ibm.iif.services.BaseRestHandler;
import com.ibm.iif.viz.services.pandid.worker.IPandidManager;
import com.ibm.swservices.exception.TransientException;

/**
 * REST handler of the P&ID documents.
 */
public class DocumentRestHandler extends BaseRestHandler
{
	/**
	 * The configured P&ID manager.
	 */
	public static IPandidManager getWorker() throws TransientException
	{
		return VizWorkerFinder.getPandidWorker();
	}
}
