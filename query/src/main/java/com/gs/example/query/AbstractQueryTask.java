/*
 * Base for tasks written to the space as entries: each carries a query template, execute runs it
 * on the space side and fills the result, and executeOnClient merges the results of several
 * returned copies on the client.
 */
package com.gs.example.query;

import com.j_spaces.core.IJSpace;
import com.j_spaces.core.client.ExternalEntry;

import net.jini.core.entry.Entry;

public abstract class AbstractQueryTask implements QueryTask, Entry {

	public final static int SYNC_EXECUTION_MODE  = 0;
	public final static int ASYNC_EXECUTION_MODE = 1;

	public Entry  _template;
	public Integer _id;
	public Object   _result;
	public Integer _executeMode;

	public Integer _spaceId;

	public abstract void execute(IJSpace space) throws Exception;
	
	public abstract void executeOnClient(Entry[] args);
	
	public Entry getTemplate() {
		return _template;
	}
	public void setTemplate(ExternalEntry template) {
		this._template = template;
	}
	
	public Integer getId() {
		return _id;
	}
	
	/**
	 * Both values come from the space filter: the space id first, then its per-filter task
	 * counter.
	 */
	public void setId(Integer spaceId, Integer id) {
		this._id = id;
		this._spaceId = spaceId;
	}
	
	public Object getResult() {
		return _result;
	}
	
	public void setResult(Object result) {
		this._result = result;
	}
	
	public int getExecutionMode() {
		return _executeMode;
	}
}
