package com.ibm.iif.viz.services.rsm.dto;

import java.io.Serializable;

/**
 * Common enterprise path of a set of nodes.
 */
public class CommonEnterprisePathResponseDto implements Serializable
{
	private static final long serialVersionUID = 1L;
}
