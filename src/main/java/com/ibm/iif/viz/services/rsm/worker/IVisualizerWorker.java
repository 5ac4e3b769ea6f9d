/*
 * Declares the plant-model queries and cache-clearing calls that a visualizer worker must answer,
 * each of which may fail with TransientException. RSMGetTreeHelper obtains the worker through
 * VizWorkerFinder.getRsmWorker and loads its whole tree with getTreeNodes(null), then serves later
 * requests from memory.
 */
package com.ibm.iif.viz.services.rsm.worker;

import com.ibm.iif.viz.services.rsm.dto.CommonEnterprisePathResponseDto;
import com.ibm.iif.viz.services.rsm.dto.ExpandResponseDto;
import com.ibm.iif.viz.services.rsm.dto.GetConnectedEquipmentResponseDto;
import com.ibm.iif.viz.services.rsm.dto.GetMeasurementsResponseDto;
import com.ibm.iif.viz.services.rsm.dto.ParentNodesResponseDto;
import com.ibm.iif.viz.services.rsm.dto.TreeRootResponseDto;
import com.ibm.iif.viz.services.rsm.dto.URIToClassNameResponseDto;
import com.ibm.iif.viz.services.rsm.dto.WorkEqToMeasurementValueRespondeDto;
import com.ibm.swservices.exception.TransientException;

/**
 * The plant-model (RSM) side of the visualizer: the worker named in visualizer.properties.
 */
public interface IVisualizerWorker
{
	/**
	 * RSMGetTreeHelper passes a null owner here to get the tree that it keeps in memory.
	 */
	public TreeRootResponseDto getTreeNodes(String owner) throws TransientException;

	public TreeRootResponseDto getTreeNode(String nodeIdString) throws TransientException;

	/**
	 * Takes several node ids as an array, while expandParentNodes below takes its ids as a single
	 * String.
	 */
	public ExpandResponseDto expandNodes(String[] nodeIdStrings) throws TransientException;

	public ParentNodesResponseDto expandParentNodes(String nodeIds) throws TransientException;

	public TreeRootResponseDto listSubtree(String[] nodeIdStrings) throws TransientException;

	public TreeRootResponseDto listSubtree(String[] nodeIdStrings, boolean findConnections) throws TransientException;

	public GetMeasurementsResponseDto getMeasurements(String[] nodeIds) throws TransientException;

	public CommonEnterprisePathResponseDto getCommonEnterprisePath(String[] nodeIds) throws TransientException;

	public GetConnectedEquipmentResponseDto listConnectedEquipment(String[] nodeIds) throws TransientException;

	public WorkEqToMeasurementValueRespondeDto getWorkEquipmentFromMeasurementValue(String[] nodeIds) throws TransientException;

	public URIToClassNameResponseDto getClassNamesFromUri(String[] nodeIds) throws TransientException;

	/**
	 * Links the plant-model element rsmId to the document docId.
	 */
	public void createDocumentReference(String rsmId, String docId, String label) throws TransientException;

	/**
	 * The clear calls differ in their results: clearGDAConnectionPool and clearConnectionCache()
	 * return nothing, and clearCache and clearConnectionCache(String[]) return a boolean whose
	 * meaning the implementation decides.
	 */
	public void clearGDAConnectionPool() throws TransientException;

	public boolean clearCache() throws TransientException;

	public void clearConnectionCache() throws TransientException;

	public boolean clearConnectionCache(String[] nodeIdStrings) throws TransientException;
}
