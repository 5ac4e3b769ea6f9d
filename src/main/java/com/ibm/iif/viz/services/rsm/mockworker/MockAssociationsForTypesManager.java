package com.ibm.iif.viz.services.rsm.mockworker;

import java.util.ArrayList;

/**
 * The associations that lead on from each type of the mock plant model.
 */
public class MockAssociationsForTypesManager
{
	// type, association
	private static final String[][] s_associations = {
		{"Root", "contains"},
		{"Folder", "contains"},
		{"Enterprise", "hasSites"},
		{"Site", "hasUnits"},
		{"Unit", "hasEquipment"},
	};

	/**
	 * The associations of the type; empty for a type with none.
	 */
	public static ArrayList getAssociationForType(String type)
	{
		ArrayList associations = new ArrayList();
		for (String[] association : s_associations)
		{
			if (association[0].equals(type))
				associations.add(association[1]);
		}
		return associations;
	}
}
