/*
 * Carries one measurement value: its resource id and a raw Map of properties, held by plain
 * accessors.
 */
package com.ibm.iif.viz.services.rsm.dto;

import java.io.Serializable;
import java.util.Map;

/**
 * One value of a measurement with its properties.
 */
public class MeasurementValueDto implements Serializable
{
	private static final long serialVersionUID = 1L;

	private ResourceIdDto m_valueId;
	/**
	 * Raw Map, so key and value types are unchecked; the field is null until setProperties is
	 * called.
	 */
	private Map m_properties;

	public ResourceIdDto getValueId()
	{
		return m_valueId;
	}

	public void setValueId(ResourceIdDto valueId)
	{
		m_valueId = valueId;
	}

	public Map getProperties()
	{
		return m_properties;
	}

	public void setProperties(Map properties)
	{
		m_properties = properties;
	}
}
