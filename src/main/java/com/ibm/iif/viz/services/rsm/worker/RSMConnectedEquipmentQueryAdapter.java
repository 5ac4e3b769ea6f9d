/*
 * Turns a connected-equipment query for one node into a ConnectedEquipmentResult. The public
 * method runs the query and passes the response to a private converter. It returns null, after
 * logging, if any exception is raised. The converter reads the first instance's associated
 * instances. For each one it follows a chain of first associations recursively, collecting the
 * nodes passed along the way as a connection path and taking the final node's URI as the
 * connected-to id.
 */
package com.ibm.iif.viz.services.rsm.worker;

import com.ibm.frameworks.industrial.rsm.ConnectedEquipment;
import com.ibm.frameworks.industrial.rsm.ConnectedEquipmentResult;
import com.ibm.frameworks.industrial.rsm.ListNodeElementInfo;
import com.ibm.frameworks.industrial.rsm.ListNodeIdInfo;
import com.ibm.gs.prebuildQuery.exception.PreBuildQueryException;
import com.ibm.gs.util.dto.AssociatedInstanceDetail;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.gs.util.dto.PropValue;
import com.ibm.gs.util.dto.QueryResponse;

import java.util.ArrayList;
import java.util.logging.Logger;

public class RSMConnectedEquipmentQueryAdapter  {
	
	private static Logger logger = Logger.getLogger("com.ibm.iif.viz.services.rsm.worker.RSMConnectedEquipmentQueryAdapter");
	
	/**
	 * Every exception, including runtime ones from the conversion, is caught and logged, so
	 * callers get null instead of an exception on failure.
	 */
	public ConnectedEquipmentResult getConnectedEquipmentResult(String nodeIdString) {
		ConnectedEquipmentResult result = null;
		
		try {
			QueryResponse responseQ = RSMQueryHelper.getConnectedEquipments(nodeIdString);
			result = getConnectedEquipmentResult(responseQ);
		} catch(PreBuildQueryException e) {
			logger.severe(e.getMessage());
		} catch(GenericServiceFault e) {
			logger.severe(e.getMessage());
		} catch(Exception e) {
			logger.severe(e.getMessage());
		}
		
		return result;
	}
	
	
	private ConnectedEquipmentResult getConnectedEquipmentResult(QueryResponse responseQ) {
		ConnectedEquipmentResult result = new ConnectedEquipmentResult();
		
		// Only the first returned instance is read. Each of its associated instances becomes one
		// ConnectedEquipment, in the same order.
		InstanceDetail instanceDetail = responseQ.getInstances()[0];
		AssociatedInstanceDetail associatedInstanceDetail = instanceDetail.getAssociations();
		InstanceDetail[] associatedInstancesArray = associatedInstanceDetail.getAssociatedInstances();
		//Array of ConnectedEquipments
		ConnectedEquipment[] connectedEquipmentArray = new ConnectedEquipment[associatedInstancesArray.length];
		result.setConnectedEquipment(connectedEquipmentArray);
		
		for (int i = 0; i < associatedInstancesArray.length; i++) {
			connectedEquipmentArray[i] = new ConnectedEquipment();
			updateConnectedEquipment(connectedEquipmentArray[i], associatedInstancesArray[i], null);
 		}
		
		return result;
	}
	
	/**
	 * Walks down the chain starting at associatedInstance. Each node that has associations is
	 * added to the path, and the first node without associations ends the walk. Example: X to Y to
	 * Z, where Z has no associations, gives the path [X, Y] and the connected-to id of Z's URI.
	 */
	private void updateConnectedEquipment(ConnectedEquipment connectedEquipment, InstanceDetail associatedInstance, ArrayList<ListNodeElementInfo> equipments) {
		AssociatedInstanceDetail associatedInstanceDetail = associatedInstance.getAssociations();
		PropValue[] detailsArray = associatedInstance.getDetails();
		
		if (associatedInstanceDetail == null) {//end of recursion
			connectedEquipment.setConnectedToId(updateListNodeIdInfo(detailsArray));
			// When the starting instance has no associations, equipments is still null here, so
			// the path is an empty array.
			int count = equipments == null ? 0 : equipments.size();
			ListNodeElementInfo[] listNodeElementInfoArray = new ListNodeElementInfo[count];
			for (int i = 0; i < listNodeElementInfoArray.length; i++) {
				listNodeElementInfoArray[i] = equipments.get(i);
			}
			connectedEquipment.setConnectionPath(listNodeElementInfoArray);
		} else {
			ListNodeElementInfo listNodeElementInfo = new ListNodeElementInfo();
			updateListNodeElementInfo(listNodeElementInfo, detailsArray);
			if (equipments == null) {
				equipments = new ArrayList<ListNodeElementInfo>();
			}
			equipments.add(listNodeElementInfo);
			// Only the first associated instance at each level is followed, and any others are
			// ignored.
			InstanceDetail nextInstance = associatedInstanceDetail.getAssociatedInstances()[0];
			updateConnectedEquipment(connectedEquipment, nextInstance, equipments);
		}
	}
	
	private void updateListNodeElementInfo(ListNodeElementInfo listNodeElementInfo, PropValue[] detailsArray) {
		for (int i = 0; i < detailsArray.length; i++) {
			PropValue propValue = detailsArray[i];
			// Property URIs are compared case-insensitively. A later matching property overwrites
			// an earlier one, and unmatched properties are skipped.
			if (propValue.getPropertyURI().equalsIgnoreCase("daf:URI")) {
				listNodeElementInfo.setId(new ListNodeIdInfo(propValue.getValue()));
			} else if (propValue.getPropertyURI().equalsIgnoreCase("rdf:type")) {
				listNodeElementInfo.setResourceClass(propValue.getValue());
			} else if (propValue.getPropertyURI().equalsIgnoreCase("cim:RSM_IdentifiedObject.name")) {
				listNodeElementInfo.setLabel(propValue.getValue());
			} else if (propValue.getPropertyURI().equalsIgnoreCase("cim:RSM_WorkEquipment.TypeOfEquipment")) {
				listNodeElementInfo.setType(propValue.getValue());
			}
		}
	}
	
	private ListNodeIdInfo updateListNodeIdInfo(PropValue[] detailsArray) {
		for (int i = 0; i < detailsArray.length; i++) {
			PropValue propValue = detailsArray[i];
			if (propValue.getPropertyURI().equalsIgnoreCase("daf:URI")) {
				return new ListNodeIdInfo(propValue.getValue());
			}
		}
		// Null when no daf:URI property is present, which leaves the connected-to id unset.
		return null;
	}

}
