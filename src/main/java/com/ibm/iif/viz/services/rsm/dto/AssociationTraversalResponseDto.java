/*
 * Holds the result of following one association from one node: that node's id, the association's
 * name and the elements reached, plus the inherited success flag and message.
 */
package com.ibm.iif.viz.services.rsm.dto;

/**
 * The elements reached from one node through one association.
 */
public class AssociationTraversalResponseDto extends BaseResponseDto
{
	private static final long serialVersionUID = 1L;

	private ResourceIdDto m_fromId;
	private String m_associationName;
	/**
	 * MockElementManager.traverseAssociation returns such an array, empty when nothing matches,
	 * with each element's parentId set to the node's id.
	 */
	private VisualizerElementDto[] m_elements;

	public ResourceIdDto getFromId()
	{
		return m_fromId;
	}

	public void setFromId(ResourceIdDto fromId)
	{
		m_fromId = fromId;
	}

	public String getAssociationName()
	{
		return m_associationName;
	}

	public void setAssociationName(String associationName)
	{
		m_associationName = associationName;
	}

	public VisualizerElementDto[] getElements()
	{
		return m_elements;
	}

	public void setElements(VisualizerElementDto[] elements)
	{
		m_elements = elements;
	}
}
