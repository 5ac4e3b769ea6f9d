/*
 * Stand-in for the industrial framework's ConnectedEquipmentResult: the equipment connected to a
 * node.
 */
package com.ibm.frameworks.industrial.rsm;

import java.io.Serializable;

public class ConnectedEquipmentResult implements Serializable
{
	private static final long serialVersionUID = 1L;
	private ConnectedEquipment[] m_connectedEquipment;

	public ConnectedEquipment[] getConnectedEquipment()
	{
		return m_connectedEquipment;
	}

	public void setConnectedEquipment(ConnectedEquipment[] connectedEquipment)
	{
		m_connectedEquipment = connectedEquipment;
	}
}
