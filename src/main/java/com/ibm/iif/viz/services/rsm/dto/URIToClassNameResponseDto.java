package com.ibm.iif.viz.services.rsm.dto;

import java.io.Serializable;

/**
 * Class names of a set of resource URIs.
 */
public class URIToClassNameResponseDto implements Serializable
{
	private static final long serialVersionUID = 1L;
}
