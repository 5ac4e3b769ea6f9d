/*
 * Stand-in for the industrial framework's ListNodeElementInfo: one element of a connection path.
 */
package com.ibm.frameworks.industrial.rsm;

import java.io.Serializable;

public class ListNodeElementInfo implements Serializable
{
	private static final long serialVersionUID = 1L;
	private ListNodeIdInfo m_id;
	private String m_resourceClass;
	private String m_label;
	private String m_type;

	public ListNodeIdInfo getId()
	{
		return m_id;
	}

	public void setId(ListNodeIdInfo id)
	{
		m_id = id;
	}

	public String getResourceClass()
	{
		return m_resourceClass;
	}

	public void setResourceClass(String resourceClass)
	{
		m_resourceClass = resourceClass;
	}

	public String getLabel()
	{
		return m_label;
	}

	public void setLabel(String label)
	{
		m_label = label;
	}

	public String getType()
	{
		return m_type;
	}

	public void setType(String type)
	{
		m_type = type;
	}
}
