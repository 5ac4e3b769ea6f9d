package com.ibm.iif.viz.services.rsm.worker;

import com.ibm.iif.viz.services.VizWorkerFinder;
import com.ibm.iif.viz.services.rsm.dto.TreeRootResponseDto;
import com.ibm.iif.viz.services.rsm.dto.VisualizerElementDto;
import com.ibm.swservices.exception.TransientException;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Keeps the plant-model tree for the model-studio client: loaded once from the configured worker,
 * then read from memory until the cache is cleared.
 */
public class RSMGetTreeHelper
{
	private static final RSMGetTreeHelper s_instance = new RSMGetTreeHelper();

	private Logger m_log = Logger.getLogger(this.getClass().getName());
	private TreeRootResponseDto m_tree = null;

	private RSMGetTreeHelper()
	{
	}

	public static RSMGetTreeHelper getInstance()
	{
		return s_instance;
	}

	/**
	 * The whole tree, loaded on the first call after start or after the cache was cleared.
	 */
	public synchronized TreeRootResponseDto handleGetRSMTreeRequest() throws TransientException
	{
		if (m_tree == null)
		{
			m_log.info("loading the RSM tree");
			m_tree = VizWorkerFinder.getRsmWorker().getTreeNodes(null);
		}
		return m_tree;
	}

	/**
	 * The element of the tree with the id, or null.
	 */
	public VisualizerElementDto handleGetNodeRequest(String id) throws TransientException
	{
		for (VisualizerElementDto element : handleGetRSMTreeRequest().getElements())
		{
			if (id.equals(element.getInfo().getId().getId()))
				return element;
		}
		return null;
	}

	/**
	 * The elements of the tree whose parent is the id.
	 */
	public VisualizerElementDto[] handleGetSubNodeRequest(String id) throws TransientException
	{
		List<VisualizerElementDto> children = new ArrayList<VisualizerElementDto>();
		for (VisualizerElementDto element : handleGetRSMTreeRequest().getElements())
		{
			if (id.equals(element.getParentId()))
				children.add(element);
		}
		return children.toArray(new VisualizerElementDto[0]);
	}

	public synchronized Boolean clearCache()
	{
		m_tree = null;
		return Boolean.TRUE;
	}
}
