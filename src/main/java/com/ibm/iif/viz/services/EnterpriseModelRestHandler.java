package com.ibm.iif.viz.services;

import com.ibm.iif.services.BaseRestHandler;
import com.ibm.iif.viz.config.VisualizerConfiguration;
import com.ibm.iif.viz.services.rsm.dto.AssetInfoDto;
import com.ibm.iif.viz.services.rsm.dto.CommonEnterprisePathResponseDto;
import com.ibm.iif.viz.services.rsm.dto.ExpandResponseDto;
import com.ibm.iif.viz.services.rsm.dto.GetMeasurementsResponseDto;
import com.ibm.iif.viz.services.rsm.dto.ParentNodesResponseDto;
import com.ibm.iif.viz.services.rsm.dto.TreeRootResponseDto;
import com.ibm.iif.viz.services.rsm.dto.URIToClassNameResponseDto;
import com.ibm.iif.viz.services.rsm.dto.WorkEqToMeasurementValueRespondeDto;
import com.ibm.iif.viz.services.rsm.worker.IVisualizerWorker;
import com.ibm.swservices.exception.TransientException;

import java.util.Map;

public class EnterpriseModelRestHandler extends BaseRestHandler
{
	/**
	 * This stays null until the first successful lookup. A failed lookup leaves it null, so the
	 * next request tries again.
	 */
	private IVisualizerWorker m_worker = null;

	// lazily obtains the configured worker and reuses it for later requests
	protected synchronized IVisualizerWorker getVizualizerWorker() throws TransientException
	{
		// Synchronized so that concurrent first requests create only one worker. After that, every
		// request shares the same instance.
		try
		{
			if (m_worker == null)
				m_worker = VizWorkerFinder.getRsmWorker() ;

			return m_worker ;
		}
		catch (ClassCastException e)
		{
			// A configured worker class of the wrong type surfaces here. It is reported as a
			// TransientException that names the configured class.
			m_log.severe("Failed to get visualizer worker" + e );
			throw new TransientException ("Configured visualizer worker "+
					VisualizerConfiguration.getRsmWorkerClassName() + " not a IVisualizerWorker " );
		}
	}

	public Object listRootNodes(Map params) throws TransientException
	{
		m_log.fine("getRootNodes ") ;
		String userName = getUserName(params) ;

		TreeRootResponseDto response = getVizualizerWorker().getTreeNodes(userName) ;

		return response ;
	}

	/**
	 * fromNodeIds is one comma-separated string. String.split drops trailing empty entries, so
	 * "a,b," becomes [a, b]. An empty value becomes a one-element array holding an empty string,
	 * and that array is still passed to the worker.
	 */
	public Object listAssociatedNodes(Map params) throws Exception
	{
		/*
		 * Get the multi-valued list of fromNodeIds from the request
		 * these are the nodes that are in the 'From' pane ie already displayed
		 * We need to show all the associations from them.
		 */
		String nodeIdListString = (String) params.get("fromNodeIds") ;
		if (nodeIdListString == null)
			throw new Exception ("No fromNodeIds parameter") ;

		/* Split the nodeIdString into holy strings */
		String nodeIdStrings [] = nodeIdListString.split(",") ;


		ExpandResponseDto response = getVizualizerWorker().expandNodes(nodeIdStrings) ;
		return   response ;

	}


	public Object listMeasurements (Map params) throws Exception
	{
		/*
		 * Get the multi-valued list of nodeIds from the request
		 * and fetch the measurements for them.
		 */
		String nodeIdListString = (String) params.get("nodeIds") ;
		if (nodeIdListString == null)
			throw new Exception ("No nodeIds parameter") ;

		/* Split the nodeIdString into holy strings */
		String nodeIdStrings [] = nodeIdListString.split(",") ;


		GetMeasurementsResponseDto response = getVizualizerWorker().getMeasurements(nodeIdStrings) ;
		return   response ;

	}

	public Object listSubtree (Map params) throws Exception
	{
		/*
		 * Get the multi-valued list of nodeIds from the request
		 * and list the subtree below them.
		 */
		String nodeIdListString = (String) params.get("nodeIds") ;
		if (nodeIdListString == null)
			throw new Exception ("No nodeIds parameter") ;
		// Here an empty value is rejected, so the worker never receives a lone empty id.
		if (nodeIdListString.length() == 0)
			throw new Exception ("empty nodeIds parameter") ;

		/* Split the nodeIdString into holy strings */
		String nodeIdStrings [] = nodeIdListString.split(",") ;

		TreeRootResponseDto response = getVizualizerWorker().listSubtree(nodeIdStrings) ;
		return   response ;

	}
	public Object listParentTreeNodes(Map params) throws Exception
	{
		/*
		 * Get the list of fromNodeIds from the request
		 * and expand their parent nodes.
		 */
		String nodeIdStrings = (String) params.get("fromNodeIds") ;
		if (nodeIdStrings == null)
			throw new Exception ("No fromNodeIds parameter") ;


		// The raw comma-separated string is passed without splitting, so the worker receives it as
		// a single value.
		ParentNodesResponseDto response = getVizualizerWorker().expandParentNodes(nodeIdStrings) ;
		return   response ;

	}

	public Object getCommonEnterprisePath(Map params) throws Exception
	{
		String nodeIdListString = (String) params.get("fromNodeIds") ;
		if (nodeIdListString == null)
			throw new Exception ("No fromNodeIds parameter") ;

		/* Split the nodeIdList into holy strings */
		String nodeIdStrings [] = nodeIdListString.split(",") ;
		CommonEnterprisePathResponseDto response = getVizualizerWorker().getCommonEnterprisePath(nodeIdStrings) ;
		return response ;

	}


	public Object listConnectedEquipment(Map params) throws Exception
	{

		String nodeIdListString = (String) params.get("nodeIds") ;
		if (nodeIdListString == null)
			throw new Exception ("No nodeIds parameter") ;
		if (nodeIdListString.length() == 0)
			throw new Exception ("empty nodeIds parameter") ;

		/* Split the nodeIdString into holy strings */
		String nodeIdStrings [] = nodeIdListString.split(",") ;

		Object response = getVizualizerWorker().listConnectedEquipment(nodeIdStrings) ;
		return   response ;

	}

	public Object getWorkEquipmentFromMeasurementValue(Map params) throws Exception
	{

		String nodeIdListString = (String) params.get("nodeIds") ;
		if (nodeIdListString == null)
			throw new Exception ("No nodeIds parameter") ;
		if (nodeIdListString.length() == 0)
			throw new Exception ("empty nodeIds parameter") ;

		/* Split the nodeIdString into holy strings */
		String nodeIdStrings [] = nodeIdListString.split(",") ;

		WorkEqToMeasurementValueRespondeDto response = getVizualizerWorker().getWorkEquipmentFromMeasurementValue(nodeIdStrings) ;
		return   response ;

	}

	public Object getClassNamesFromUri(Map params) throws Exception
	{

		String nodeIdListString = (String) params.get("nodeIds") ;
		if (nodeIdListString == null)
			throw new Exception ("No nodeIds parameter") ;
		if (nodeIdListString.length() == 0)
			throw new Exception ("empty nodeIds parameter") ;

		/* Split the nodeIdString into holy strings */
		String nodeIdStrings [] = nodeIdListString.split(",") ;

		URIToClassNameResponseDto response = getVizualizerWorker().getClassNamesFromUri(nodeIdStrings) ;
		return   response ;

	}


	/**
	 * Clear the worker's GDA connection pool.
	 */
	public void clearGDAConnectionPool(Map params) throws TransientException
	{

		getVizualizerWorker().clearGDAConnectionPool() ;

	}

	/**
	 * Clear the  VisualizerWorker Caches
	 */
	public void clearCache(Map params) throws TransientException
	{

		getVizualizerWorker().clearCache() ;

	}

	public void clearConnectionCache ( Map params)
			throws com.ibm.swservices.exception.TransientException, Exception
	{
		String nodeIdListString = (String) params.get("nodeIds") ;
		if (nodeIdListString == null)
			throw new Exception ("No nodeIds parameter") ;

		/* Split the nodeIdList into holy strings */
		String nodeIdStrings [] = nodeIdListString.split(",") ;

		getVizualizerWorker().clearConnectionCache(nodeIdStrings) ;
	}


	/**
	 * The reply is built from the request alone and the worker is not consulted. eventID must be
	 * present, and nodeIds supplies the asset id.
	 */
	public Object getFrozenTransmitters(Map params) throws Exception
	{
		AssetInfoDto assetInfo = new AssetInfoDto();
		String eventID = (String) params.get("eventID");
		String nodeIdListString = (String) params.get("nodeIds");
		if (eventID == null)
			throw new Exception ("No eventID parameter"); 
		if (nodeIdListString == null)
			throw new Exception ("No nodeIds parameter");

		/* Split the nodeIdString into holy strings */
		String nodeIdStrings [] = nodeIdListString.split(",");
        // split never returns null. The array is empty only when the value holds nothing but
        // commas: ",," gives length 0, whereas "" gives one empty element and takes the success
        // branch.
        if (nodeIdStrings != null && nodeIdStrings.length > 0)
        {
            // Only the first id is reported, so "A7,B2" gives the asset id A7.
            assetInfo.setAssetID(nodeIdStrings[0]) ;
            assetInfo.setMessage("Asset  details found") ;
            assetInfo.setSuccess(true) ;
        }
        else   	
        {
            assetInfo.setSuccess(false) ;
            assetInfo.setMessage("Failed to get the asset info") ;
        }
		return assetInfo;
	}		
}
