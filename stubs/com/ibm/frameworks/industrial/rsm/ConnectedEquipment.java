/*
 * Stand-in for the industrial framework's ConnectedEquipment: the id of one connected equipment
 * and the elements on the path to it.
 */
package com.ibm.frameworks.industrial.rsm;

import java.io.Serializable;

public class ConnectedEquipment implements Serializable
{
	private static final long serialVersionUID = 1L;
	private ListNodeIdInfo m_connectedToId;
	private ListNodeElementInfo[] m_connectionPath;

	public ListNodeIdInfo getConnectedToId()
	{
		return m_connectedToId;
	}

	public void setConnectedToId(ListNodeIdInfo connectedToId)
	{
		m_connectedToId = connectedToId;
	}

	public ListNodeElementInfo[] getConnectionPath()
	{
		return m_connectionPath;
	}

	public void setConnectionPath(ListNodeElementInfo[] connectionPath)
	{
		m_connectionPath = connectionPath;
	}
}
