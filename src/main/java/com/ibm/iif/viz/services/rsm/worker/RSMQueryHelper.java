package com.ibm.iif.viz.services.rsm.worker;

import com.ibm.gs.prebuildQuery.ConnectedEquipmentQuery;
import com.ibm.gs.prebuildQuery.exception.PreBuildQueryException;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.QueryResponse;
import com.ibm.iif.ims.adapt.config.RsmConfig;

public class RSMQueryHelper
{
	/**
	 * Runs the connected-equipment query for one node on the plant model that rsm.properties names.
	 */
	public static QueryResponse getConnectedEquipments(String nodeId) throws PreBuildQueryException, GenericServiceFault
	{
		return ConnectedEquipmentQuery.run(RsmConfig.getPlantModelFile(), nodeId);
	}
}
