/*
 * Checks a query filter, installed through a space schema, that turns a SumTask template into one
 * result task holding the sum of a named field over the entities matching an SQL where clause.
 * Read results stay held, take removes them, and other templates pass through untouched.
 */
package com.gs.example.query;

import static org.junit.Assert.assertEquals;

import com.j_spaces.core.IJSpace;
import com.j_spaces.core.client.SQLQuery;
import com.j_spaces.core.client.SpaceFinder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import net.jini.core.entry.Entry;

import org.junit.Test;

public class QueryTaskFilterTest {

	@Test
	public void testRunnerSumsAccountNumbersWhereFlagsUpToFive() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is captured with autoflush and restored in finally, so later tests print normally
		// even if main throws.
		System.setOut(new PrintStream(printed, true));
		try {
			TestRunner.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		List<String> sums = Arrays.stream(printed.toString().split("\\R"))
				.filter(line -> line.startsWith(" ---> Total Sum") || line.startsWith(" ---> sum(")).toList();
		assertEquals(List.of(" ---> Total Sum = 15", " ---> sum(accountNumber) = 15", " ---> Total Sum = 15"), sums);
	}

	@Test
	public void readResultStaysTakeResultIsRemovedAndFailedTaskIsNotWrittenBack() throws Exception {
		// Entities 0 to 9 carry flags and account numbers equal to their index, so flags <= 5
		// selects 0 to 5 and the sum is 0+1+2+3+4+5 = 15.
		IJSpace space = spaceWithEntities(10);
		SumTask task = sumWhereFlagsUpToFive();

		assertEquals(15L, only(space.readMultiple(task, null, Integer.MAX_VALUE)).getResult());
		assertEquals(15L, only(space.takeMultiple(task, null, Integer.MAX_VALUE)).getResult());
		// The task sums the field it names: transactionId is i + 1, so 1+2+...+6 = 21.
		assertEquals(21L, only(space.takeMultiple(new SumTask("transactionId", task._template), null, Integer.MAX_VALUE)).getResult());

		// execute now throws on the null accountNumber, so the template keeps its null _id and
		// matches every result still held: the read's alone.
		Entity broken = new Entity();
		// Flags 0 puts this entity inside flags <= 5 while its account number stays null.
		broken.setFlags(0L);
		space.write(broken, null, Long.MAX_VALUE);
		assertEquals(Integer.valueOf(0), only(space.readMultiple(task, null, Integer.MAX_VALUE)).getId());
	}

	@Test
	public void nonTaskTemplatePassesUntouchedAndEmptyMatchSumsZero() throws Exception {
		IJSpace space = spaceWithEntities(0);
		Entity entity = new Entity(7L);
		entity.setFlags(7L);
		space.write(entity, null, Long.MAX_VALUE);

		Entity template = new Entity();
		template.setFlags(7L);
		// A plain Entity template must pass the filter unchanged and match by equal flags.
		assertEquals(Long.valueOf(7), ((Entity) space.readMultiple(template, null, Integer.MAX_VALUE)[0]).accountNumber);

		SumTask task = sumWhereFlagsUpToFive();
		AbstractQueryTask result = only(space.readMultiple(task, null, Integer.MAX_VALUE));
		// The entity read took no task id.
		assertEquals(Integer.valueOf(0), result.getId());
		// With flags 7 outside the clause nothing was summed, so the client-side total over the
		// one result is 0.
		task.executeOnClient(new Entry[] { result });
		assertEquals(0, task.getTotalSum());
	}

	private static IJSpace spaceWithEntities(int count) throws Exception {
		Properties properties = new Properties();
		// The space loads the QueryFilter.properties classpath resource and installs the filter
		// class it names.
		properties.setProperty("gs.space.url.arg.schema", "QueryFilter");
		IJSpace space = (IJSpace) SpaceFinder.find("/./IMDG", properties);
		for (long i = 0; i < count; i++) {
			Entity e = new Entity(i);
			e.setAccountNumber(i);
			e.setFlags(i);
			space.write(e, null, Long.MAX_VALUE);
		}
		return space;
	}

	private static SumTask sumWhereFlagsUpToFive() {
		return new SumTask("accountNumber", new SQLQuery(Entity.class.getName(), "flags <= 5"));
	}

	/**
	 * Fails on zero or several results before casting the single one.
	 */
	private static AbstractQueryTask only(Entry[] results) {
		assertEquals(1, results.length);
		return (AbstractQueryTask) results[0];
	}
}
