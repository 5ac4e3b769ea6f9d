/*
 * Wraps one resource id string.
 */
package com.ibm.iif.viz.services.rsm.dto;

import java.io.Serializable;

/**
 * The id of a plant-model resource.
 */
public class ResourceIdDto implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String m_id;

	/**
	 * Leaves the id null; the other constructor sets it at once.
	 */
	public ResourceIdDto()
	{
	}

	public ResourceIdDto(String id)
	{
		m_id = id;
	}

	public String getId()
	{
		return m_id;
	}

	public void setId(String id)
	{
		m_id = id;
	}
}
