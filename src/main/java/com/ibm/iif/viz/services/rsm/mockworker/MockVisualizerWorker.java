/*
 * Serves a fixed, in-memory resource tree through the visualizer worker interface for development
 * and testing. Element, resource and association details come from the mock element, resource-info
 * and associations-for-type managers. getTreeNodes builds a small fixed hierarchy and appends the
 * owner's pandid documents from the inherited helper. expandNodes turns id strings into
 * ResourceIdDto values and, for each node, emits one traversal result per association listed for
 * that node's type. getMeasurements makes a synthetic measurement only for resources of type
 * "Transmitter", and several other interface methods only log a warning or return a fixed value.
 */
package com.ibm.iif.viz.services.rsm.mockworker;

import com.ibm.iif.viz.services.rsm.dto.AssociationTraversalResponseDto;
import com.ibm.iif.viz.services.rsm.dto.CommonEnterprisePathResponseDto;
import com.ibm.iif.viz.services.rsm.dto.ConnectedPrimaryElementDto;
import com.ibm.iif.viz.services.rsm.dto.ExpandResponseDto;
import com.ibm.iif.viz.services.rsm.dto.GetConnectedEquipmentResponseDto;
import com.ibm.iif.viz.services.rsm.dto.GetMeasurementsResponseDto;
import com.ibm.iif.viz.services.rsm.dto.MeasurementDto;
import com.ibm.iif.viz.services.rsm.dto.MeasurementValueDto;
import com.ibm.iif.viz.services.rsm.dto.ParentNodesResponseDto;
import com.ibm.iif.viz.services.rsm.dto.ResourceIdDto;
import com.ibm.iif.viz.services.rsm.dto.ResourceInfoDto;
import com.ibm.iif.viz.services.rsm.dto.ResourceMeasurementsDto;
import com.ibm.iif.viz.services.rsm.dto.TreeRootResponseDto;
import com.ibm.iif.viz.services.rsm.dto.URIToClassNameResponseDto;
import com.ibm.iif.viz.services.rsm.dto.VisualizerElementDto;
import com.ibm.iif.viz.services.rsm.dto.WorkEqToMeasurementValueRespondeDto;
import com.ibm.iif.viz.services.rsm.worker.BaseVisualizerWorker;
import com.ibm.iif.viz.services.rsm.worker.IVisualizerWorker;
import com.ibm.swservices.exception.TransientException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class acts as a Mock for development and testing.
 *
 *
 */

public class MockVisualizerWorker extends BaseVisualizerWorker implements IVisualizerWorker
{
    /**
     * Gets the tree nodes
     */
    @Override
    public TreeRootResponseDto getTreeNodes(String owner)
    {
    	// The tree is always reported with class name cim:Enterprise; only the owner varies, and
    	// it selects which documents are appended.
    	return getClassTreeNodes(owner, "cim:Enterprise");
    }

    /**
     * Builds five fixed elements and then the owner's documents in one flat list, so the hierarchy
     * is carried only by each element's parent id. Any exception, including TransientException
     * from the document worker, gives an empty element array with success false and the exception
     * text in the message.
     */
    private TreeRootResponseDto getClassTreeNodes(String owner, String className)
    {
        m_log.fine("getTreeNodes " + className);

        TreeRootResponseDto response = new TreeRootResponseDto();
        try
        {

            List elementList = new ArrayList();

        	// A null parent id marks this element as the top of the tree.
        	VisualizerElementDto rootElement = makeVisualizerElement("10:10");
            rootElement.setParentId(null);
            rootElement.setExpanded(true);
            elementList.add(rootElement);

        	VisualizerElementDto diagramsElement = makeVisualizerElement("11:10");
            diagramsElement.setParentId("10:10");
            diagramsElement.setExpanded(true);
            elementList.add(diagramsElement);

            VisualizerElementDto enterprisesElement = makeVisualizerElement("12:10");
            enterprisesElement.setParentId("10:10");
            enterprisesElement.setExpanded(true);
            elementList.add(enterprisesElement);

            VisualizerElementDto statoilElement = makeVisualizerElement("100:999");
            statoilElement.setParentId("12:10");
            statoilElement.setExpanded(true);
            elementList.add(statoilElement);

            // Unlike the other fixed elements, 100:997 is marked not expanded.
            VisualizerElementDto asiaElement = makeVisualizerElement("100:997");
            asiaElement.setParentId("12:10");
            asiaElement.setExpanded(false);
            elementList.add(asiaElement);

            // The diagrams element's stored id becomes the parent id of every document element,
            // and owned is passed as true.
            getPandidElements(owner, true, elementList, diagramsElement.getInfo().getId().getId());

            // The zero-length typed array lets toArray return a correctly sized
            // VisualizerElementDto array; the cast is needed because the list is raw.
            response.setElements((VisualizerElementDto[]) elementList.toArray(new VisualizerElementDto[0]));
            response.setMessage("OK");
            response.setSuccess(true);
            response.setClassName(className);
            m_log.info("returning valid tree");
        }
        catch (Exception e)
        {
        	m_log.severe("Rsm exception " + e);
            response.setElements(new VisualizerElementDto[0]);
            response.setMessage("failure: " + e.getMessage());
            response.setSuccess(false);
        }
        return response;
    }

    private  VisualizerElementDto makeVisualizerElement(String id)
    {
    	return MockElementManager.getElementInfo(id);
    }

    /**
     * Expands nodes
     */
    public ExpandResponseDto expandNodes(String [] nodeIdStrings)
    {
        // Converts each string in order, so ids[i] matches nodeIdStrings[i]; an empty array
        // produces an empty response that still reports success.
        ResourceIdDto[] ids = new ResourceIdDto[nodeIdStrings.length];
        for(int i = 0; i < nodeIdStrings.length; i++){
        	ids[i] =  new ResourceIdDto(nodeIdStrings[i]);
        	m_log.fine("id " + i + "=" + ids[i].getId());
        }
        return expandNodes(ids);
    }

    /**
     * Results for all nodes go into one flat list in node order, one entry per association of each
     * node's type. For example, two nodes whose types each list three associations give six
     * entries. The response always reports success true.
     */
    public ExpandResponseDto expandNodes(final ResourceIdDto[] nodeIds)
    {
        m_log.fine("expand " + nodeIds);

        ExpandResponseDto response = new ExpandResponseDto();
        ArrayList traversalResultsList = new ArrayList();
        for(int i = 0; i < nodeIds.length; i++){
        	expandNode(nodeIds[i], traversalResultsList);
        }

        AssociationTraversalResponseDto[] traversalResults = new AssociationTraversalResponseDto[traversalResultsList.size()];
        traversalResultsList.toArray(traversalResults);
        response.setNodesForAssociation(traversalResults);
        response.setMessage("OK");
        response.setSuccess(true);

        return response;
    }

    /**
     * The node's resource info supplies its type, and the type selects the association names. A
     * type with no associations adds nothing. setFromId records which node each entry came from,
     * so results can be matched after flattening.
     */
    private void expandNode(ResourceIdDto node, ArrayList traversalResultsList)
    {
    	ResourceInfoDto fromInfo = MockResourceInfoManager.getResourceInfo(node);

    	ArrayList associationList = MockAssociationsForTypesManager.getAssociationForType(fromInfo.getType());

    	for(Iterator i = associationList.iterator(); i.hasNext();){
    		String association = (String)i.next();
    		m_log.info("Node " + node + ", Type " + fromInfo.getType() + " = " + association);

        	AssociationTraversalResponseDto traversalResult = new AssociationTraversalResponseDto();
        	traversalResult.setSuccess(true);
        	traversalResult.setMessage("OK");
        	traversalResult.setFromId(node);
        	traversalResult.setAssociationName(association);
        	traversalResult.setElements( MockElementManager.traverseAssociation(node, association));

        	traversalResultsList.add(traversalResult);
    	}
    }


    static Hashtable s_measurements = new Hashtable();

    /**
     * Builds exactly one measurement holding one value. Both ids are made by appending suffixes to
     * the node id: node "T1" gives measurement id "T1-m10" and value id "T1-m11". Any other type
     * gets success false, a message naming the type and no measurement array.
     */
    private ResourceMeasurementsDto getMeasurement(String node)
    {
    	ResourceInfoDto resource = MockResourceInfoManager.getResourceInfo(node);

    	ResourceMeasurementsDto response;
    	// Calling equals on the literal keeps a null type on the failure branch instead of
    	// throwing.
    	if("Transmitter".equals(resource.getType())){
        	response = new ResourceMeasurementsDto();
        	response.setResourceId(resource.getId());

        	MeasurementDto measurement = new MeasurementDto();
        	ResourceIdDto measurementId = new ResourceIdDto();
        	measurementId.setId(node + "-m10");

        	ResourceIdDto measurementValueId = new ResourceIdDto();
        	measurementValueId.setId(node + "-m11");

        	MeasurementValueDto value = new MeasurementValueDto();
        		Map valueProperties = new HashMap();
        		valueProperties.put("rdf:type","cim:MeasurementValue" );
        		valueProperties.put("cim:IdentifiedObject.name", node + " name ");
        		valueProperties.put("cim:IdentifiedObject.description", "no description");
        	value.setValueId(measurementValueId);
          	value.setProperties(valueProperties);

        	measurement.setValueIds(new MeasurementValueDto[]{value});

        	Map measurementProperties = new HashMap();
        		measurementProperties.put("rdf:type","cim:Measurement" );
        		measurementProperties.put("cim:IdentifiedObject.name", node + " name " );
        		measurementProperties.put("cim:Measurement.UOM", "wibbles");
        	measurement.setProperties(measurementProperties);
	        measurement.setMeasurementId(measurementId);

	        response.setMeasurementsForResource( new MeasurementDto[]{measurement});
	        response.setSuccess(true);
	        response.setMessage("OK");
    	} else{
    		response = new ResourceMeasurementsDto();
    		response.setSuccess(false);
    		response.setMessage("No measurement for " + resource.getType());
    	}
    	return response;
    }

	/**
	 * Only logs a warning; no reference is created.
	 */
	@Override
	public void createDocumentReference(String rsmId, String docId, String label) {
        m_log.warning("document reference creation not supported with Mock implmentation: " + rsmId + " " + docId);
	}

	@Override
	public TreeRootResponseDto listSubtree(String[] nodeIdStrings) {
        m_log.warning("subtree listing not supported with Mock implmentation: ");
		return null;
	}

	@Override
	public GetMeasurementsResponseDto getMeasurements(String[] nodeIds) {
		m_log.info("getting measurements for " + nodeIds.length);
		GetMeasurementsResponseDto response = new GetMeasurementsResponseDto();
		ResourceMeasurementsDto[] measurements = new ResourceMeasurementsDto[nodeIds.length];
		for(int i = 0; i < nodeIds.length; i++){
			m_log.info("getting measurements for " + nodeIds[i]);
			measurements[i] = getMeasurement(nodeIds[i]);
		}
		response.setMeasurements(measurements);
		response.setMessage("OK");
		response.setSuccess(true);

		return response;

	}

	@Override
	public GetConnectedEquipmentResponseDto listConnectedEquipment(
			String[] nodeIds)
	{
		GetConnectedEquipmentResponseDto resp = new GetConnectedEquipmentResponseDto();
		// Exactly one id is accepted. Zero or several ids both give a failure with null equipment.
		if(nodeIds.length != 1){
			m_log.severe("MOCK listConnectedEquipment evaluator only deals with one id");
			resp.setConnectedEquipment(null);
			resp.setMessage("Can't handle multiple requests in Mock");
			resp.setSuccess(false);
		} else{
			ConnectedPrimaryElementDto[] connectedEquipment = MockElementManager.getConnectedElements(nodeIds[0]);
			m_log.info("getting connections for  " + nodeIds[0]);
			resp.setConnectedEquipment(connectedEquipment);
			resp.setMessage("OK");
			resp.setSuccess(true);
		}
		return resp;
	}

	@Override
	public ParentNodesResponseDto expandParentNodes(String nodeIds) throws TransientException {
		return null;
	}

	@Override
	public CommonEnterprisePathResponseDto getCommonEnterprisePath(
			String[] nodeIds) {
		return null;
	}

	@Override
	public URIToClassNameResponseDto getClassNamesFromUri(
			String[] nodeIds) throws TransientException {
		return null;
	}

	@Override
	public WorkEqToMeasurementValueRespondeDto getWorkEquipmentFromMeasurementValue(
			String[] nodeIds) throws TransientException {
		return null;
	}

	@Override
	public void clearGDAConnectionPool() throws TransientException {

	}

	@Override
	public boolean clearCache() throws TransientException {
		return true;
	}

	@Override
	public void clearConnectionCache() throws TransientException {

	}

	@Override
	public boolean clearConnectionCache(String[] nodeIdStrings)
			throws TransientException {
		return true;
	}

	@Override
	public TreeRootResponseDto getTreeNode(String nodeIdString)
			throws TransientException {
		return null;
	}

	@Override
	public TreeRootResponseDto listSubtree(String[] nodeIdStrings,
			boolean findConnections) throws TransientException {
		return null;
	}
}
