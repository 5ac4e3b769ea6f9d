/*
 * Stand-in for the model-query service's AssociatedInstanceDetail: the instances an instance
 * leads to.
 */
package com.ibm.gs.util.dto;

public class AssociatedInstanceDetail
{
	private final InstanceDetail[] m_associatedInstances;

	public AssociatedInstanceDetail(InstanceDetail[] associatedInstances)
	{
		m_associatedInstances = associatedInstances;
	}

	public InstanceDetail[] getAssociatedInstances()
	{
		return m_associatedInstances;
	}
}
