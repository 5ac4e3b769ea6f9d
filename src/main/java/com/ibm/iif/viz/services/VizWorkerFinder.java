package com.ibm.iif.viz.services;

import com.ibm.iif.viz.config.VisualizerConfiguration;
import com.ibm.iif.viz.services.pandid.worker.DbStorePandIdWorker;
import com.ibm.iif.viz.services.pandid.worker.IPandidManager;
import com.ibm.iif.viz.services.rsm.worker.IVisualizerWorker;
import com.ibm.swservices.exception.TransientException;

import java.lang.reflect.Constructor;
import java.util.logging.Level;
import java.util.logging.Logger;

public class VizWorkerFinder
{
	static Logger s_log = Logger.getLogger(VizWorkerFinder.class.getName());

	/**
	 * Returns the IVisualizerWorker implementation described in the config prop file
	 * @return IVisualizer worker
	 * @throws TransientException
	 */
	public static IVisualizerWorker getRsmWorker() throws TransientException
	{
		String workerClassName = VisualizerConfiguration.getRsmWorkerClassName() ;
		return (IVisualizerWorker) getWorker(workerClassName);
	}

	/**
	 * Returns the IPandidManager implementation described in the config prop file
	 * @return IPandidManager worker
	 * @throws TransientException
	 */		
	public static IPandidManager getPandidWorker() throws TransientException
	{
		String workerClassName = VisualizerConfiguration.getPandidWorkerClassName();
		return (IPandidManager) getWorker(workerClassName);
	}

	
	private static Object getWorker(String workerClassName) throws TransientException
	{
		// This is checked before the null test, and the constant-first equals accepts a null name.
		// This exact name yields a new DbStorePandIdWorker without reflection.
		if("com.ibm.iif.viz.services.pandid.worker.DbStorePandIdWorker".equals(workerClassName))
			return new DbStorePandIdWorker();
		
		s_log.fine("get IVisualizerWorker ");

		Object theWorker = null ;

		if (workerClassName == null)
		{
			s_log.severe("No VisualizerWorker classname found");
			throw new TransientException("No VisualizerWorker classname found") ;
		}


		Class workerClass ;
		try
		{
			/*
			 * Load the worker class through the class loader of a class
			 * from this application, then get its constructor.
			 */
			DbStorePandIdWorker dummy = new DbStorePandIdWorker() ;
			s_log.fine("Got dummy " + dummy) ;
			// The configured class must be visible to the class loader of DbStorePandIdWorker.
			workerClass = dummy.getClass().getClassLoader().loadClass(workerClassName);
		}
		catch (ClassNotFoundException e)
		{
			s_log.severe("Cannot load " + workerClassName) ;
			throw new TransientException("Cannot load " + workerClassName) ;
		}


		Constructor ctor ;
		try
		{
			// getConstructor finds only a public no-argument constructor. A class without one
			// fails here.
			ctor = workerClass.getConstructor() ;
		}
		catch (Exception e)
		{
			s_log.severe("Cannot load () constructor " + e) ;
			throw new TransientException("Cannot load () constructor " + e) ;
		}
		
		try
		{
			// The worker is returned as it is; getRsmWorker and getPandidWorker cast it to the type
			// they return, so a class of the wrong type fails there with a ClassCastException.
			theWorker = ctor.newInstance() ;
		}
		catch (Exception e)
		{
			s_log.severe("Cannot construct worker " + e) ;
			throw new TransientException("Cannot load () constructor " + e) ;
		}

		
		if (s_log.isLoggable(Level.FINE))
			s_log.fine("worker " + workerClassName +  " = " + theWorker) ;

		// A new instance is built on every call, so caching is left to callers.
		return theWorker ;
	}

}
