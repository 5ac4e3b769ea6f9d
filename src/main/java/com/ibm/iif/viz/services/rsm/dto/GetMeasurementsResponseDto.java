package com.ibm.iif.viz.services.rsm.dto;

/**
 * The measurements of a set of resources, by index of the request.
 */
public class GetMeasurementsResponseDto extends BaseResponseDto
{
	private static final long serialVersionUID = 1L;

	private ResourceMeasurementsDto[] m_measurements;

	public ResourceMeasurementsDto[] getMeasurements()
	{
		return m_measurements;
	}

	public void setMeasurements(ResourceMeasurementsDto[] measurements)
	{
		m_measurements = measurements;
	}
}
