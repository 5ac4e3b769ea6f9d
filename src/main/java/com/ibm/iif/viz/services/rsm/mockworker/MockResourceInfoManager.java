/*
 * Looks up a resource of the fixed mock plant model by id and builds a new ResourceInfoDto from
 * its row. An id that is not in the table still gets an info with fallback values. An overload
 * takes a ResourceIdDto and unwraps it.
 */
package com.ibm.iif.viz.services.rsm.mockworker;

import com.ibm.iif.viz.services.rsm.dto.ResourceIdDto;
import com.ibm.iif.viz.services.rsm.dto.ResourceInfoDto;

/**
 * The resources of the mock plant model.
 */
public class MockResourceInfoManager
{
	// id, type, label, resource class
	private static final String[][] s_resources = {
		{"10:10", "Root", "Plant model", "cim:RSM_Folder"},
		{"11:10", "Folder", "P&ID diagrams", "cim:RSM_Folder"},
		{"12:10", "Folder", "Enterprises", "cim:RSM_Folder"},
		{"100:999", "Enterprise", "North Sea Enterprise", "cim:RSM_Enterprise"},
		{"100:997", "Enterprise", "Asia Enterprise", "cim:RSM_Enterprise"},
		{"101:1", "Site", "Bergen Site", "cim:RSM_Site"},
		{"101:2", "Site", "Singapore Site", "cim:RSM_Site"},
		{"102:1", "Unit", "Separation Unit", "cim:RSM_Unit"},
		{"102:2", "Unit", "Export Unit", "cim:RSM_Unit"},
		{"103:1", "Pump", "P-101", "cim:RSM_WorkEquipment"},
		{"103:2", "Valve", "V-201", "cim:RSM_WorkEquipment"},
		{"103:3", "Tank", "K-301", "cim:RSM_WorkEquipment"},
		{"103:4", "Transmitter", "PT-104", "cim:RSM_WorkEquipment"},
		{"103:5", "Pump", "P-501", "cim:RSM_WorkEquipment"},
		{"104:1", "Terminal", "P-101 outlet", "cim:RSM_ConnectionPoint"},
		{"104:2", "Node", "N-1", "cim:RSM_ConnectivityNode"},
	};

	/**
	 * A new info for the resource; an unknown id gets the type Unknown.
	 */
	public static ResourceInfoDto getResourceInfo(String id)
	{
		// A fresh object on each call, so a caller may change it without affecting later lookups.
		ResourceInfoDto info = new ResourceInfoDto();
		info.setId(id);
		// Defaults come first so an unknown id still yields an info: type Unknown, the id itself
		// as label, and a null resource class.
		info.setType("Unknown");
		info.setLabel(id);
		// Every row is scanned with no early exit; ids in the table are distinct, so at most one
		// row matches, e.g. "103:3" gives type Tank and label K-301.
		for (String[] resource : s_resources)
		{
			if (resource[0].equals(id))
			{
				info.setType(resource[1]);
				info.setLabel(resource[2]);
				info.setResourceClass(resource[3]);
			}
		}
		return info;
	}

	public static ResourceInfoDto getResourceInfo(ResourceIdDto id)
	{
		// The ResourceIdDto must not be null; a null id inside it matches no row and gets the
		// Unknown defaults with a null label.
		return getResourceInfo(id.getId());
	}
}
