/*
 * Stand-in for the model-query service's QueryResponse: the instances a query answers with.
 */
package com.ibm.gs.util.dto;

public class QueryResponse
{
	private final InstanceDetail[] m_instances;

	public QueryResponse(InstanceDetail[] instances)
	{
		m_instances = instances;
	}

	public InstanceDetail[] getInstances()
	{
		return m_instances;
	}
}
