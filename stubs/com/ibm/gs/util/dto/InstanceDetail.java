/*
 * Stand-in for the model-query service's InstanceDetail: one instance's properties and the
 * instances associated with it (null when there are none).
 */
package com.ibm.gs.util.dto;

public class InstanceDetail
{
	private final PropValue[] m_details;
	private final AssociatedInstanceDetail m_associations;

	public InstanceDetail(PropValue[] details, AssociatedInstanceDetail associations)
	{
		m_details = details;
		m_associations = associations;
	}

	public PropValue[] getDetails()
	{
		return m_details;
	}

	public AssociatedInstanceDetail getAssociations()
	{
		return m_associations;
	}
}
