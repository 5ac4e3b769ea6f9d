/*
 * Starts the web app once for the class in an embedded Jetty on a free port, then calls both
 * servlets with plain HTTP GETs. The /rest/ servlet is read as JSON and the /solstudio servlet as
 * a Java-serialized object. The helper get keeps each response's status in a static field, which
 * the callers read right after the call, so these calls must not run at the same time. The server
 * and the P&ID worker are shared by every test here, so the tests use owner names of their own and
 * archive what they release.
 */
package com.ibm.iif.viz.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ibm.iif.viz.services.pandid.worker.IPandidManager;
import com.ibm.iif.viz.services.rsm.dto.TreeRootResponseDto;
import com.ibm.iif.viz.services.rsm.dto.VisualizerElementDto;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jetty.plus.webapp.EnvConfiguration;
import org.eclipse.jetty.plus.webapp.PlusConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Both servlets of the web app (src/main/webapp) in an embedded Jetty, through HTTP.
 */
public class VisualizerWebAppTest
{
	private static Server s_server;
	private static String s_base;
	/**
	 * Holds the status of the latest get only; it is overwritten by the next request.
	 */
	private static int s_status;

	@BeforeClass
	public static void start() throws Exception
	{
		// Port 0 lets the system choose a free port, which is read back from the first connector
		// once the server has started.
		s_server = new Server(0);
		WebAppContext webApp = new WebAppContext("src/main/webapp", "/");
		// With only these configurations, the app reads WEB-INF and web.xml and gets JNDI
		// environment entries; AnnotationConfiguration is not in the list, so servlet annotations
		// are not scanned.
		webApp.setConfigurations(new Configuration[] { new WebInfConfiguration(), new WebXmlConfiguration(),
				new EnvConfiguration(), new PlusConfiguration() });
		// Parent-first loading makes the web app use the classes already on the test classpath, so
		// the VizWorkerFinder that the tests call is the same one the servlets use.
		webApp.setParentLoaderPriority(true);
		// A servlet or context that fails to initialise makes start() throw, instead of leaving
		// the app unavailable and every test failing on HTTP errors.
		webApp.setThrowUnavailableOnStartupException(true);
		s_server.setHandler(webApp);
		s_server.start();
		s_base = "http://localhost:" + ((ServerConnector) s_server.getConnectors()[0]).getLocalPort();
	}

	@AfterClass
	public static void stop() throws Exception
	{
		s_server.stop();
	}

	/**
	 * For status 400 and above, getInputStream throws, so the body is read from the error stream
	 * instead; the status is stored before any reading.
	 */
	private static byte[] get(String path) throws Exception
	{
		HttpURLConnection con = (HttpURLConnection) new URL(s_base + path).openConnection();
		s_status = con.getResponseCode();
		try (InputStream in = s_status < 400 ? con.getInputStream() : con.getErrorStream())
		{
			return in.readAllBytes();
		}
	}

	/**
	 * Every REST call made through this helper must answer 200, yet its JSON may still be the
	 * literal null, which is what nullOperations expects.
	 */
	private static JsonNode rest(String operation) throws Exception
	{
		JsonNode json = new ObjectMapper().readTree(get("/rest/" + operation));
		assertEquals(200, s_status);
		return json;
	}

	/**
	 * readObject can only rebuild the answer if its DTO classes are on this classpath.
	 */
	private static Object solstudio(String query) throws Exception
	{
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(get("/solstudio?" + query))))
		{
			return in.readObject();
		}
	}

	/**
	 * Collects info.id.id of each element: all elements when parentId is null, otherwise only
	 * those whose parentId text equals it. An element without a parentId gives "" and so never
	 * matches a non-empty id.
	 */
	private static List<String> ids(JsonNode elements, String parentId)
	{
		List<String> ids = new ArrayList<String>();
		for (JsonNode element : elements)
		{
			if (parentId == null || parentId.equals(element.path("parentId").asText()))
				ids.add(element.at("/info/id/id").asText());
		}
		return ids;
	}

	/**
	 * The tree holds the user's own P&IDs and others' released ones under 11:10.
	 */
	@Test
	public void listRootNodesShowsTheUsersPandids() throws Exception
	{
		// Ann's first P&ID is released and Bob's is his own, so both must appear under 11:10 in
		// the tree built for web-bob.
		IPandidManager pandids = VizWorkerFinder.getPandidWorker();
		String ann1 = pandids.createPandid("web-ann", "Ann 1", null, "a1");
		pandids.createPandid("web-ann", "Ann 2", null, "a2");
		String bob = pandids.createPandid("web-bob", "Bob 1", null, "b1");
		pandids.releasePandid("web-ann", ann1, 1);

		JsonNode tree = rest("listRootNodes?userName=web-bob");
		assertTrue(tree.path("success").asBoolean());
		List<String> ids = ids(tree.path("elements"), "11:10");
		assertTrue(ids.toString(), ids.contains(ann1) && ids.contains(bob));
		// These fixed nodes may sit anywhere in the tree, since a null parent matches every
		// element.
		assertTrue(ids(tree.path("elements"), null).containsAll(List.of("10:10", "12:10", "100:999", "100:997")));
		// Archiving the released P&ID keeps it out of the trees that later tests read.
		pandids.archivePandind("web-ann", ann1);
	}

	@Test
	public void modelOperations() throws Exception
	{
		// expanding an enterprise, its site and its unit reaches the equipment
		JsonNode expanded = rest("listAssociatedNodes?fromNodeIds=100:999,101:1,102:1").path("nodesForAssociation");
		// The result holds one entry per requested id, in the order requested: index 0 is for
		// 100:999 and index 2 is for 102:1.
		assertEquals("hasSites", expanded.at("/0/associationName").asText());
		assertEquals(List.of("101:1"), ids(expanded.at("/0/elements"), null));
		assertTrue(ids(expanded.at("/2/elements"), "102:1").contains("103:4"));

		JsonNode measurements = rest("listMeasurements?nodeIds=103:4,103:1").path("measurements");
		assertEquals("103:4-m10", measurements.at("/0/measurementsForResource/0/measurementId/id").asText());
		assertTrue(measurements.at("/0/success").asBoolean());
		// A node without measurements gets its own entry with a message, rather than failing the
		// whole call.
		assertEquals("No measurement for Pump", measurements.at("/1/message").asText());

		JsonNode connected = rest("listConnectedEquipment?nodeIds=103:1").path("connectedEquipment");
		assertEquals("103:2", connected.at("/0/element/info/id/id").asText());
		assertEquals("104:1 104:2", connected.at("/0/connectionPath/0/id/id").asText() + " "
				+ connected.at("/0/connectionPath/1/id/id").asText());
		assertEquals(0, connected.at("/1/connectionPath").size());
		// Asking for two nodes at once gives a null connectedEquipment rather than two results.
		assertTrue(rest("listConnectedEquipment?nodeIds=103:1,103:2").path("connectedEquipment").isNull());

		JsonNode asset = rest("getFrozenTransmitters?eventID=e1&nodeIds=A7,B2");
		assertEquals("A7 true", asset.path("assetID").asText() + " " + asset.path("success").asBoolean());
		// With nodeIds made only of commas the call still answers 200, but with success false.
		assertFalse(rest("getFrozenTransmitters?eventID=e1&nodeIds=,,").path("success").asBoolean());
	}

	/**
	 * The operations that the mock worker answers with null, or that answer nothing.
	 */
	@Test
	public void nullOperations() throws Exception
	{
		for (String operation : new String[] { "listSubtree?nodeIds=103:1", "listParentTreeNodes?fromNodeIds=103:1",
				"getCommonEnterprisePath?fromNodeIds=103:1", "getWorkEquipmentFromMeasurementValue?nodeIds=103:4-m11",
				"getClassNamesFromUri?nodeIds=103:1", "clearGDAConnectionPool", "clearCache",
				"clearConnectionCache?nodeIds=103:1" })
			assertTrue(operation, rest(operation).isNull());
	}

	@Test
	public void badRequests() throws Exception
	{
		// A missing or empty parameter comes back as status 500 with a message that names the
		// parameter, and an unknown operation as 404.
		assertTrue(new String(get("/rest/listMeasurements")).contains("No nodeIds parameter"));
		assertEquals(500, s_status);
		assertTrue(new String(get("/rest/listSubtree?nodeIds=")).contains("empty nodeIds parameter"));
		assertEquals(500, s_status);
		assertTrue(new String(get("/rest/getFrozenTransmitters?nodeIds=A7")).contains("No eventID parameter"));
		assertEquals(500, s_status);
		get("/rest/noSuchOperation");
		assertEquals(404, s_status);
	}

	@Test
	public void objectService() throws Exception
	{
		TreeRootResponseDto tree = (TreeRootResponseDto) solstudio("rqstType=getData");
		assertEquals("10:10", tree.getElements()[0].getInfo().getId().getId());
		assertEquals("Asia Enterprise", ((VisualizerElementDto) solstudio("rqstType=getNodeData&rsmid=100:997")).getInfo().getLabel());

		VisualizerElementDto[] enterprises = (VisualizerElementDto[]) solstudio("rqstType=getSubNodeData&rsmid=12:10");
		assertEquals("100:999 100:997", enterprises[0].getInfo().getId().getId() + " " + enterprises[1].getInfo().getId().getId());
		// An rsmid that is a single space, or no rsmid at all, gives null rather than an error.
		assertNull(solstudio("rqstType=getSubNodeData&rsmid=%20"));
		assertNull(solstudio("rqstType=getNodeData"));

		// flushData reloads the tree through the work manager at once, so a P&ID released after
		// that reload is not in the tree until the next flush
		assertEquals(Boolean.TRUE, solstudio("rqstType=flushData"));
		// The pause gives the reload started by flushData time to finish, so that Carl's release
		// below comes after it.
		Thread.sleep(1000);
		IPandidManager pandids = VizWorkerFinder.getPandidWorker();
		String uid = pandids.createPandid("web-carl", "Carl 1", null, "c1");
		pandids.releasePandid("web-carl", uid, 1);
		tree = (TreeRootResponseDto) solstudio("rqstType=getData");
		assertEquals("12:10", tree.getElements()[2].getInfo().getId().getId());
		assertNull(solstudio("rqstType=getNodeData&rsmid=" + uid));
		pandids.archivePandind("web-carl", uid);
	}
}
