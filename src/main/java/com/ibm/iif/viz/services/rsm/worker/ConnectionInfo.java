/*
 * Tracks the progress of a connection search that starts at a displayed element. Each step through
 * addToConnectionChain appends the element to the full physical path, adds it to the chain only
 * when configuration marks it significant, and moves the previous end into the penultimate slot.
 * pointToNode then checks whether the last two steps are a work equipment element followed by a
 * connection point, matched by resource class name. The copy constructor gives the copy its own
 * lists, so extending the copy leaves the original's lists unchanged.
 */
package com.ibm.iif.viz.services.rsm.worker;

import com.ibm.iif.viz.config.VisualizerConfiguration;
import com.ibm.iif.viz.services.rsm.dto.ResourceInfoDto;
import com.ibm.iif.viz.services.rsm.dto.VisualizerElementDto;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Connection information.
 *
 */
public class ConnectionInfo
{
    private Logger m_log = Logger.getLogger(this.getClass().getName());

    private VisualizerElementDto m_startFrom; // Where we were looking for a connection
    private VisualizerElementDto m_endAt; // Where we ended up
	private List m_connectionChain; // Only deals with the elements that are displayed in the canvas
	private List m_connectionPath;  // Phsyical path - unspooled version of the connection chain
	private ResourceInfoDto m_endOfChainSoFar; // The last element put in the chain
	private boolean m_end;
	private String connectionType;
	private ResourceInfoDto m_penultimateOfChain;

    /**
     * The chain starts with the start element's info, but the path starts empty. The penultimate
     * slot stays null until the first add, so pointToNode is false before then.
     */
    ConnectionInfo(VisualizerElementDto startingAt)
    {
    	m_connectionPath = new ArrayList();
		m_connectionChain = new ArrayList();
		m_connectionChain.add(startingAt.getInfo());

		m_startFrom = startingAt;
		m_endOfChainSoFar = startingAt.getInfo();
		m_end = false;
    }

    /**
     * The lists are copied shallowly: the copy holds the same element objects in new list
     * instances.
     */
    ConnectionInfo(ConnectionInfo currentCopy)
    {
        m_connectionPath = new ArrayList(currentCopy.m_connectionPath);
        connectionType = currentCopy.connectionType;
        m_endOfChainSoFar = currentCopy.m_endOfChainSoFar;
        m_penultimateOfChain = currentCopy.m_penultimateOfChain;
        m_end = currentCopy.m_end;
        m_connectionChain = new ArrayList(currentCopy.m_connectionChain);
        m_startFrom = currentCopy.m_startFrom;
        m_endAt = currentCopy.m_endAt;
    }

	/**
	 * Returns the live list, so changes made by callers show up in this object.
	 */
	public List getConnectionChain() {
		return m_connectionChain;
	}

	public List getFullConnectionPath() {
		return m_connectionPath;
	}

	/**
	 * Example: starting at S, adding an insignificant A and then a significant B leaves chain [S,
	 * B], path [A, B], end B and penultimate A.
	 */
	public void addToConnectionChain(ResourceInfoDto nextElement) {
		if(VisualizerConfiguration.isSignificantConnectionElement(nextElement)){
			m_log.fine("add to chain " + nextElement );
			m_connectionChain.add(nextElement);
		}
		m_connectionPath.add(nextElement);
		setEndOfChainSoFar(nextElement);
	}

	public boolean isEnd() {
		return m_end;
	}

	public void setEnd(boolean end) {
		m_end = end;
	}

	public ResourceInfoDto getEndOfChainSoFar() {
		return m_endOfChainSoFar;
	}

	private void setEndOfChainSoFar(ResourceInfoDto endOfChainSoFar) {
		m_penultimateOfChain = m_endOfChainSoFar;
		m_endOfChainSoFar = endOfChainSoFar;
	}

	public ResourceInfoDto getPenultimateOfChain() {
		return m_penultimateOfChain;
	}

	/**
	 * Calling equals on the configured names first makes a null resource class give false rather
	 * than throw. Both slots must be non-null and match, in that order.
	 */
	public boolean pointToNode(){
		if(m_endOfChainSoFar == null || !VisualizerConfiguration.getConnectionPointClassName()
				.equals(m_endOfChainSoFar.getResourceClass())){
			return false;
		}
		if(m_penultimateOfChain == null || !VisualizerConfiguration.getWorkEquipmentClassName()
				.equals(m_penultimateOfChain.getResourceClass())){
			return false;
		}
		return true;
	}

	public VisualizerElementDto getEndAt() {
		return m_endAt;
	}

	public void setEndAt(VisualizerElementDto endAt) {
		this.m_endAt = endAt;
	}

	public VisualizerElementDto getStartFrom() {
		return m_startFrom;
	}

	public void setStartFrom(VisualizerElementDto startFrom) {
		this.m_startFrom = startFrom;
	}
}
