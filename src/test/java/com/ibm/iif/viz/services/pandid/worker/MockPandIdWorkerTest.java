package com.ibm.iif.viz.services.pandid.worker;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class MockPandIdWorkerTest
{
	/**
	 * The mock keeps each P&ID in a file named C:\temp\Pandid<uid>.txt (on Linux, in the working
	 * folder).
	 */
	@Test
	public void createGetAndSave() throws Exception
	{
		MockPandIdWorker worker = new MockPandIdWorker();
		String uid = worker.createPandid("pw-hal", "Mock", null, "first");
		try
		{
			assertEquals("first", worker.getPandid("pw-hal", uid, 1, false).getContent());
			worker.savePandid("pw-hal", uid, 1, "second", null);
			assertEquals("second", worker.getPandid("pw-hal", uid, 1, false).getContent());
		}
		finally
		{
			new File("C:\\temp\\Pandid" + uid + ".txt").delete();
		}
	}
}
