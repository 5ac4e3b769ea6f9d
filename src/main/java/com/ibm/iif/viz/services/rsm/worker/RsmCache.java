package com.ibm.iif.viz.services.rsm.worker;

/**
 * The plant-model cache that every visualizer worker shares.
 */
public class RsmCache
{
	private static final RsmCache s_instance = new RsmCache();

	private RsmCache()
	{
	}

	public static RsmCache getInstance()
	{
		return s_instance;
	}
}
