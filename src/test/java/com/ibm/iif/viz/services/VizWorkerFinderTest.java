/*
 * Checks that VizWorkerFinder builds the worker classes named in the configuration, by writing
 * names through reflection into the Properties that VisualizerConfiguration keeps in its private
 * static s_props. Before and after each test the configuration is loaded again, so a changed name
 * does not reach other tests. VizWorkerFinder reads the names again on each call, which is why a
 * change takes effect without a reload.
 */
package com.ibm.iif.viz.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ibm.iif.viz.config.VisualizerConfiguration;
import com.ibm.iif.viz.services.pandid.worker.DbStorePandIdWorker;
import com.ibm.iif.viz.services.pandid.worker.MockPandIdWorker;
import com.ibm.iif.viz.services.rsm.mockworker.MockVisualizerWorker;
import com.ibm.swservices.exception.TransientException;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The workers named in visualizer.properties, and what a wrong name gives.
 */
public class VizWorkerFinderTest
{
	@Before
	@After
	public void initialise() throws Exception
	{
		VisualizerConfiguration.initialise();
	}

	private static void configure(String name, String value) throws Exception
	{
		// Works on the loaded Properties object itself, so a change is seen by the next lookup.
		Field props = VisualizerConfiguration.class.getDeclaredField("s_props");
		props.setAccessible(true);
		((Properties) props.get(null)).setProperty(name, value);
	}

	@Test
	public void configuredWorkersAreFoundByName() throws Exception
	{
		assertTrue(VizWorkerFinder.getRsmWorker() instanceof MockVisualizerWorker);
		assertTrue(VizWorkerFinder.getPandidWorker() instanceof DbStorePandIdWorker);
		configure("pandidWorkerClassName", MockPandIdWorker.class.getName());
		assertTrue(VizWorkerFinder.getPandidWorker() instanceof MockPandIdWorker);
	}

	@Test
	public void wrongWorkerIsTransientException() throws Exception
	{
		configure("rsmWorkerClassName", MockPandIdWorker.class.getName());
		TransientException e = assertThrows(TransientException.class,
				() -> new EnterpriseModelRestHandler().listRootNodes(new HashMap()));
		assertTrue(e.getMessage(), e.getMessage().contains("not a IVisualizerWorker"));

		configure("rsmWorkerClassName", "com.ibm.iif.NoSuchWorker");
		e = assertThrows(TransientException.class, () -> VizWorkerFinder.getRsmWorker());
		// A class name that cannot be loaded fails at the lookup itself, with this exact message.
		assertEquals("Cannot load com.ibm.iif.NoSuchWorker", e.getMessage());
	}
}
