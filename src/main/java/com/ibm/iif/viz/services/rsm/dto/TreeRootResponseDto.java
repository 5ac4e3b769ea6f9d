/*
 * Carries tree elements and a class name, plus the inherited success flag and message.
 */
package com.ibm.iif.viz.services.rsm.dto;

/**
 * The elements of a tree, each naming its parent.
 */
public class TreeRootResponseDto extends BaseResponseDto
{
	private static final long serialVersionUID = 1L;

	private VisualizerElementDto[] m_elements;
	/**
	 * Plain string, null until setClassName is called.
	 */
	private String m_className;

	public VisualizerElementDto[] getElements()
	{
		return m_elements;
	}

	public void setElements(VisualizerElementDto[] elements)
	{
		m_elements = elements;
	}

	public String getClassName()
	{
		return m_className;
	}

	public void setClassName(String className)
	{
		m_className = className;
	}
}
