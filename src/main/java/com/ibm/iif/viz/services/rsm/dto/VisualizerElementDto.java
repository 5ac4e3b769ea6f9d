/*
 * Describes how one resource appears in the visualizer: its info, its parent's id, its tree icon,
 * and flags for expansion, leaf state and dragging to the canvas.
 */
package com.ibm.iif.viz.services.rsm.dto;

import java.io.Serializable;

/**
 * One element shown in the visualizer tree or canvas.
 */
public class VisualizerElementDto implements Serializable
{
	private static final long serialVersionUID = 1L;

	private ResourceInfoDto m_info;
	/**
	 * Set by traverseAssociation to the id of the node the element was reached from; stays null
	 * for an element fetched directly.
	 */
	private String m_parentId;
	private boolean m_expanded;
	/**
	 * MockElementManager sets this when the element's type has no associations to follow, e.g.
	 * Pump.
	 */
	private boolean m_leafNode;
	/**
	 * Null when no icon is configured for the element's type.
	 */
	private String m_treeIcon;
	private boolean m_dragToCanvas;

	public ResourceInfoDto getInfo()
	{
		return m_info;
	}

	public void setInfo(ResourceInfoDto info)
	{
		m_info = info;
	}

	public String getParentId()
	{
		return m_parentId;
	}

	public void setParentId(String parentId)
	{
		m_parentId = parentId;
	}

	public boolean isExpanded()
	{
		return m_expanded;
	}

	public void setExpanded(boolean expanded)
	{
		m_expanded = expanded;
	}

	public boolean isLeafNode()
	{
		return m_leafNode;
	}

	public void setLeafNode(boolean leafNode)
	{
		m_leafNode = leafNode;
	}

	public String getTreeIcon()
	{
		return m_treeIcon;
	}

	public void setTreeIcon(String treeIcon)
	{
		m_treeIcon = treeIcon;
	}

	public boolean isDragToCanvas()
	{
		return m_dragToCanvas;
	}

	public void setDragToCanvas(boolean dragToCanvas)
	{
		m_dragToCanvas = dragToCanvas;
	}
}
