package com.ibm.iif.viz.services.rsm.dto;

/**
 * The traversal results of expanding nodes, one per association of each node.
 */
public class ExpandResponseDto extends BaseResponseDto
{
	private static final long serialVersionUID = 1L;

	private AssociationTraversalResponseDto[] m_nodesForAssociation;

	public AssociationTraversalResponseDto[] getNodesForAssociation()
	{
		return m_nodesForAssociation;
	}

	public void setNodesForAssociation(AssociationTraversalResponseDto[] nodesForAssociation)
	{
		m_nodesForAssociation = nodesForAssociation;
	}
}
