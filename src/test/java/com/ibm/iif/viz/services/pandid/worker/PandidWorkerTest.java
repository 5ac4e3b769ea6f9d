/*
 * Runs each P&ID job of IPandidManager against the worker that the configuration names, which is
 * looked up once for the class. The calls show the version rules: each savePandid moves the
 * content to the next version number, which getPandid must then ask for, and a release makes the
 * content readable by other owners. Calls made in the wrong state fail with
 * InvalidRequestException. Reading another owner's unreleased P&ID, or an unknown uid, fails with
 * NoRecordException.
 */
package com.ibm.iif.viz.services.pandid.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.ibm.iif.util.persistence.dto.TextAttributesDto;
import com.ibm.iif.viz.config.VisualizerConfiguration;
import com.ibm.iif.viz.services.VizWorkerFinder;
import com.ibm.iif.viz.services.pandid.dto.PandidDataDto;
import com.ibm.swservices.exception.InvalidRequestException;
import com.ibm.swservices.exception.NoRecordException;

import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The P&ID jobs through the configured worker (DbStorePandIdWorker) on the in-memory database,
 * which other tests share: each test has owners of its own, lists are read for its own uids, and
 * what it releases it archives again.
 */
public class PandidWorkerTest
{
	private static IPandidManager s_worker;

	@BeforeClass
	public static void setUp() throws Exception
	{
		VisualizerConfiguration.initialise();
		s_worker = VizWorkerFinder.getPandidWorker();
	}

	@Test
	public void createCopyAndGet() throws Exception
	{
		String a = s_worker.createPandid("pw-carl", "Plant A", "rsm-1", "<a/>");
		String b = s_worker.createPandid("pw-carl", "Plant B", null, "<b/>");
		String c = s_worker.copyPandid("pw-carl", "Copy of A", "rsm-1", "<a/>");
		PandidDataDto d = s_worker.getPandid("pw-carl", a, 1, false);
		// A new P&ID starts at version 1 with the status Private, and keeps the rsm id it was
		// created with.
		assertEquals("<a/> Plant A pw-carl rsm-1 1 Private", d.getContent() + " " + d.getLabel() + " " + d.getOwner()
				+ " " + d.getRsmuid() + " " + d.getVersion() + " " + d.getStatusString());
		d = s_worker.getPandid("pw-carl", b, 1, false);
		assertEquals("<b/>", d.getContent());
		// A null rsm id is returned as null.
		assertNull(d.getRsmuid());
		d = s_worker.getPandid("pw-carl", c, 1, true);
		assertEquals("<a/> Copy of A", d.getContent() + " " + d.getLabel());
	}

	@Test
	public void saveReleaseShareAbandonAndArchive() throws Exception
	{
		String uid = s_worker.createPandid("pw-dora", "Unit 1", null, "v1");
		// Before the release, another owner gets NoRecordException, not an empty result.
		assertThrows(NoRecordException.class, () -> s_worker.getPandid("pw-eve", uid));
		s_worker.getPandid("pw-dora", uid, 1, true);
		s_worker.savePandid("pw-dora", uid, 1, "v2", null);
		PandidDataDto d = s_worker.getPandid("pw-dora", uid, 2, false);
		// Saving version 1 produces version 2, and the numeric status after that save is 2.
		assertEquals("v2 2", d.getContent() + " " + d.getStatus());
		s_worker.releasePandid("pw-dora", uid, 2);
		// After the release, the two-argument getPandid gives another owner the released content
		// v2.
		assertEquals("v2", s_worker.getPandid("pw-eve", uid).getContent());
		assertEquals("Released", s_worker.viewPublishedPandid("pw-eve", uid).getStatusString());
		s_worker.savePandid("pw-dora", uid, 2, "v3", 2);
		d = s_worker.getPandid("pw-dora", uid, 3, false);
		// Saving version 2 after the release gives version 3, and the numeric status is again 2.
		assertEquals("v3 2", d.getContent() + " " + d.getStatus());
		s_worker.abandonEditPandid("pw-dora", uid, 3);
		s_worker.archivePandind("pw-dora", uid);
		// An archived P&ID can still be read by its owner at its last version, with the status
		// Archived.
		assertEquals("Archived", s_worker.getPandid("pw-dora", uid, 3, false).getStatusString());
	}

	/**
	 * Two P&IDs for ann and one for bob; with one of ann's released, bob's public list holds his
	 * own and ann's released one, until ann archives it.
	 */
	@Test
	public void listOwnedAndPublic() throws Exception
	{
		String ann1 = s_worker.createPandid("pw-ann", "Ann 1", null, "a1");
		String ann2 = s_worker.createPandid("pw-ann", "Ann 2", null, "a2");
		String bob1 = s_worker.createPandid("pw-bob", "Bob 1", null, "b1");
		Set<String> mine = Set.of(ann1, ann2, bob1);
		s_worker.releasePandid("pw-ann", ann1, 1);
		assertEquals(Set.of(bob1, ann1), uids(s_worker.listPandid("pw-bob", true), mine));
		assertEquals(Set.of(bob1), uids(s_worker.listPandid("pw-bob", false), mine));
		// The list with false holds the owner's P&IDs whether released or not, so ann1 appears
		// there next to ann2.
		assertEquals(Set.of(ann1, ann2), uids(s_worker.listPandid("pw-ann", false), mine));
		s_worker.archivePandind("pw-ann", ann1);
		assertEquals(Set.of(bob1), uids(s_worker.listPandid("pw-bob", true), mine));
		// Once archived, ann1 is gone even from ann's own list with true.
		assertEquals(Set.of(ann2), uids(s_worker.listPandid("pw-ann", true), mine));
	}

	@Test
	public void refusals() throws Exception
	{
		// An empty label is refused with InvalidRequestException.
		assertThrows(InvalidRequestException.class, () -> s_worker.createPandid("pw-fred", "", null, "x"));
		String uid = s_worker.createPandid("pw-fred", "Fred 1", null, "x");
		assertThrows(InvalidRequestException.class, () -> s_worker.getPandid("pw-gail", uid, 1, true));
		s_worker.savePandid("pw-fred", uid, 1, "y", null);
		// Saving version 1 a second time is refused once version 2 exists.
		assertThrows(InvalidRequestException.class, () -> s_worker.savePandid("pw-fred", uid, 1, "z", null));
		s_worker.getPandid("pw-fred", uid, 1, true);
		// Archiving is refused right after the owner's getPandid call with true.
		assertThrows(InvalidRequestException.class, () -> s_worker.archivePandind("pw-fred", uid));
		assertThrows(NoRecordException.class, () -> s_worker.getPandid("pw-fred", "no-such-uid", 1, false));
		// The refused calls leave the saved content y in version 2 unchanged.
		assertEquals("y", s_worker.getPandid("pw-fred", uid, 2, false).getContent());
	}

	/**
	 * Keeps only the uids this test created, because the shared database may hold P&IDs from other
	 * tests; comparing sets also makes the order of the list irrelevant.
	 */
	private static Set<String> uids(TextAttributesDto[] list, Set<String> mine)
	{
		Set<String> uids = new HashSet<>();
		for (TextAttributesDto t : list)
			uids.add(t.getUid());
		uids.retainAll(mine);
		return uids;
	}
}
