/*
 * A servlet that answers GET and POST alike by choosing an action from the rqstType parameter,
 * calling the RSMGetTreeHelper singleton, and writing the result back as a Java-serialized object.
 * On init it reads the visualiser and RSM configuration, fails the servlet if either read fails,
 * and then starts an asynchronous load of the RSM tree through a container WorkManager. A
 * flushData request clears the helper's cache and starts that load again. The WorkManager is
 * looked up through JNDI on first use and kept in a field for later calls.
 */
package com.ibm.iif.viz.services;

import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.viz.config.VisualizerConfiguration;
import com.ibm.iif.viz.services.rsm.worker.AsyncGetRSMTreeAction;
import com.ibm.iif.viz.services.rsm.worker.RSMGetTreeHelper;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class VisualizerObjMapper extends HttpServlet  implements Servlet
{
	private static final long serialVersionUID = 1L;
	private WorkManager workManager = null;
	protected Logger m_log = Logger.getLogger(this.getClass().getName()) ;

	public VisualizerObjMapper()
	{
		super();
	}

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException
	{
		this.handleRequest (request, response);
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException
	{
		this.handleRequest (request, response);
	}

	@Override
	public void init()
			throws ServletException
	{
		super.init();
		// Both configuration reads are tried even when the first fails, so each failure is logged
		// before init gives up.
		boolean initialisedOk = true ;

		// short delay before reading the configuration
		try{
			Thread.sleep(2500);
		}catch(Exception e){}

		try
		{
			VisualizerConfiguration.initialise() ;
		}
		catch (Exception e)
		{
			m_log.severe("Failed to read  visualiser configuration " + e ) ;
			initialisedOk = false ;
		}
		
		try
		{
			RsmConfig.initialise() ;
		}
		catch (Exception e)
		{
			m_log.severe("Failed to read  rsm configuration " + e ) ;
			initialisedOk = false ;
		}
		
		if (!initialisedOk)
		{
			m_log.severe("Servlet initialisation failed - services not available") ;
			throw new ServletException ("*** Initialisation failure ***") ;
		}
		
		// The tree load runs on a work manager thread, so init returns without waiting for it, and
		// a failure to start it is only logged.
		cacheRSMTreeDefinition();

	}

	protected void handleRequest (HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException
	{
		String requestType = request.getParameter("rqstType");
		
		Object obj = handleObjectRequest(requestType, request);
		
		// The object is serialized into memory first, so a serialization error is thrown before
		// any byte reaches the response; the finished bytes are then written in one call.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(baos);
		// obj is null for an unknown rqstType or a blank rsmid. In those cases a serialized null is
		// sent; a missing rqstType or a handler exception has already failed the request.
		oos.writeObject(obj);
		oos.flush();
		oos.close();
		baos.close();
		ServletOutputStream sos = response.getOutputStream();
		sos.write(baos.toByteArray());
		sos.flush();
	}
	
	private Object handleObjectRequest(String requestType, HttpServletRequest request) throws ServletException{
		Object obj = null;
		try
		{
			// A missing rqstType throws NullPointerException here, and the catch below fails the
			// request with it.
			if(requestType.equalsIgnoreCase("flushData"))
			{
				RSMGetTreeHelper treeHelper = RSMGetTreeHelper.getInstance();
				obj = treeHelper.clearCache();
				
				// re-initialise cache for next request
				cacheRSMTreeDefinition();
			}
			else if(requestType.equalsIgnoreCase("getData"))
			{
				RSMGetTreeHelper treeHelper = RSMGetTreeHelper.getInstance();
				obj = treeHelper.handleGetRSMTreeRequest();
			}
			else if(requestType.equalsIgnoreCase("getSubNodeData"))
			{
				String rsmid = request.getParameter("rsmid");
				// A blank rsmid skips the helper; for example "  " trims to length 0, so obj stays
				// null.
				if(rsmid != null && rsmid.trim().length() > 0)
				{
					RSMGetTreeHelper treeHelper = RSMGetTreeHelper.getInstance();
					obj = treeHelper.handleGetSubNodeRequest(rsmid);
				}
				
			}
			else if(requestType.equalsIgnoreCase("getNodeData"))
			{
				String rsmid = request.getParameter("rsmid");
				if(rsmid != null && rsmid.trim().length() > 0)
				{
					RSMGetTreeHelper treeHelper = RSMGetTreeHelper.getInstance();
					obj = treeHelper.handleGetNodeRequest(rsmid);
				}
			}
		}
		catch(Exception e1){
			m_log.severe("Exception handling SolutionStudio request: " + requestType + " Exception==>"+ e1.toString());
			throw new ServletException(e1);
		}
		return obj;
	}
	
	public void cacheRSMTreeDefinition(){
		try
		{
			// invoke work manager task here
			WorkManager wm = getWorkManager();
			wm.startWork(new AsyncGetRSMTreeAction());
		}
		catch(Exception e1){
			m_log.severe("handleRequest findRSMTreeDefinition exception" + e1.getLocalizedMessage());
			e1.printStackTrace(System.out);
		}
	}
	
	private WorkManager getWorkManager(){
		InitialContext initContext = null;
		// The lookup runs only while the field is null, so a failed lookup leaves it null and the
		// next call tries again.
		if (workManager == null){
			try{
				initContext = new InitialContext();
				workManager = (WorkManager) initContext.lookup("java:comp/env/wm/workManager");
			}catch(NamingException ne){
				m_log.severe("Naming exception getting WorkManager." + ne.toString());
		    }finally{
				try{
					if (initContext != null) initContext.close();
				}catch(NamingException ne){
					m_log.severe("Naming exception closing context." + ne.toString());
				}
		    }
		}

		return workManager;
	}
}
