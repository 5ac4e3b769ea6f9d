/*
 * Wraps the array of connected equipment together with the inherited success flag and message.
 */
package com.ibm.iif.viz.services.rsm.dto;

/**
 * The equipment connected to a node.
 */
public class GetConnectedEquipmentResponseDto extends BaseResponseDto
{
	private static final long serialVersionUID = 1L;

	/**
	 * Each entry pairs the far-end element with the path between; getConnectedElements returns
	 * such an array, empty when the id has no connection.
	 */
	private ConnectedPrimaryElementDto[] m_connectedEquipment;

	public ConnectedPrimaryElementDto[] getConnectedEquipment()
	{
		return m_connectedEquipment;
	}

	public void setConnectedEquipment(ConnectedPrimaryElementDto[] connectedEquipment)
	{
		m_connectedEquipment = connectedEquipment;
	}
}
