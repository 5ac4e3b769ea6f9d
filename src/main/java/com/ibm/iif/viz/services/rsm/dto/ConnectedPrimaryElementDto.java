package com.ibm.iif.viz.services.rsm.dto;

import java.io.Serializable;

/**
 * Equipment that a node is connected to, with the elements the connection passes through.
 */
public class ConnectedPrimaryElementDto implements Serializable
{
	private static final long serialVersionUID = 1L;

	private VisualizerElementDto m_element;
	private ResourceInfoDto[] m_connectionPath;

	public VisualizerElementDto getElement()
	{
		return m_element;
	}

	public void setElement(VisualizerElementDto element)
	{
		m_element = element;
	}

	public ResourceInfoDto[] getConnectionPath()
	{
		return m_connectionPath;
	}

	public void setConnectionPath(ResourceInfoDto[] connectionPath)
	{
		m_connectionPath = connectionPath;
	}
}
