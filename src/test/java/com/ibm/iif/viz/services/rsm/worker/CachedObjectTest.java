/*
 * Checks that a CachedObject expires once the hour count set in RsmConfig has passed, and that its
 * data survives Java serialization. The configuration is loaded once for the class, before any
 * test reads the timeout.
 */
package com.ibm.iif.viz.services.rsm.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.iif.ims.adapt.config.RsmConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class CachedObjectTest
{
	@BeforeClass
	public static void loadConfig() throws Exception
	{
		RsmConfig.initialise();
	}

	@Test
	public void expiresOnceConfiguredHoursHavePassed()
	{
		// The setting is in hours, so 2 hours gives 7,200,000 ms. The object was created between
		// before and after, so before+timeout-1 is still short of its expiry and after+timeout is
		// at or past it, however long the construction took.
		long timeout = RsmConfig.getGdaCacheAccessTimeout() * 3600000;
		long before = System.currentTimeMillis();
		CachedObject cached = new CachedObject("data");
		long after = System.currentTimeMillis();
		assertFalse(cached.hasExpired(before + timeout - 1));
		assertTrue(cached.hasExpired(after + timeout));
	}

	@Test
	public void dataSurvivesSerialization() throws Exception
	{
		List<String> data = Arrays.asList("P1", "V1");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes))
		{
			out.writeObject(new CachedObject(data));
		}
		CachedObject copy;
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())))
		{
			copy = (CachedObject) in.readObject();
		}
		assertEquals(data, copy.getCachedData());
		assertFalse(copy.hasExpired(System.currentTimeMillis()));
	}
}
