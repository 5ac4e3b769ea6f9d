/*
 * Stand-in for the industrial framework's ListNodeIdInfo: the id of a plant-model element.
 */
package com.ibm.frameworks.industrial.rsm;

import java.io.Serializable;

public class ListNodeIdInfo implements Serializable
{
	private static final long serialVersionUID = 1L;
	private final String m_id;

	public ListNodeIdInfo(String id)
	{
		m_id = id;
	}

	public String getId()
	{
		return m_id;
	}
}
