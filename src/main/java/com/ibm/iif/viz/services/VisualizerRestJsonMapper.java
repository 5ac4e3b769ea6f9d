/*
 * Servlet on top of BaseRestJsonServlet that loads mapper settings as resource bundles named by
 * the mapper string. On init it reads the visualiser and RSM configuration and fails the servlet
 * if either read fails; otherwise it flushes the Solution Studio cache.
 */
package com.ibm.iif.viz.services;

import com.ibm.iif.ims.adapt.config.RsmConfig;
import com.ibm.iif.service.servlet.BaseRestJsonServlet;
import com.ibm.iif.viz.config.VisualizerConfiguration;
import com.ibm.iif.viz.services.rsm.worker.SolStudioFlushCacheService;

import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

public class VisualizerRestJsonMapper extends BaseRestJsonServlet {
	
	static private Logger logger = Logger.getLogger(VisualizerRestJsonMapper.class.getName());
	
	private static final long serialVersionUID = 1L;

	protected ResourceBundle getMapperConfig(String mapper)
	{
		// The bundle is resolved for the default locale, and a missing bundle throws
		// MissingResourceException.
		ResourceBundle rb = ResourceBundle.getBundle(mapper) ;
		return rb ;
	}

	@Override
    public void init(ServletConfig config) throws ServletException {
        super.init(config);
        

		boolean initialisedOk = true ;

		try
		{
			VisualizerConfiguration.initialise() ;
		}
		catch (Exception e)
		{
			logger.severe("Failed to read  visualiser configuration " + e ) ;
			initialisedOk = false ;
		}
		try
		{
			RsmConfig.initialise() ;
		}
		catch (Exception e)
		{
			logger.severe("Failed to read  rsm configuration " + e ) ;
			initialisedOk = false ;
		}

		if (!initialisedOk)
		{
			logger.severe("Servlet initialisation failed - services not available") ;
			throw new ServletException ("*** Initialisation failure ***") ;
		}
        // An error from the cache flush only logs its message, so the servlet still starts.
        try {
            SolStudioFlushCacheService service = new SolStudioFlushCacheService();
            service.flushSolutionsStudioCache();
        }
        catch(Exception e) {
            logger.severe(e.getMessage());
        }
    }
}
