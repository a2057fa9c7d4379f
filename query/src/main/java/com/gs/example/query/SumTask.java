/*
 * Sum query as a task: on the space side execute adds one Long field over every entry matching the
 * template and keeps the total as the result, and on the client executeOnClient adds the results
 * of the returned task copies into totalSum.
 */
package com.gs.example.query;

import com.j_spaces.core.IJSpace;

import net.jini.core.entry.Entry;

public class SumTask extends AbstractQueryTask {

	private static final long serialVersionUID = 1L;

	public String _sumFieldName;

	private long totalSum;
	
	public SumTask() { }

	public SumTask(String sumFieldName, Entry template) {
		this._template = template;
		this._sumFieldName = sumFieldName;
	}
	
	public void execute(IJSpace space) throws Exception {
		System.out.println("SumTask: Executing custom SUM query");

		Entry[] eArray = space.readMultiple(this._template, null, Integer.MAX_VALUE);
		Long sum = new Long(0);
		for (int i = 0; i < eArray.length; i++) {
			// Reflection on Entity's public field of that name; each match must hold a non-null
			// Long there.
			sum += (Long) Entity.class.getField(this._sumFieldName).get(eArray[i]);
		}
		System.out.println( "--> sum = " + sum );

		setResult( sum );
	}

	public void executeOnClient(Entry[] args) {
		long sum = 0;
		for (int i = 0; i < args.length; i++) {
			sum += (Long) ((AbstractQueryTask) args[i])._result;
		}
		this.totalSum = sum;
	}

	public long getTotalSum() {
		return totalSum;
	}

	public void setTotalSum(long totalSum) {
		this.totalSum = totalSum;
	}

}
