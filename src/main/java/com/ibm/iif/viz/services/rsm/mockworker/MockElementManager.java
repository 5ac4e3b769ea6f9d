package com.ibm.iif.viz.services.rsm.mockworker;

import com.ibm.iif.viz.config.VisualizerConfiguration;
import com.ibm.iif.viz.services.rsm.dto.ConnectedPrimaryElementDto;
import com.ibm.iif.viz.services.rsm.dto.ResourceIdDto;
import com.ibm.iif.viz.services.rsm.dto.ResourceInfoDto;
import com.ibm.iif.viz.services.rsm.dto.VisualizerElementDto;
import com.ibm.iif.viz.services.rsm.worker.ElementManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The elements of the mock plant model: what each one holds, and how the equipment is connected.
 */
public class MockElementManager
{
	// parent, association, child
	private static final String[][] s_children = {
		{"10:10", "contains", "11:10"},
		{"10:10", "contains", "12:10"},
		{"12:10", "contains", "100:999"},
		{"12:10", "contains", "100:997"},
		{"100:999", "hasSites", "101:1"},
		{"100:997", "hasSites", "101:2"},
		{"101:1", "hasUnits", "102:1"},
		{"101:2", "hasUnits", "102:2"},
		{"102:1", "hasEquipment", "103:1"},
		{"102:1", "hasEquipment", "103:2"},
		{"102:1", "hasEquipment", "103:3"},
		{"102:1", "hasEquipment", "103:4"},
		{"102:2", "hasEquipment", "103:5"},
	};

	// each connection runs from one piece of equipment through its path to another
	private static final String[][] s_connections = {
		{"103:1", "104:1", "104:2", "103:2"},
		{"103:1", "103:3"},
		{"103:4", "103:1"},
	};

	/**
	 * A new element for the resource on each call.
	 */
	public static VisualizerElementDto getElementInfo(String id)
	{
		ResourceInfoDto info = MockResourceInfoManager.getResourceInfo(id);
		VisualizerElementDto element = new VisualizerElementDto();
		element.setInfo(info);
		element.setLeafNode(MockAssociationsForTypesManager.getAssociationForType(info.getType()).isEmpty());
		element.setTreeIcon(VisualizerConfiguration.getTreeIcon(info.getType()));
		element.setDragToCanvas(ElementManager.getDragToCanvas(info.getType()));
		return element;
	}

	/**
	 * The elements that the association leads to from the node.
	 */
	public static VisualizerElementDto[] traverseAssociation(ResourceIdDto node, String association)
	{
		List<VisualizerElementDto> elements = new ArrayList<VisualizerElementDto>();
		for (String[] child : s_children)
		{
			if (child[0].equals(node.getId()) && child[1].equals(association))
			{
				VisualizerElementDto element = getElementInfo(child[2]);
				element.setParentId(node.getId());
				elements.add(element);
			}
		}
		return elements.toArray(new VisualizerElementDto[0]);
	}

	/**
	 * The equipment at the other end of each connection of the element, with the elements the
	 * connection passes through, in order from the element.
	 */
	public static ConnectedPrimaryElementDto[] getConnectedElements(String id)
	{
		List<ConnectedPrimaryElementDto> connected = new ArrayList<ConnectedPrimaryElementDto>();
		for (String[] connection : s_connections)
		{
			List<String> hops = new ArrayList<String>(Arrays.asList(connection));
			if (hops.get(hops.size() - 1).equals(id))
				Collections.reverse(hops);
			if (!hops.get(0).equals(id))
				continue;

			ResourceInfoDto[] path = new ResourceInfoDto[hops.size() - 2];
			for (int i = 0; i < path.length; i++)
				path[i] = MockResourceInfoManager.getResourceInfo(hops.get(i + 1));

			ConnectedPrimaryElementDto equipment = new ConnectedPrimaryElementDto();
			equipment.setElement(getElementInfo(hops.get(hops.size() - 1)));
			equipment.setConnectionPath(path);
			connected.add(equipment);
		}
		return connected.toArray(new ConnectedPrimaryElementDto[0]);
	}
}
