/*
 * Stand-in for the model-query service's prebuilt connected-equipment query. It answers from a
 * plant-model text file, read on each query. Fields are separated by white space and hold none;
 * blank lines and lines starting with # are skipped:
 *   instance <uri> <rdf:type> <name> <typeOfEquipment>
 *   connection <from> <hop> ... <to>
 * A connection leads from its first instance through the hops, if any, to the last one. The
 * answer's instances[0] is the node; its associations hold one chain for each connection leaving
 * it, each hop's associations leading to the next, the last (the connected equipment) having none.
 */
package com.ibm.gs.prebuildQuery;

import com.ibm.gs.prebuildQuery.exception.PreBuildQueryException;
import com.ibm.gs.util.dto.AssociatedInstanceDetail;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.gs.util.dto.PropValue;
import com.ibm.gs.util.dto.QueryResponse;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectedEquipmentQuery
{
	public static QueryResponse run(String modelFile, String nodeId) throws PreBuildQueryException, GenericServiceFault
	{
		List<String> lines;
		try
		{
			lines = Files.readAllLines(Paths.get(modelFile));
		}
		catch (IOException e)
		{
			throw new PreBuildQueryException("Cannot read plant model " + modelFile + ": " + e);
		}
		Map<String, PropValue[]> instances = new HashMap<>();
		List<String[]> connections = new ArrayList<>();
		for (String line : lines)
		{
			String[] f = line.trim().split("\\s+");
			if (f[0].isEmpty() || f[0].startsWith("#"))
				continue;
			if (f[0].equals("instance") && f.length == 5)
				instances.put(f[1], new PropValue[] { new PropValue("daf:URI", f[1]), new PropValue("rdf:type", f[2]),
						new PropValue("cim:RSM_IdentifiedObject.name", f[3]), new PropValue("cim:RSM_WorkEquipment.TypeOfEquipment", f[4]) });
			else if (f[0].equals("connection") && f.length >= 3)
				connections.add(f);
			else
				throw new PreBuildQueryException("Bad plant-model line: " + line);
		}

		PropValue[] nodeDetails = details(instances, nodeId);
		List<InstanceDetail> chains = new ArrayList<>();
		for (String[] f : connections)
		{
			if (!f[1].equals(nodeId))
				continue;
			// Built from the far end back, so that each hop leads to the one after it.
			InstanceDetail next = new InstanceDetail(details(instances, f[f.length - 1]), null);
			for (int i = f.length - 2; i > 1; i--)
				next = new InstanceDetail(details(instances, f[i]), new AssociatedInstanceDetail(new InstanceDetail[] { next }));
			chains.add(next);
		}
		InstanceDetail node = new InstanceDetail(nodeDetails, new AssociatedInstanceDetail(chains.toArray(new InstanceDetail[0])));
		return new QueryResponse(new InstanceDetail[] { node });
	}

	private static PropValue[] details(Map<String, PropValue[]> instances, String uri) throws GenericServiceFault
	{
		PropValue[] details = instances.get(uri);
		if (details == null)
			throw new GenericServiceFault("Unknown instance: " + uri);
		return details;
	}
}
