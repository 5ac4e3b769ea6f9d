/*
 * Holds the id, type, label and resource class of one plant-model resource, keeping the id as a
 * ResourceIdDto.
 */
package com.ibm.iif.viz.services.rsm.dto;

import java.io.Serializable;

/**
 * What the visualizer knows of one plant-model resource.
 */
public class ResourceInfoDto implements Serializable
{
	private static final long serialVersionUID = 1L;

	private ResourceIdDto m_id;
	private String m_type;
	private String m_label;
	/**
	 * VisualizerConfiguration.isSignificantConnectionElement compares this with its configured
	 * list of classes.
	 */
	private String m_resourceClass;

	public ResourceIdDto getId()
	{
		return m_id;
	}

	/**
	 * Takes a plain string and wraps it in a new ResourceIdDto, while getId returns that wrapper,
	 * so setter and getter types differ.
	 */
	public void setId(String id)
	{
		m_id = new ResourceIdDto(id);
	}

	public String getType()
	{
		return m_type;
	}

	public void setType(String type)
	{
		m_type = type;
	}

	public String getLabel()
	{
		return m_label;
	}

	public void setLabel(String label)
	{
		m_label = label;
	}

	public String getResourceClass()
	{
		return m_resourceClass;
	}

	public void setResourceClass(String resourceClass)
	{
		m_resourceClass = resourceClass;
	}
}
