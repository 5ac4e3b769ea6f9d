/*
 * Carries the measurements of one resource with its own inherited success flag and message, so
 * each resource can report success separately.
 */
package com.ibm.iif.viz.services.rsm.dto;

/**
 * The measurements of one resource.
 */
public class ResourceMeasurementsDto extends BaseResponseDto
{
	private static final long serialVersionUID = 1L;

	private ResourceIdDto m_resourceId;
	/**
	 * The resource's measurements; null until set.
	 */
	private MeasurementDto[] m_measurementsForResource;

	public ResourceIdDto getResourceId()
	{
		return m_resourceId;
	}

	public void setResourceId(ResourceIdDto resourceId)
	{
		m_resourceId = resourceId;
	}

	public MeasurementDto[] getMeasurementsForResource()
	{
		return m_measurementsForResource;
	}

	public void setMeasurementsForResource(MeasurementDto[] measurementsForResource)
	{
		m_measurementsForResource = measurementsForResource;
	}
}
