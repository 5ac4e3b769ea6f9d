package com.ibm.iif.viz.services.rsm.dto;

import java.io.Serializable;

/**
 * The parent nodes of a set of nodes.
 */
public class ParentNodesResponseDto implements Serializable
{
	private static final long serialVersionUID = 1L;
}
