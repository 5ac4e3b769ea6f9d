package com.ibm.iif.viz.services.rsm.dto;

import java.io.Serializable;

/**
 * Work equipment of a set of measurement values.
 */
public class WorkEqToMeasurementValueRespondeDto implements Serializable
{
	private static final long serialVersionUID = 1L;
}
