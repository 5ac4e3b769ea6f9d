package com.ibm.iif.viz.services.rsm.worker;

/**
 * Drops the tree that the model-studio client reads, so that the next request loads it anew.
 */
public class SolStudioFlushCacheService
{
	public void flushSolutionsStudioCache()
	{
		RSMGetTreeHelper.getInstance().clearCache();
	}
}
