/*
 * Carries one measurement: its id, its values and a raw Map of properties, each stored and
 * returned by plain accessors with no checks.
 */
package com.ibm.iif.viz.services.rsm.dto;

import java.io.Serializable;
import java.util.Map;

/**
 * One measurement with its values and properties.
 */
public class MeasurementDto implements Serializable
{
	private static final long serialVersionUID = 1L;

	private ResourceIdDto m_measurementId;
	/**
	 * Each entry holds one value's id and its own properties.
	 */
	private MeasurementValueDto[] m_valueIds;
	/**
	 * The Map is raw, so its key and value types are not checked at compile time.
	 */
	private Map m_properties;

	public ResourceIdDto getMeasurementId()
	{
		return m_measurementId;
	}

	public void setMeasurementId(ResourceIdDto measurementId)
	{
		m_measurementId = measurementId;
	}

	public MeasurementValueDto[] getValueIds()
	{
		return m_valueIds;
	}

	public void setValueIds(MeasurementValueDto[] valueIds)
	{
		m_valueIds = valueIds;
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
