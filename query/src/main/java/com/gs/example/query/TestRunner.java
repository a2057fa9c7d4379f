/*
 * Demo client that finds a space, fills it with 1000 entities, then runs a sum task twice, first
 * by reading task copies and then by taking them, and prints the merged total each time.
 */
package com.gs.example.query;

import com.j_spaces.core.IJSpace;
import com.j_spaces.core.client.SQLQuery;
import com.j_spaces.core.client.SpaceFinder;

import java.util.Properties;

import net.jini.core.entry.Entry;

public class TestRunner {

	public static void main(String[] args) {
		
		int entriesNumber = 1000;

		try {
			
			Properties properties = new Properties();
		
			properties.setProperty("gs.space.url.arg.NOWriteLease", "true");
			properties.setProperty("gs.space.url.arg.groups", "mileren-5.1EE");
			properties.setProperty("gs.space.url.arg.schema", "QueryFilter");
			
			System.out.println("using space configuration overrides:\n" + properties);
			
			IJSpace space = (IJSpace) SpaceFinder.find("/./IMDG", properties);
			
			System.out.println(" ---> Start write " + entriesNumber + " entries");
			
			for (long i = 0; i < entriesNumber; i++) {
				Entity e = new Entity(i);
				// Overrides the counter-derived values so flags and accountNumber both equal i;
				// the query flags <= 5 then matches i from 0 to 5, whose account numbers sum to
				// 15.
				e.setAccountNumber(i);
				e.setFlags(i);
				space.write(e, null, Long.MAX_VALUE);
			}
			
			System.out.println(" ---> Finish write " + entriesNumber + " entries");
			System.out.println(" ---> Start execute  select sum(accountNumber) from Entity where flags <= 5 " + entriesNumber + " entries");
			
			SQLQuery query = new SQLQuery(Entity.class.getName(), "flags <= 5");
			SumTask task = new SumTask("accountNumber", query);

			System.out.println(" ---> Read Multiple ");
			// The entries read with this task as template are cast to tasks and their _result
			// values merged into totalSum.
			task.executeOnClient(space.readMultiple(task, null, Integer.MAX_VALUE));
			
			System.out.println(" ---> Total Sum = " + task.getTotalSum());

			System.out.println(" ---> Take Multiple ");
			// Take removes the matching task copies; each printed result is then merged again.
			Entry[] arr = space.takeMultiple(task, null, Integer.MAX_VALUE);
			for (int j = 0; j < arr.length; j++) {
				System.out.println(" ---> sum(accountNumber) = " + ((SumTask) arr[j]).getResult() );				
			}
			
			task.executeOnClient(arr);
			System.out.println(" ---> Total Sum = " + task.getTotalSum());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
