/*
 * Runs RSMConnectedEquipmentQueryAdapter against a small plant model written to a temporary file.
 * Before each test, RsmConfig's plantModelFile property is pointed at that file through
 * reflection, and it is set back afterwards. In this model X reaches C through terminal A and node
 * B and reaches D directly, so the adapter must turn the hops into the connection path and the
 * last element into the connected id.
 */
package com.ibm.iif.viz.services.rsm.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.frameworks.industrial.rsm.ConnectedEquipment;
import com.ibm.frameworks.industrial.rsm.ConnectedEquipmentResult;
import com.ibm.frameworks.industrial.rsm.ListNodeElementInfo;
import com.ibm.iif.ims.adapt.config.RsmConfig;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RSMConnectedEquipmentQueryAdapterTest
{
	private Properties m_props;
	private String m_oldModel;
	private File m_model;

	@Before
	public void pointAtOwnModel() throws Exception
	{
		RsmConfig.initialise();
		Field field = RsmConfig.class.getDeclaredField("s_props");
		field.setAccessible(true);
		m_props = (Properties) field.get(null);
		// The old value is kept so that restore can put it back for later tests.
		m_oldModel = m_props.getProperty("plantModelFile");
		m_model = File.createTempFile("plant-model", ".txt");
		Files.write(m_model.toPath(), Arrays.asList(
				"instance X cim:RSM_WorkEquipment PumpX Pump",
				"instance A cim:RSM_Terminal TermA Terminal",
				"instance B cim:RSM_ConnectivityNode NodeB Node",
				"instance C cim:RSM_WorkEquipment ValveC Valve",
				"instance D cim:RSM_WorkEquipment TankD Tank",
				"connection X A B C",
				"connection X D"));
		m_props.setProperty("plantModelFile", m_model.getPath());
	}

	@After
	public void restore()
	{
		m_props.setProperty("plantModelFile", m_oldModel);
		m_model.delete();
	}

	@Test
	public void chainGivesHopsAsPathAndLastAsId()
	{
		ConnectedEquipment[] found = new RSMConnectedEquipmentQueryAdapter().getConnectedEquipmentResult("X").getConnectedEquipment();
		assertEquals(2, found.length);
		// Results follow the order of the connection lines: the X-A-B-C line comes first and X-D
		// second.
		assertEquals("C", found[0].getConnectedToId().getId());
		ListNodeElementInfo[] path = found[0].getConnectionPath();
		assertEquals(2, path.length);
		assertEquals("A", path[0].getId().getId());
		assertEquals("B", path[1].getId().getId());
		// Each path element takes the name, rdf:type and equipment-type columns of its instance
		// line as its label, resource class and type.
		assertEquals("TermA", path[0].getLabel());
		assertEquals("cim:RSM_Terminal", path[0].getResourceClass());
		assertEquals("Terminal", path[0].getType());
	}

	@Test
	public void directConnectionGivesEmptyPath()
	{
		ConnectedEquipment direct = new RSMConnectedEquipmentQueryAdapter().getConnectedEquipmentResult("X").getConnectedEquipment()[1];
		assertEquals("D", direct.getConnectedToId().getId());
		assertEquals(0, direct.getConnectionPath().length);
	}

	@Test
	public void unknownNodeGivesNull()
	{
		ConnectedEquipmentResult result = new RSMConnectedEquipmentQueryAdapter().getConnectedEquipmentResult("nowhere");
		// A node with no instance line makes the query fail, and the adapter returns null instead
		// of throwing.
		assertNull(result);
	}
}
